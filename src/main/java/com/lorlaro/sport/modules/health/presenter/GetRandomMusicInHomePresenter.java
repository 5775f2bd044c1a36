/*
 * Requests a randomly recommended song for the home screen from RelaxHeartModel and gives the view
 * the parsed GetRandomMusicInHomeResponse. The model exists only after initModel runs. Success and
 * failure both go through the same view method, with null on failure.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetRandomMusicInHomeView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.RandomMusicInHomeRequest;
import com.lorlaro.sport.modules.health.response.GetRandomMusicInHomeResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetRandomMusicInHomePresenter extends BasePresenter<GetRandomMusicInHomeView> {

    RelaxHeartModel relaxHeartModel;

    public GetRandomMusicInHomePresenter(GetRandomMusicInHomeView GetRandomMusicInHomeView) {
        super(GetRandomMusicInHomeView);
    }


    //学生获取首页随机推荐的歌曲
    public void recommendMentalSong(RandomMusicInHomeRequest randomMusicInHomeRequest) {
        relaxHeartModel.recommendMentalSong(randomMusicInHomeRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed on the listener callback, so the view receives the typed response rather
                // than raw JSON.
                mView.getRandomMusicInHome(JsonUtils.deserialize(result, GetRandomMusicInHomeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // With only one view method, null is the failure signal, so getRandomMusicInHome
                // must handle a null argument.
                mView.getRandomMusicInHome(null);
            }
        });
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }
}
