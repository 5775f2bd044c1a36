/*
 * Sends a play-count increment for a piece of music and ignores the reply. It is not a
 * BasePresenter and has no view. The RelaxHeartModel is built in the constructor, so it is ready
 * as soon as the object exists.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.model.RelaxHeartModel;
import com.lorlaro.sport.modules.health.request.MusicNumPlusRequest;

public class MusicPlayNumPlusPresenter {
    RelaxHeartModel relaxHeartModel;








    public MusicPlayNumPlusPresenter() {
        relaxHeartModel = new RelaxHeartModel();
    }



    public void playNumPlus(MusicNumPlusRequest request) {
        relaxHeartModel.playNumPlus(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // Neither success nor failure is reported anywhere beyond the base listener's own
                // handling.
                super.onSuccess(result);


            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }

}
