/*
 * Presenter for daily sign-in. It forwards the day-sign and full-sign reward calls to
 * DaySignModelImpl and turns each JSON success string into a typed response for IDaySignView.
 * Failures reach the view only as an error signal, without the exception. The model exists only
 * after initModel has run, so calls made before that hit a null field.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.DaySignModelImpl;
import com.lorlaro.sport.modules.main.view.IDaySignView;
import com.lorlaro.sport.modules.main.vo.response.DaySignResponse;
import com.lorlaro.sport.modules.main.vo.response.RewardResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class DaySignPresenterImpl extends BasePresenter<IDaySignView> {

    public DaySignModelImpl mDaySignModel;

    public DaySignPresenterImpl(IDaySignView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        mDaySignModel = new DaySignModelImpl();
    }

    /**
     * 每日签到
     */
    public void daySign() {
        // On success the JSON body is deserialized to DaySignResponse. On failure the base
        // handling runs first, then the view's error hook.
        mDaySignModel.daySign(new TransactionListener() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                mView.daySignCallback(JsonUtils.deserialize(o, DaySignResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.daySignError();
            }
        });
    }

    /**
     * 完成整签
     */
    public void fullSignReward() {
        // Same flow as daySign, but the body is parsed as RewardResponse and errors go to
        // fullSignRewardError.
        mDaySignModel.fullSignReward(new TransactionListener() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                mView.fullSignRewardCallback(JsonUtils.deserialize(o, RewardResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.fullSignRewardError();
            }
        });
    }
}
