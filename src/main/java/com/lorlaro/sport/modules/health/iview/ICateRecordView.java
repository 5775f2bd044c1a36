/*
 * Extends IBaseView with a success callback taking a CateRecordResponse and an error callback with
 * no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.CateRecordResponse;

public interface ICateRecordView extends IBaseView {
    void cateRecordSuccess(CateRecordResponse response);

    void cateRecordError();
}
