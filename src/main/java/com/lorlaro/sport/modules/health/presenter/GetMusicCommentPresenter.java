/*
 * Loads a song's comment list and posts new comments through a RelaxHeartModel, parsing each JSON
 * reply and passing it to the view. The model is created in initModel, so initModel must run
 * before either request method. A failed fetch goes to its own error method. A failed send reuses
 * the success callback with null.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.IMusicCommentView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.GetMusicCommentRequest;
import com.lorlaro.sport.modules.health.request.SendMusicCommentRequest;
import com.lorlaro.sport.modules.health.response.GetMusicCommentResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetMusicCommentPresenter extends BasePresenter<IMusicCommentView> {

    /**
     * Assigned only in initModel, so a request made before initModel would throw
     * NullPointerException.
     */
    RelaxHeartModel relaxHeartModel;

    public GetMusicCommentPresenter(IMusicCommentView iMusicCommentView) {
        super(iMusicCommentView);
    }


    //获取所有音乐评论列表
    public void getMentalSongComment(GetMusicCommentRequest getMusicCommentRequest) {
        relaxHeartModel.getMentalSongComment(getMusicCommentRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw JSON string is parsed into GetMusicCommentResponse here, so the view
                // receives a typed object rather than text.
                mView.getMusicCommentCallback(JsonUtils.deserialize(result, GetMusicCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getMusicCommentError();
            }
        });
    }

    //发送评论
    public void studentMentalSongComment(SendMusicCommentRequest getMusicWenRequest) {
        relaxHeartModel.studentMentalSongComment(getMusicWenRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.sendMusicCommentCallback(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Sending has no separate error method, so the view must treat a null response as
                // a failed send.
                mView.sendMusicCommentCallback(null);
            }
        });
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }
}
