/*
 * Requests a baike list through GetBaikeListModel and delivers the result to GetBaikeListView. The
 * listener receives the raw response string and deserializes it into a GetBaikeResponse before it
 * reaches the view. On a NetWorkException the view's error method is called with no arguments.
 * initModel creates the model and must run before getBaikeList.
 */
package com.lorlaro.sport.modules.main.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.main.model.GetBaikeListModel;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetBaikePresenterImp extends BasePresenter<GetBaikeListView> {
    /**
     * Package-private, and null until initModel assigns it.
     */
    GetBaikeListModel getBaikeListModel;
    public GetBaikePresenterImp(GetBaikeListView view) {
        super(view);
    }
    @Override
    public void initModel() {
        getBaikeListModel = new GetBaikeListModel();
    }
    public void getBaikeList(GetBaikeRequest request){
        getBaikeListModel.getBaikeList(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getBaikeListCallBack(JsonUtils.deserialize(response,GetBaikeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getBaikeListError();
            }
        });
    }
}
