/*
 * Fetches articles for a GetZhongdianNewsView. getInformationArticle sends the request through the
 * news model's getZhongdianArticle. It then reports either a parsed GetZhongdianNewsResponse or a
 * bare error signal. The model field is filled only by initModel, which must therefore run before
 * any fetch.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.archive.baseview.GetZhongdianNewsView;
import com.lorlaro.sport.modules.archive.model.GetNewsModelImpl;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetZhongdianNewsImpl extends BasePresenter<GetZhongdianNewsView> {

    private GetNewsModelImpl getNewsModel;

    public GetZhongdianNewsImpl(GetZhongdianNewsView mView) {
        super(mView);
    }

    public void getInformationArticle(GetZhongdianNewsRequest request) {
        // This listener uses the no-argument constructor, so the view is not passed to it. The
        // view is reached only through the callbacks below.
        getNewsModel.getZhongdianArticle(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getNewsViewCallBack(JsonUtils.deserialize(response, GetZhongdianNewsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException ex) {
                super.onFailure(ex);
                // getNewsViewError takes no argument. The view learns only that the request
                // failed, not why.
                mView.getNewsViewError();
            }
        });
    }

    @Override
    public void initModel() {
        getNewsModel= new GetNewsModelImpl();
    }

}
