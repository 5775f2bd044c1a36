/*
 * Fetches the psychology KP and meditation list with one GET to URLs.HEART_KP using a
 * HeartKpRequest.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.HeartKpRequest;

/**
 * 获取心理KP和冥想觉察列表
 */

public class HeartKpModel extends BaseModel {

    public void getHeartKp(HeartKpRequest request, TransactionListener transactionListener){
        get(URLs.HEART_KP, request, transactionListener);
    }
}
