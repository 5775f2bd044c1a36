/*
 * Loads the practice list through PracticeModelImpl and hands the reply to the IPracticeView,
 * parsed as a LoadSpecifiedPracticeResponse, the same type the specified-practice presenter uses.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.IPracticeModel;
import com.lorlaro.sport.modules.practice.model.PracticeModelImpl;
import com.lorlaro.sport.modules.practice.view.IPracticeView;
import com.lorlaro.sport.modules.practice.vo.request.LoadPracticesRequest;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PracticePresenterImpl extends BasePresenter<IPracticeView> implements IPracticePresenter {
    private IPracticeModel iPracticeModel;

    public PracticePresenterImpl(IPracticeView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        // The model is given the view; loadPractices depends on this having run, since
        // iPracticeModel starts as null.
        iPracticeModel = new PracticeModelImpl(mView);
    }

    @Override
    public void loadPractices(LoadPracticesRequest request) {
        // Only onSuccess is overridden, so a failure reaches no practice-specific view callback.
        iPracticeModel.loadPractices(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.loadPracticeCallback(JsonUtils.deserialize(result,LoadSpecifiedPracticeResponse.class));
            }
        });
    }
}
