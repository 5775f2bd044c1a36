/*
 * Submits a review through ReviewSubmitModelImpl and reports to the IReviewSubmitView, with a
 * parsed ReviewResponse on success or reviewSubmitError on failure. ScantronPresenterImpl carries
 * a matching reviewSubmit for its own view.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.ReviewSubmitModelImpl;
import com.lorlaro.sport.modules.practice.view.IReviewSubmitView;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.response.ReviewResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ReviewSubmitPresenterImpl extends BasePresenter<IReviewSubmitView> {
    /**
     * Created in initModel; reviewSubmit assumes that has already happened.
     */
    private ReviewSubmitModelImpl submitModel;

    public ReviewSubmitPresenterImpl(IReviewSubmitView view) {
        super(view);
    }

    @Override
    public void initModel() {
        submitModel = new ReviewSubmitModelImpl();
    }


    public void reviewSubmit(ReviewRequest request) {
        // The listener is built without the view, and each handler calls the base listener before
        // touching the view.
        submitModel.reviewSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.reviewSubmitCallback(JsonUtils.deserialize(result,ReviewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.reviewSubmitError();
            }
        });
    }


}
