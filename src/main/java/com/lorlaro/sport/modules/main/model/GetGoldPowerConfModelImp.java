/*
 * Fetches configuration with a GET to URLs.getGoldPowerConf, using GetGameConfRequest as its
 * parameter type.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetGameConfRequest;

public class GetGoldPowerConfModelImp extends BaseModel {
    public void getGoldPowerConf(GetGameConfRequest getGameConfRequest, TransactionListener transactionListener){
        get(URLs.getGoldPowerConf,getGameConfRequest,transactionListener);
    }
}
