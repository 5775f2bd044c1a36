/*
 * Asks RelaxHeartModel to set the state of a student's result songs and tells a SetWenMusicView
 * when that succeeds. relaxHeartModel is assigned only in initModel, which must come before
 * setStudentWenResultSongsState. Success reaches the view through setWenSuccess without the reply
 * body; on failure only the base listener's handling runs and the view gets no call.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.SetMusicWenRequest;
import com.lorlaro.sport.modules.health.response.SetWenMusicView;

public class CompleteMusicWenPresenter extends BasePresenter<SetWenMusicView> {

    public CompleteMusicWenPresenter(SetWenMusicView view) {
        super(view);
    }

    RelaxHeartModel relaxHeartModel;

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    public void setStudentWenResultSongsState(SetMusicWenRequest request) {
        relaxHeartModel.setStudentWenResultSongsState(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.setWenSuccess();
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);

            }
        });
    }
}
