/*
 * Sends a song-collect request through RelaxHeartModel and passes the outcome to a
 * CollectMusicView. The model is created only in initModel, so collectSong needs initModel to have
 * run first. The callback turns a successful reply into a BaseResponse for the view, and turns a
 * network failure into a bare error call.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.CollectMusicView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.CollectMusicRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class CollectMusicPresenter extends BasePresenter<CollectMusicView> {

    public CollectMusicPresenter(CollectMusicView view) {
        super(view);
    }

    RelaxHeartModel relaxHeartModel;

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    public void collectSong(CollectMusicRequest request){
        relaxHeartModel.collectSong(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed as the generic BaseResponse, and none of its fields are
                // inspected here.
                mView.collectMusicSuccess(JsonUtils.deserialize(result, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.collectMusicError();
            }
        });
    }
}
