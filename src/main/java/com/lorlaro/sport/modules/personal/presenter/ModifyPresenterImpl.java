/*
 * Presenter for password changes: forwards a ModifyPasswordRequest to the model and converts the
 * raw result into a ModifyPasswordResponse for the view's modifyCallback.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.IModifyModel;
import com.lorlaro.sport.modules.personal.model.ModifyModelImpl;
import com.lorlaro.sport.modules.personal.view.IModifyPasswordView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyPasswordRequest;
import com.lorlaro.sport.modules.personal.vo.response.ModifyPasswordResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ModifyPresenterImpl extends BasePresenter<IModifyPasswordView>
    implements IModifyPresenter {

  private IModifyModel iModifyModel;

  public ModifyPresenterImpl(IModifyPasswordView iModifyPasswordView) {
    super(iModifyPasswordView);
  }

  @Override public void initModel() {
    iModifyModel = new ModifyModelImpl();
  }

  @Override public void modify(ModifyPasswordRequest request) {
    // The listener is built without the view and overrides only onSuccess, so failures get
    // whatever the base listener does by default.
    iModifyModel.modify(request, new TransactionListener() {
      @Override public void onSuccess(String result) {
        // readResponse is given a fresh response object to fill from the result.
        mView.modifyCallback(
            JsonUtils.readResponse(new ModifyPasswordResponse(), result));
      }
    });
  }
}
