/*
 * Loads the list of favorite music categories through RelaxHeartModel and passes it to a
 * GetCollectMusicCateListView. The model is created in initModel, which getfavoriteCatesList needs
 * to have run. A successful reply is parsed into HeartRelaxResponse for
 * getCollectMusicCateSuccess; a network failure calls getCollectMusicCateError without data.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetCollectMusicCateListView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetCollectMusicCateListPresenter extends BasePresenter<GetCollectMusicCateListView> {
    public GetCollectMusicCateListPresenter(GetCollectMusicCateListView view) {
        super(view);
    }

    RelaxHeartModel relaxHeartModel;
    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }

    public void getfavoriteCatesList(){
        relaxHeartModel.getfavoriteCatesList(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // HeartRelaxResponse is the type this favorites reply is parsed into before the
                // view sees it.
                mView.getCollectMusicCateSuccess(JsonUtils.deserialize(result, HeartRelaxResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getCollectMusicCateError();
            }
        });
    }
}
