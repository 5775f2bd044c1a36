/*
 * Sends an add-comment request through its model and reports the outcome to the attached view.
 * initModel creates the model. addComment hands the request to that model together with a
 * listener, which turns the reply text into an AddCommentResponse on success or calls the view's
 * error callback on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.AddCommentView;
import com.lorlaro.sport.modules.archive.model.AddCommentModelImpl;
import com.lorlaro.sport.modules.archive.vo.AddCommentRequest;
import com.lorlaro.sport.modules.archive.vo.AddCommentResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**
 * Title: AddCommentPresenterImpl <br>
 * Description: 添加评语的Pre <br>
 */

public class AddCommentPresenterImpl extends BasePresenter<AddCommentView> {
    /**
     * Assigned only in initModel, so initModel must run before addComment.
     */
    private AddCommentModelImpl addCommentModel;

    public AddCommentPresenterImpl(AddCommentView mview) {
        super(mview);
    }

    @Override
    public void initModel() {
     addCommentModel = new AddCommentModelImpl();
    }

    /**
     *  添加评语
     */
    public void addComment(AddCommentRequest addCommentRequest) {
        // The listener is built with the view, and in each callback the superclass handler runs
        // before the view is called.
        addCommentModel.addComment(addCommentRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                mView.addCommentCallBack(JsonUtils.deserialize(message, AddCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.addCommentCallBackError();
            }
        });
    }
}
