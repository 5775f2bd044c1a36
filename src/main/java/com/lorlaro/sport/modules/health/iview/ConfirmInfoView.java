/*
 * Extends IBaseView with a callback taking a ConfirmInfoResponse and an error callback that passes
 * no data.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.ConfirmInfoResponse;

public interface ConfirmInfoView extends IBaseView {
    void getConfirmInfoCallBack(ConfirmInfoResponse response);

    void getConfirmInfoError();

}
