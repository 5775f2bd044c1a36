/*
 * Sends a JuBaoRequest about a teacher's post through DelCommentModelImpl.juBaoTeacherSay and
 * reports the outcome to a JuBaoView. The listener is built with the view. On success it parses
 * the reply only as a BaseResponse; on network failure it calls juboaError. initModel must create
 * the model before juBaoTeacherSay is used.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.JuBaoView;
import com.lorlaro.sport.modules.archive.model.DelCommentModelImpl;
import com.lorlaro.sport.modules.archive.vo.JuBaoRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class JuBaoPresenterImpl extends BasePresenter<JuBaoView> {

    private DelCommentModelImpl delCommentModel;

    public JuBaoPresenterImpl(JuBaoView mView) {
        super(mView);
    }

    public void juBaoTeacherSay(JuBaoRequest request) {
        delCommentModel.juBaoTeacherSay(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Only BaseResponse fields are read from the reply. This call has no dedicated
                // response type, so the view checks just the common result.
                mView.juboaCallBack(JsonUtils.deserialize(response, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                mView.juboaError();
            }
        });
    }


    @Override
    public void initModel() {
        delCommentModel = new DelCommentModelImpl();
    }

}
