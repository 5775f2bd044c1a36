/*
 * Uploads an UploadPaintExpressAnswerRequest through the model's uploadQuestionAnswer call and
 * reports to the IUploadPaintExpressView. Success delivers an ExpressPaintAnswerResponse, and
 * failure calls upLoadPaintExpressError; the public entry point is reviewSubmit.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.ExpressPaintAnswerModelImpl;
import com.lorlaro.sport.modules.practice.view.IUploadPaintExpressView;
import com.lorlaro.sport.modules.practice.vo.request.UploadPaintExpressAnswerRequest;
import com.lorlaro.sport.modules.practice.vo.response.ExpressPaintAnswerResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ExpressPaintAnswerPresenterImpl extends BasePresenter<IUploadPaintExpressView>{
    /**
     * Null until initModel creates it; reviewSubmit relies on that order.
     */
    private ExpressPaintAnswerModelImpl expressPaintAnswerModel;
    public ExpressPaintAnswerPresenterImpl(IUploadPaintExpressView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        expressPaintAnswerModel=new ExpressPaintAnswerModelImpl();
    }
    public void reviewSubmit(UploadPaintExpressAnswerRequest request){
        // The view is given to the listener; after the base handler runs, the raw JSON result is
        // deserialized into an ExpressPaintAnswerResponse for the view.
        expressPaintAnswerModel.uploadQuestionAnswer(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.upLoadPaintExpressCallback(JsonUtils.deserialize(result,ExpressPaintAnswerResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.upLoadPaintExpressError();
            }
        });
    }
}
