/*
 * Fetches information articles for a GetNewsView. getInformationArticle forwards a GetNewsRequest
 * to the model created in initModel. It then passes the JSON result parsed as GetNewsResponse to
 * getNewsViewCallBack, or calls getNewsViewError on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetNewsView;
import com.lorlaro.sport.modules.archive.model.GetNewsModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewsResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetNewsImpl extends BasePresenter<GetNewsView>
{
    /**
     * Null until initModel assigns it, yet getInformationArticle uses it without a check.
     */
    private GetNewsModelImpl getNewsModel;

    public GetNewsImpl(GetNewsView view) {
        super(view);
    }

    public void getInformationArticle(GetNewsRequest request){
        getNewsModel.getInformationArticle(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getNewsViewCallBack(JsonUtils.deserialize(result,GetNewsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException) {
                super.onFailure(rxjavaNetwordException);
                // Only the error callback is invoked; the exception stays with the base listener.
                mView.getNewsViewError();
            }
        });
    }

    @Override
    public void initModel() {
        getNewsModel = new GetNewsModelImpl();
    }
}
