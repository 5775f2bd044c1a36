/*
 * Contract for two account actions, logout and unsubscribe, each sending its own request type;
 * SettingsModelImpl issues both as GET calls.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.LogoutRequest;
import com.lorlaro.sport.modules.personal.vo.request.UnsubscribeRequest;

public interface ISettingsModel {
    void logout(LogoutRequest request, TransactionListener listener);
    void unsubscribe(UnsubscribeRequest request, TransactionListener listener);
}
