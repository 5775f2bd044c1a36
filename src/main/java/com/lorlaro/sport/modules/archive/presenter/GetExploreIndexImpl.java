/*
 * Loads explore-index data for a GetExploreIndexView. getExploreIndex passes the request to the
 * model built in initModel. The reply, deserialized as GetExploreIndexResponse, goes to
 * getExploreIndexViewCallBack; if the listener reports a NetWorkException,
 * getExploreIndexViewError is called instead.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetExploreIndexView;
import com.lorlaro.sport.modules.archive.model.GetExploreIndexModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexRequest;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetExploreIndexImpl extends BasePresenter<GetExploreIndexView>
{
    /**
     * Null until initModel assigns it, so calling getExploreIndex earlier fails with
     * NullPointerException.
     */
    private GetExploreIndexModelImpl getExploreIndex;

    public GetExploreIndexImpl(GetExploreIndexView view) {
        super(view);
    }

    public void getExploreIndex(GetExploreIndexRequest request){
        getExploreIndex.getExploreIndex(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw result string is parsed here, after the base handler, so the view
                // receives a typed response object rather than the string.
                mView.getExploreIndexViewCallBack(JsonUtils.deserialize(result,
                        GetExploreIndexResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                // A failure skips parsing entirely: the view gets no response object, only the
                // error callback.
                super.onFailure(rxjavaNetwordException);
                mView.getExploreIndexViewError();
            }
        });
    }

    @Override
    public void initModel() {
        getExploreIndex = new GetExploreIndexModelImpl();
    }
}
