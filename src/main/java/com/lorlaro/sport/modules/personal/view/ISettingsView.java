/*
 * Callbacks for two separate results, logout and unsubscribe, each receiving its own response
 * type; no error methods are declared here.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.LogoutResponse;
import com.lorlaro.sport.modules.personal.vo.response.UnsubscribeResponse;

public interface ISettingsView extends IBaseView {
    void logoutCallback(LogoutResponse response);
    void unsubscribeCallback(UnsubscribeResponse response);
}
