package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

/**
 * 天天打卡接口
 */

public class DaySignModelImpl extends BaseModel {

    //打卡
    public void daySign(TransactionListener transactionListener){
        get(URLs.SIGNDAY, transactionListener);
    }

    //连续打卡奖励
    public void fullSignReward(TransactionListener transactionListener){
        get(URLs.FULLSIGNREWARD, transactionListener);
    }
}
