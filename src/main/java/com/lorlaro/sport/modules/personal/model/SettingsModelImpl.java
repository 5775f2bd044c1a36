/*
 * Implements ISettingsModel with two GET calls, one for logout and one for unsubscribe. Each sends
 * its own request to a fixed endpoint and reports the reply through the caller's listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.LogoutRequest;
import com.lorlaro.sport.modules.personal.vo.request.UnsubscribeRequest;

public class SettingsModelImpl extends BaseModel implements ISettingsModel {


    @Override
    public void logout(LogoutRequest request, TransactionListener listener) {
        get(URLs.LOGOUT,request,listener);
    }

    @Override
    public void unsubscribe(UnsubscribeRequest request, TransactionListener listener) {
        get(URLs.UNSUBSCRIBE,request,listener);
    }
}
