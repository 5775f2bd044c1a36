/*
 * Loads the details of one activity through its model and passes them to the view. getDetail
 * forwards a GetActivityDetailRequest to the model's getActivityDetail with a listener built on
 * the view. A successful reply is parsed into a GetActivityDetailResponse for getDetailCallBack,
 * while a failure ends in getDetailCallBackError.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetActivityDetailView;
import com.lorlaro.sport.modules.archive.model.GetActivityDetailModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetActivityDetailResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: GetActivityDetailPresenterImpl <br>
 * Description: 获取活动信息详情的Pre <br>
 */

public class GetActivityDetailPresenterImpl extends BasePresenter<GetActivityDetailView> {
    /**
     * Set in initModel; getDetail uses it without a null check, so initModel must run first.
     */
    private GetActivityDetailModelImpl mGetActivityDetailModel;

    public GetActivityDetailPresenterImpl(GetActivityDetailView mview) {
        super(mview);
    }

    @Override
    public void initModel() {
        mGetActivityDetailModel = new GetActivityDetailModelImpl();
    }

    /**
     * 获取活动详情
     *
     * @param getActivityDetailRequest
     */
    public void getDetail(GetActivityDetailRequest getActivityDetailRequest) {
        mGetActivityDetailModel.getActivityDetail(getActivityDetailRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.getDetailCallBack(JsonUtils.deserialize(message, GetActivityDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The failure callback carries no data, so the view cannot see the cause of the
                // failure.
                mView.getDetailCallBackError();
            }
        });
    }
}
