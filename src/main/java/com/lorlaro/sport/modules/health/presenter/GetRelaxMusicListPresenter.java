/*
 * Loads either the full relaxation song list or the student's favourites through RelaxHeartModel,
 * using the same GetMuiscListRequest type for both. The two request methods share one pair of view
 * callbacks and one response type. The view therefore cannot tell from the callback which list
 * arrived, and must track which request it issued. The model is created in initModel, which must
 * come before either call.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.GetRelaxMusicListView;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.GetMuiscListRequest;
import com.lorlaro.sport.modules.health.response.GetMusicListResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetRelaxMusicListPresenter extends BasePresenter<GetRelaxMusicListView> {

    /**
     * Created in initModel and shared by both list requests.
     */
    RelaxHeartModel relaxHeartModel;

    public GetRelaxMusicListPresenter(GetRelaxMusicListView getRelaxMusicListView) {
        super(getRelaxMusicListView);
    }

    @Override
    public void initModel() {
        relaxHeartModel = new RelaxHeartModel();
    }


    // 学生获取所有音乐列表接口
    public void getMentalSongs(GetMuiscListRequest getMuiscListRequest) {
        relaxHeartModel.getMentalSongs(getMuiscListRequest, new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // This is the same callback the favourites request uses, and the reply is
                        // parsed to GetMusicListResponse in both cases.
                        mView.getRelaxMusicList(JsonUtils.deserialize(result, GetMusicListResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getRelaxMusicError();
                    }
                }
        );

    }

    // 学生获取个人收藏音乐列表接口
    public void getfavoriteSongsList(GetMuiscListRequest getMuiscListRequest) {
        relaxHeartModel.getfavoriteSongsList(getMuiscListRequest, new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Reuses getRelaxMusicList and getRelaxMusicError exactly as
                        // getMentalSongs does, so one view method receives both kinds of list.
                        mView.getRelaxMusicList(JsonUtils.deserialize(result, GetMusicListResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        mView.getRelaxMusicError();
                    }
                }
        );

    }

}
