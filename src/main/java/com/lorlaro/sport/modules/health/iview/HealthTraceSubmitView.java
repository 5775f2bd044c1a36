/*
 * Extends IBaseView with a callback taking GetJkdNumResponse from the archive module, plus a
 * method with no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;

public interface HealthTraceSubmitView extends IBaseView {

    void healthTraceSubmitCallBack(GetJkdNumResponse response);

    void healthTraceSubmit();

}
