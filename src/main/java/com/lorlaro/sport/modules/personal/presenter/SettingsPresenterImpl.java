/*
 * Presenter behind the settings actions, routing logout and unsubscribe requests to one settings
 * model and each parsed reply to its own view callback. The two methods handle results
 * differently: logout fills a new LogoutResponse via readResponse with a view-less listener, while
 * unsubscribe deserializes into UnsubscribeResponse with a view-bound listener.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BasePresenter;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.model.ISettingsModel;
import com.lorlaro.sport.modules.personal.model.SettingsModelImpl;
import com.lorlaro.sport.modules.personal.view.ISettingsView;
import com.lorlaro.sport.modules.personal.vo.request.LogoutRequest;
import com.lorlaro.sport.modules.personal.vo.request.UnsubscribeRequest;
import com.lorlaro.sport.modules.personal.vo.response.LogoutResponse;
import com.lorlaro.sport.modules.personal.vo.response.UnsubscribeResponse;
import com.lorlaro.sport.utils.JsonUtils;

public class SettingsPresenterImpl extends BasePresenter<ISettingsView>
    implements ISettingsPresenter {

  private ISettingsModel iSettingsModel;

  public SettingsPresenterImpl(ISettingsView iSettingsView) {
    super(iSettingsView);
  }

  @Override public void initModel() {
    iSettingsModel = new SettingsModelImpl();
  }

  @Override public void logout(LogoutRequest request) {
    // Only success is overridden, and the listener is built without the view, so failures get the
    // base listener's default handling.
    iSettingsModel.logout(request, new TransactionListener() {
      @Override public void onSuccess(String result) {
        mView.logoutCallback(
            JsonUtils.readResponse(new LogoutResponse(), result));
      }
    });
  }

  @Override public void unsubscribe(UnsubscribeRequest request) {
    iSettingsModel.unsubscribe(request, new TransactionListener(mView) {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        mView.unsubscribeCallback(JsonUtils.deserialize(result, UnsubscribeResponse.class));
      }

      // Failure adds nothing to the inherited handling and sends no callback to the view.
      @Override public void onFailure(NetWorkException exception) {
        super.onFailure(exception);
      }
    });
  }
}
