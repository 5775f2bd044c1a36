/*
 * Sends question collect and uncollect requests to a testing model and passes the parsed replies
 * to the view. The constructor hands the view to BasePresenter. initModel creates the model, and
 * both request methods use it, so initModel must run before either request. Each request goes to
 * the model with a listener whose success handler reads the JSON into a CollectionResponse for the
 * matching view callback.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.ITestingModel;
import com.lorlaro.sport.modules.practice.model.TestingModelImpl;
import com.lorlaro.sport.modules.practice.view.ITestingView;
import com.lorlaro.sport.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.sport.modules.practice.vo.response.CollectionResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class TestingPresenterImpl extends BasePresenter<ITestingView> implements ITestingPresenter {

    /**
     * Only initModel assigns this field, so a request made before initModel runs hits a null
     * reference.
     */
    private ITestingModel iTestingModel;

    public TestingPresenterImpl(ITestingView mView) {
        super(mView);
    }

    @Override
    public void questionCollection(CollectionRequest request) {
        // Only onSuccess is overridden, so this listener passes successful replies to the view and
        // nothing on failure.
        iTestingModel.questionCollection(request, new TransactionListener() {
            @Override
            public void onSuccess(String success) {
                super.onSuccess(success);
                // The raw JSON is read into a fresh CollectionResponse before it goes to the view.
                mView.questionCollectionCallback(JsonUtils.readResponse(new CollectionResponse(), success));
            }
        });
    }

    @Override
    public void questionCancelCollecction(CollectionRequest request) {
        iTestingModel.questionCancelCollecction(request, new TransactionListener() {
            @Override
            public void onSuccess(String success) {
                super.onSuccess(success);
                // Cancel replies use the same CollectionResponse shape but go to the separate
                // cancel callback.
                mView.questionCancleCollectionCallback(JsonUtils.readResponse(new CollectionResponse(), success));
            }
        });
    }

    @Override
    public void initModel() {
        iTestingModel = new TestingModelImpl();
    }
}
