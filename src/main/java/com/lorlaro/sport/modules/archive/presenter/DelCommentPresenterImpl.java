/*
 * Deletes a comment by handing a DelCommentRequest to its model and reporting back to the view.
 * The listener is built with the view. Success parses the reply into a DelCommentResponse for
 * delCommentCallBack, and failure calls delCommentCallBackError once the superclass failure
 * handler has run.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.DelCommentView;
import com.lorlaro.sport.modules.archive.model.DelCommentModelImpl;
import com.lorlaro.sport.modules.archive.vo.DelCommentRequest;
import com.lorlaro.sport.modules.archive.vo.DelCommentResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: DelCommentPresenterImpl <br>
 * Description: 删除评论的Pre <br>
 */

public class DelCommentPresenterImpl extends BasePresenter<DelCommentView> {
    /**
     * Assigned only in initModel; delComment must not be called before that.
     */
    private DelCommentModelImpl delCommentModel;
    public DelCommentPresenterImpl(DelCommentView mview) {
        super(mview);
    }

    @Override
    public void initModel() {
     delCommentModel = new DelCommentModelImpl();
    }

    /**
     *  删除评语
     */
    public void delComment(DelCommentRequest delCommentRequest) {
        delCommentModel.delComment(delCommentRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.delCommentCallBack(JsonUtils.deserialize(message, DelCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No response object is passed on failure; the view gets a bare error signal.
                mView.delCommentCallBackError();
            }
        });
    }
}
