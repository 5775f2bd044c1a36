/*
 * Extends IBaseView with a callback taking a GetVideoPlanResponse and an error callback with no
 * arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetVideoPlanResponse;

public interface GetVideoPlanView extends IBaseView {

    void getVideoPlanCallback(GetVideoPlanResponse response);

    void getVideoPlanError();
}
