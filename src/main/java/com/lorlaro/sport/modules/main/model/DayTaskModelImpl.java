/*
 * Two parameterless GET calls: dayTask loads the daily tasks from DAYTASK, and getDayTaskReward
 * claims the reward through DAYTASKREWARD. Both report through the caller's listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

public class DayTaskModelImpl extends BaseModel {

    //每日任务
    public void dayTask(TransactionListener transactionListener){
        get(URLs.DAYTASK, transactionListener);
    }

    //领取每日任务奖励
    public void getDayTaskReward(TransactionListener transactionListener){
        get(URLs.DAYTASKREWARD, transactionListener);
    }
}
