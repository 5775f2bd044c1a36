/*
 * Loads one specified practice through PracticeSpecifiedModelImpl and passes the reply, parsed as
 * a LoadSpecifiedPracticeResponse, to the IPracticeView's loadPracticeCallback, the same callback
 * the practice-list presenter uses.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.model.IPracticeSpecifiedModel;
import com.lorlaro.sport.modules.practice.model.PracticeSpecifiedModelImpl;
import com.lorlaro.sport.modules.practice.view.IPracticeView;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class PracticeSepecifiedPresenterImpl extends BasePresenter<IPracticeView>implements IPracticeSepecifiedPresenter{
    /**
     * Set in initModel, which is declared after loadSpecifiedPractice but must have run before it
     * is called.
     */
    private IPracticeSpecifiedModel iPracticeSpecifiedModel;

    public PracticeSepecifiedPresenterImpl(IPracticeView mView) {
        super(mView);
    }

    @Override
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest request) {
        // No onFailure override: a failed request produces no view callback from this presenter.
        iPracticeSpecifiedModel.loadSpecifiedPractice(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.loadPracticeCallback(JsonUtils.deserialize(result,LoadSpecifiedPracticeResponse.class));
            }

        });
    }

    @Override
    public void initModel() {
        iPracticeSpecifiedModel = new PracticeSpecifiedModelImpl(mView);
    }
}
