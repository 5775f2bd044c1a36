/*
 * Sends a collect request for a baike entry through CollectBaikeModel and reports the outcome to
 * CollectBaikeView. On success the response is deserialized into a BaseResponse for the view. On
 * failure an error method with no arguments is called, so the view receives no details of the
 * exception.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.CollectBaikeModel;
import com.lorlaro.sport.modules.main.view.CollectBaikeView;
import com.lorlaro.sport.modules.main.vo.request.CollectBaikeRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class CollectBaikePresenter extends BasePresenter<CollectBaikeView> {
    /**
     * Public, and assigned only in initModel, so it is null until that runs and other classes can
     * read or replace it.
     */
    public CollectBaikeModel collectBaikeModel;
    public CollectBaikePresenter(CollectBaikeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        collectBaikeModel = new CollectBaikeModel();
    }

    public void collectBaike(CollectBaikeRequest request){
        collectBaikeModel.collectBaike(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.collectBaikeCallback(JsonUtils.deserialize(response,BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.collectBaikeError();
            }
        });
    }
}
