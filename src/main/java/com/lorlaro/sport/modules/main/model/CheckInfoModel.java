/*
 * Sends check-info calls through BaseModel: reading goes to GET_CHECK_INFO and saving goes to
 * SET_CHECK_INFO, and each reply goes to the caller's TransactionListener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoRequest;
import com.lorlaro.sport.modules.main.vo.request.CheckInfoSetRequest;

/**
 * 检查以下内容是否核对
 */

public class CheckInfoModel extends BaseModel {

    /**
     * Reading uses post like saving, with the CheckInfoRequest as its parameters.
     */
    public void getCheckInfo(CheckInfoRequest request, TransactionListener transactionListener) {
        post(URLs.GET_CHECK_INFO, request, transactionListener);
    }

    /**
     * 保存核对过的信息
     */
    public void setCheckInfo(CheckInfoSetRequest request, TransactionListener transactionListener) {
        post(URLs.SET_CHECK_INFO, request, transactionListener);
    }
}
