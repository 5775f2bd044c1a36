/*
 * Sends a BlackListRequest about a teacher's post through DelCommentModelImpl.blackListTeacherSay
 * and tells a PingbiView the result. The reply is parsed as a plain BaseResponse for
 * pingbiCallBack, and network failures trigger pingbiError. The model field is assigned only in
 * initModel, so that call must come first.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.PingbiView;
import com.lorlaro.sport.modules.archive.model.DelCommentModelImpl;
import com.lorlaro.sport.modules.archive.vo.BlackListRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class PingbiPresenterImpl extends BasePresenter<PingbiView> {

    private DelCommentModelImpl delCommentModel;

    public PingbiPresenterImpl(PingbiView mView) {
        super(mView);
    }

    public void blackListTeacherSay(BlackListRequest request) {
        // The listener receives the view in its constructor. Each handler runs super before
        // notifying the view.
        delCommentModel.blackListTeacherSay(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // BaseResponse carries only the common reply fields, which is all the view gets
                // back for this action.
                mView.pingbiCallBack(JsonUtils.deserialize(response, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.pingbiError();
            }
        });
    }


    @Override
    public void initModel() {
        delCommentModel = new DelCommentModelImpl();
    }

}
