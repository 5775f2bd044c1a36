/*
 * Extends IBaseView with a success callback taking a HealthYuceResponse and an error callback with
 * no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HealthYuceResponse;

public interface IHealthYuce extends IBaseView {
    void getHealthYuceError();

    void getHealthYuceSuccess(HealthYuceResponse response);

}
