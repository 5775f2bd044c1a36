/*
 * Extends IBaseView with a callback taking a StartHeartResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.StartHeartResponse;

public interface StartHeartView extends IBaseView {

    void startHeartCallback(StartHeartResponse response);

    void startHeartError();
}
