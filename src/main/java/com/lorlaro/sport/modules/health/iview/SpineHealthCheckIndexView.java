/*
 * Extends IBaseView with a callback taking an AssessmentTestResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;

public interface SpineHealthCheckIndexView extends IBaseView {

    void spineHealthCheckingCallback(AssessmentTestResponse response);

    void spineHealthCheckingError();
}
