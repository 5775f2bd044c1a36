/*
 * Fetches the full list of expert departments for a HealthConsultDepartmentView.
 * getExpertAllDepartment takes no request and calls the model built in initModel. Both outcomes
 * land in getDepartmentCallBack: it receives a HealthConsultDepartmentResponse parsed from the
 * JSON on success, and null on failure.
 */
package com.lorlaro.sport.modules.archive.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.health.iview.HealthConsultDepartmentView;
import com.lorlaro.sport.modules.health.model.HealthConsultDepartmentModel;
import com.lorlaro.sport.modules.health.response.HealthConsultDepartmentResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class GetHealthConsultDepartmentImpl extends BasePresenter<HealthConsultDepartmentView>
{
    /**
     * Null until initModel runs, yet getExpertAllDepartment dereferences it directly.
     */
    private HealthConsultDepartmentModel consultDepartmentModel;

    public GetHealthConsultDepartmentImpl(HealthConsultDepartmentView view)
    {
        super(view);
    }

    public void getExpertAllDepartment()
    {
        consultDepartmentModel.getExpertAllDepartment(new TransactionListener()
        {
            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                mView.getDepartmentCallBack(JsonUtils.deserialize(result,HealthConsultDepartmentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException rxjavaNetwordException)
            {
                super.onFailure(rxjavaNetwordException);
                // There is no separate error callback, so getDepartmentCallBack must treat a null
                // argument as the failure signal.
                mView.getDepartmentCallBack(null);
            }
        });
    }
    @Override
    public void initModel()
    {
        consultDepartmentModel = new HealthConsultDepartmentModel();
    }
}
