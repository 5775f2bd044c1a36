/*
 * Asks the RelaxHeartModel for the songs recommended from a student's assessment, then passes the
 * parsed GetMusicWenResponse or an error call to the view. initModel creates the model and must
 * run before getStudentWenResultSongs.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetMusicWenView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.GetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetMusicWenPresenter extends BasePresenter<GetMusicWenView> {

    RelaxHeartModel relaxHeartModel;

    public GetMusicWenPresenter(GetMusicWenView getMusicWenView) {
        super(getMusicWenView);
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    //学生获取学生测评得到的推荐音乐列表
    public void getStudentWenResultSongs(GetMusicWenRequest getMusicWenRequest) {
        relaxHeartModel.getStudentWenResultSongs(getMusicWenRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Every reply that arrives through onSuccess is parsed and forwarded, and no
                // result code is inspected here.
                mView.getMusicWenSuccsee(JsonUtils.deserialize(result, GetMusicWenResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception stops at the base listener, and the view only learns that the
                // request failed.
                mView.getMusicWenError();
            }
        });
    }
}
