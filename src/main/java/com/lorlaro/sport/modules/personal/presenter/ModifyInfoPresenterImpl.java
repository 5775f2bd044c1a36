/*
 * Presenter that submits a ModifyInfo edit through a model built around the same view, and passes
 * the parsed ModifyInfoResponse to the view's modifyCallback. Failures are left to the listener's
 * inherited handling.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.IModifyInfoModel;
import com.lorlaro.sport.modules.personal.model.ModifyInfoModelImpl;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class ModifyInfoPresenterImpl extends BasePresenter<IModifyInfoView>
    implements IModifyInfoPresenter {
  private IModifyInfoModel iModifyInfoModel;

  public ModifyInfoPresenterImpl(IModifyInfoView modifyInfoView) {
    super(modifyInfoView);
  }

  @Override public void initModel() {
    // The model is given the view when it is constructed.
    iModifyInfoModel = new ModifyInfoModelImpl(mView);
  }

  @Override public void modify(ModifyInfo modifyInfo) {
    iModifyInfoModel.modify(modifyInfo, new TransactionListener(mView) {
      // This override does not call super.onSuccess, so only the view callback runs on success.
      @Override public void onSuccess(String result) {
        mView.modifyCallback(JsonUtils.deserialize(result,ModifyInfoResponse.class));
      }

      // Adds nothing beyond the inherited failure handling.
      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
      }
    });
  }
}
