/*
 * Success receives the GetJkdNumResponse shared with GetJkdNumView; setStepDataError takes no
 * arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;

public interface SetStepDataView extends IBaseView {

    void setStepDataCallBack(GetJkdNumResponse response);

    void setStepDataError();
}
