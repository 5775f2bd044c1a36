/*
 * Presenter that forwards a CompatibleStudentAccountRequest to its model and reports back to a
 * CompatibleStudentAccountView. check depends on initModel having run first, because the model
 * field is assigned only there. On success the raw JSON is deserialized and handed to the view. On
 * a network failure the view gets an error callback that carries no details.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.model.CompatibleStudentAccountModelImpl;
import com.lorlaro.sport.modules.login.view.CompatibleStudentAccountView;
import com.lorlaro.sport.modules.login.vo.request.CompatibleStudentAccountRequest;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentAccountResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CompatibleStudentAccountPresenterImpl extends BasePresenter<CompatibleStudentAccountView> {
    /**
     * Package-private and assigned only in initModel, so it is null before that call.
     */
    CompatibleStudentAccountModelImpl compatibleStudentAccountModel;

    public CompatibleStudentAccountPresenterImpl(CompatibleStudentAccountView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        compatibleStudentAccountModel = new CompatibleStudentAccountModelImpl();
    }

    public void check(CompatibleStudentAccountRequest request) {
        compatibleStudentAccountModel.compatibleStudentAccount(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed object goes to the view without any null or code check.
                // CompatibleStudentNoPresenterImpl, by contrast, inspects code before calling its
                // view.
                mView.compatibleStudentAccount(JsonUtils.deserializeWithNull(result, CompatibleStudentAccountResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.compatibleStudentAccountError();
            }
        });
    }
}
