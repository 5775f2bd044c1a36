/*
 * Delivers the GetJkdNumResponse or a bare error; SetStepDataView reuses this response type.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;

public interface GetJkdNumView extends IBaseView {

    void getJkdNumCallBack(GetJkdNumResponse response);

    void getJkdNumError();
}
