/*
 * Fetches category-level health record info for a student through GetHealthModel and passes it to
 * an ICateRecordView. initModel creates the model used by getStudentHealthRecordCateInfo, so it
 * must run first. Success delivers a CateRecordResponse to cateRecordSuccess, and a network
 * failure calls cateRecordError.
 */
package com.lorlaro.sport.modules.health.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.ICateRecordView;
import com.lorlaro.sport.modules.health.model.GetHealthModel;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.response.CateRecordResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetEyeCateHealthPresenter extends BasePresenter<ICateRecordView> {

    public GetEyeCateHealthPresenter(ICateRecordView view) {
        super(view);
    }

    GetHealthModel getHealthModel;

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getStudentHealthRecordCateInfo(CateRecordRequest request) {
        // This listener is constructed with the view, while the other presenters here use the
        // no-argument constructor; what the base listener does with the view is decided inside
        // TransactionListener.
        getHealthModel.getStudentHealthRecordCateInfo(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.cateRecordSuccess(JsonUtils.deserialize(result, CateRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.cateRecordError();
            }
        });
    }
}
