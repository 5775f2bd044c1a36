/*
 * Presenter for binding a student number. check sends the request through a model created in
 * initModel, then sorts the parsed response. Code 0 goes to bindStudentNoCallBack, any other code
 * shows the server's msg as a toast, and a network failure shows a fixed failure toast. Both the
 * model and the listener are constructed with mView.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.model.CompatibleStudentNoModelImpl;
import com.lorlaro.sport.modules.login.view.IBindStudentNoView;
import com.lorlaro.sport.modules.login.vo.request.CompatibleStudentNoRequest;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentNoResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class CompatibleStudentNoPresenterImpl extends BasePresenter<IBindStudentNoView> {
    CompatibleStudentNoModelImpl model;

    public CompatibleStudentNoPresenterImpl(IBindStudentNoView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        model = new CompatibleStudentNoModelImpl(mView);
    }

    public void check(CompatibleStudentNoRequest request) {
        model.compatibleStudentNo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CompatibleStudentNoResponse compatibleStudentNoResponse = JsonUtils.deserializeWithNull(result, CompatibleStudentNoResponse.class);
                // Example: a reply with code 0 reaches bindStudentNoCallBack. Code 3 with msg "x"
                // only shows the toast "x". If parsing yields null, neither branch runs and the
                // view gets no call at all.
                if (compatibleStudentNoResponse != null && compatibleStudentNoResponse.code == 0) {
                    mView.bindStudentNoCallBack(compatibleStudentNoResponse);
                } else if (compatibleStudentNoResponse != null) {
                    mView.showToast(compatibleStudentNoResponse.msg);
                }
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.showToast("绑定失败");
            }
        });
    }
}
