/*
 * Extends IBaseView so an implementor receives either a CompleteVideoTaskResponse or an error
 * signal that carries no details.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.CompleteVideoTaskResponse;

public interface CompleteVideoTaskView extends IBaseView {
    void completeVideoTaskCallback(CompleteVideoTaskResponse response);
    void completeVideoTaskError();
}
