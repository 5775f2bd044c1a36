/*
 * Presenter for the registration step. done sends the RegistRequest through the IDetailModel built
 * in initModel. It then parses the reply with LoginJsonUtils.readRegistResponse and passes the
 * result to doneCallback. A network failure instead calls hideProgressFailure with a fixed
 * message.
 */
package com.lorlaro.sport.modules.login.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.LoginJsonUtils;
import com.lorlaro.sport.modules.login.model.DetailModelImpl;
import com.lorlaro.sport.modules.login.model.IDetailModel;
import com.lorlaro.sport.modules.login.view.IDetailView;
import com.lorlaro.sport.modules.login.vo.request.RegistRequest;

public class DetailPresenterImpl extends BasePresenter<IDetailView> implements IDetailPresenter {
    private IDetailModel detailModel;

    public DetailPresenterImpl(IDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        this.detailModel = new DetailModelImpl();
    }

    @Override
    public void done(RegistRequest request) {
        // This listener is built without the view, while the student-number and LoginPresenterImpl
        // listeners pass mView to TransactionListener.
        detailModel.done(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.doneCallback(LoginJsonUtils.readRegistResponse(result));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.hideProgressFailure("注册失败");
            }
        });
    }
}
