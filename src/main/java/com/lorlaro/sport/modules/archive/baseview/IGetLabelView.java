/*
 * GrowAllLabelResponse and GrowLabelResponse each have a success callback but share the single
 * getLabelError, so an error does not say which request failed.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GrowAllLabelResponse;
import com.lorlaro.sport.modules.archive.vo.GrowLabelResponse;

public interface IGetLabelView extends IBaseView {

    void getAllLabelCallBack(GrowAllLabelResponse response);

    void getLabelCallBack(GrowLabelResponse response);

    void getLabelError();
}
