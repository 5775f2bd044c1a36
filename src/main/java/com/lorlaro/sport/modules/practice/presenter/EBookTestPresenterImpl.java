/*
 * Loads e-book tests through GetEBookTestModelImpl and forwards the reply to the IEBookTestView as
 * an EBookTestResponse, or calls getEBookTestError when the request fails.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.GetEBookTestModelImpl;
import com.lorlaro.sport.modules.practice.view.IEBookTestView;
import com.lorlaro.sport.modules.practice.vo.request.GetEBookTestRequest;
import com.lorlaro.sport.modules.practice.vo.response.EBookTestResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class EBookTestPresenterImpl extends BasePresenter<IEBookTestView>{
    private GetEBookTestModelImpl testModel;

    public EBookTestPresenterImpl(IEBookTestView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        // The model receives the view when it is constructed; getEBookTests needs this call to
        // have happened first, since testModel is otherwise null.
        testModel=new GetEBookTestModelImpl(mView);
    }
    public void getEBookTests(GetEBookTestRequest request){
        testModel.getEBookTests(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getEBookTest(JsonUtils.deserialize(result,EBookTestResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is passed only to the base listener; the view learns just
                // that the load failed.
                mView.getEBookTestError();
            }
        });
    }
}
