/*
 * Fetches a shuffled list of recommended songs through RelaxHeartModel.shuffleSongs, then reports
 * the parsed GetRandomMusicResponse or an error call to the view. initModel must run first,
 * because it is the only place the model is created.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetRandomMusicView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.GetRandomMusicRequest;
import com.lorlaro.sport.modules.health.response.GetRandomMusicResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetRandomMusicPresenter extends BasePresenter<GetRandomMusicView> {

    /**
     * Null until initModel runs, and shuffleSongs dereferences it without a check.
     */
    RelaxHeartModel relaxHeartModel;

    public GetRandomMusicPresenter(GetRandomMusicView getRandomMusicViewView) {
        super(getRandomMusicViewView);
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    //学生随机推荐音乐列表
    public void shuffleSongs(GetRandomMusicRequest shuffleSongsRequest) {
        relaxHeartModel.shuffleSongs(shuffleSongsRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getRandomMusicViewSuccess(JsonUtils.deserialize(result, GetRandomMusicResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is handled only by the base listener, so the view gets a bare
                // error call with no details.
                mView.getRandomMusicViewError();
            }
        });
    }
}
