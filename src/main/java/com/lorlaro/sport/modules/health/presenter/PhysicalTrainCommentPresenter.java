/*
 * Handles the comments of a training plan for a GetPhysicalTrainCommentView: loading the comment
 * list, liking a comment and posting a new one. All three calls go through one PhysicalTrainModel
 * that initModel creates, so initModel must run before any of them. Each call has its own view
 * callback. Each callback receives the parsed response on success or null on failure, so view code
 * must treat null as the error case.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainCommentView;
import com.lorlaro.sport.modules.health.model.PhysicalTrainModel;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainCommentRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLikeRequest;
import com.lorlaro.sport.modules.health.request.PostPhysicalTrainCommentRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainCommentResponse;
import com.lorlaro.sport.modules.health.response.PhysicalLikeResponse;
import com.lorlaro.sport.utils.JsonUtils;

/**训练计划评论：列表、点赞、发表
 * */

public class PhysicalTrainCommentPresenter extends BasePresenter<GetPhysicalTrainCommentView> {

    PhysicalTrainModel physicalTrainModel;

    public PhysicalTrainCommentPresenter(GetPhysicalTrainCommentView view) {
        super(view);
    }

    @Override
    public void initModel() {
        physicalTrainModel = new PhysicalTrainModel();
    }

    public void healthTrainPlanCommentList(GetPhysicalTrainCommentRequest getPhysicalTrainRequest) {
        physicalTrainModel.healthTrainPlanCommentList(getPhysicalTrainRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPhysicalTrainCommentCallBack(JsonUtils.deserialize(result, GetPhysicalTrainCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A failed list load reaches the view as null, through the same method used for a
                // successful result.
                mView.getPhysicalTrainCommentCallBack(null);
            }
        });
    }

    /**
     * Sends a like for a comment. The reply is parsed as PhysicalLikeResponse for setLikeCallBack,
     * or null is passed when the call fails.
     */
    public void likesHealthTrainPlanComment(GetPhysicalTrainLikeRequest request) {
        physicalTrainModel.likesHealthTrainPlanComment(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.setLikeCallBack(JsonUtils.deserialize(result, PhysicalLikeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.setLikeCallBack(null);
            }
        });
    }

    /**
     * Posts a new comment. Only a generic BaseResponse is parsed from the reply, and
     * postCommentCallBack receives null when the call fails.
     */
    public void commentHealthTrainPlan(PostPhysicalTrainCommentRequest request) {
        physicalTrainModel.commentHealthTrainPlan(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.postCommentCallBack(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.postCommentCallBack(null);
            }
        });
    }


}
