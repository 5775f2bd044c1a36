/*
 * Presenter that sends an UpdateInfoRequest through UpdateInfoModel and tells UpdateInfoView the
 * result, passing a parsed BaseResponse on success or calling updateSuccessError on failure.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.UpdateInfoModel;
import com.lorlaro.sport.modules.personal.request.UpdateInfoRequest;
import com.lorlaro.sport.utils.JsonUtils;

public class UpdateInfoPresenter extends BasePresenter<UpdateInfoView> {

  private UpdateInfoModel model;

  public UpdateInfoPresenter(UpdateInfoView view) {
    super(view);
  }

  @Override public void initModel() {
    model = new UpdateInfoModel();
  }

  public void updateInfo(UpdateInfoRequest request){
    // The listener is built without the view; both overrides still call super first, then the
    // view.
    model.updateInfo(request, new TransactionListener() {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        mView.updateSuccessCallback(JsonUtils.deserialize(result, BaseResponse.class));
      }

      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
        // The error callback receives no exception detail.
        mView.updateSuccessError();
      }
    });
  }
}
