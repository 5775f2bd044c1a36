/*
 * Single callback carrying the GetHealthToolsResultResponse; failures have no callback here.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetHealthToolsResultResponse;

public interface GetHealthToolsResultView extends IBaseView {

    void getHealthToolCallBack(GetHealthToolsResultResponse response);
}
