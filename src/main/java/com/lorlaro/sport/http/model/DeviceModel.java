/*
 * Thin request layer for device operations. Each method passes the caller's parameter map and
 * TransactionListener to the inherited post or get helper, together with one endpoint constant
 * from URLs. Nothing is returned, so results arrive only through the callback. Binding, unbinding
 * and pushing IoT data use post, while listing devices and reading the check reports use get. The
 * class keeps no fields, so its methods can be called in any order.
 */
package com.lorlaro.sport.http.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

import java.util.Map;

public class DeviceModel extends BaseModel {


    /**
     * The map is not inspected or checked here, so the caller must supply whatever keys the
     * endpoint needs.
     */
    public void bindDevice(Map<String, String> param, TransactionListener callback) {
        post(URLs.bindDevice,param,callback);
    }

    public void unBindDevice(Map<String, String> param, TransactionListener callback) {
        post(URLs.unBindDevice,param,callback);
    }

    public void deviceList(Map<String, String> param, TransactionListener callback) {
        get(URLs.deviceList,param,callback);
    }

    /**
     * Goes through post like binding, unlike the report lookups below, which all use get.
     */
    public void iotDataPush(Map<String, String> param, TransactionListener callback) {
        post(URLs.iotDataPush,param,callback);
    }


    public void getIotCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotCheckReport,param,callback);
    }


    public void getIotMouthCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotMouthCheckReport,param,callback);
    }

    public void getIotMouthMonitorHistory(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotMouthMonitorHistory,param,callback);
    }

    public void getIotVisionCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotVisionCheckReport,param,callback);
    }

    public void getIotBpCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotBpCheckReport,param,callback);
    }

    public void getIotToothCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotToothCheckReport,param,callback);
    }

    public void getIotSpineCheckReport(Map<String,String> param, TransactionListener callback) {
        get(URLs.getIotSpineCheckReport,param,callback);
    }
}
