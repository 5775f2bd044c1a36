/*
 * Contract for the two settings actions, logout and unsubscribe, each fed a request object and
 * returning nothing.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.LogoutRequest;
import com.lorlaro.sport.modules.personal.vo.request.UnsubscribeRequest;

public interface ISettingsPresenter {

  void logout(LogoutRequest request);

  void unsubscribe(UnsubscribeRequest request);
}
