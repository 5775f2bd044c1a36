/*
 * Submits a BaikeUsefulRequest through its model and reports the result to the view. Success
 * parses the reply into a generic BaseResponse rather than a dedicated type, and failure calls the
 * view's baikeUsefulError with no details.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.BaikeUsefulView;
import com.lorlaro.sport.modules.archive.model.BaikeUsefulModel;
import com.lorlaro.sport.modules.archive.vo.BaikeUsefulRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class BaikeUsefulPresenter extends BasePresenter<BaikeUsefulView>{
    /**
     * Public and assigned in initModel; baikeUseful uses it, so initModel must run first.
     */
    public BaikeUsefulModel model;
    public BaikeUsefulPresenter(BaikeUsefulView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new BaikeUsefulModel();
    }

    public void baikeUseful(BaikeUsefulRequest request) {
        model.baikeUseful(request, new TransactionListener() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.baikeUsefulCallBack(JsonUtils.deserialize(message, BaseResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on; the view only learns that the call
                // failed.
                mView.baikeUsefulError();
            }
        });
    }
}
