/*
 * Presenter for daily tasks. It loads the task list and claims a task's coin reward through
 * DayTaskModelImpl, and hands the deserialized DayTaskResponse or RewardResponse to IDayTaskView.
 * The model is created in initModel and is null until then.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.DayTaskModelImpl;
import com.lorlaro.sport.modules.main.view.IDayTaskView;
import com.lorlaro.sport.modules.main.vo.response.DayTaskResponse;
import com.lorlaro.sport.modules.main.vo.response.RewardResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class DayTaskPresenterImpl extends BasePresenter<IDayTaskView> {
    public DayTaskModelImpl mDayTaskModelImpl;

    public DayTaskPresenterImpl(IDayTaskView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        mDayTaskModelImpl = new DayTaskModelImpl();
    }

    /**
     * 获取每日任务
     */
    public void getDayTask() {
        // Success turns the JSON body into a DayTaskResponse for getDayTaskCallback. On failure
        // only the base handling runs and the view gets no call.
        mDayTaskModelImpl.dayTask(new TransactionListener() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                mView.getDayTaskCallback(JsonUtils.deserialize(o, DayTaskResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }

    /**
     * 每日任务金币领取
     */
    public void getDayTaskReward() {
        // This listener is given the view, unlike the task-list call. Errors go to
        // getDayTaskRewardError after the base failure handling.
        mDayTaskModelImpl.getDayTaskReward(new TransactionListener(mView) {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                mView.getDayTaskRewardCallback(JsonUtils.deserialize(o, RewardResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getDayTaskRewardError();
            }
        });
    }
}
