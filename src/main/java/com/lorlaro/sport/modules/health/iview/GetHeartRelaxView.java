/*
 * Extends IBaseView with a success callback taking a HeartRelaxResponse and an error callback with
 * no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;

public interface GetHeartRelaxView extends IBaseView {
    void getHeartRelaxSuccess(HeartRelaxResponse response);

    void getHeartRelaxError();

}
