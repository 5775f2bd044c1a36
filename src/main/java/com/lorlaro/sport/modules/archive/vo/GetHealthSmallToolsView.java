/*
 * View with a single callback that receives a GetHealthSmallResponse.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.IBaseView;

public interface GetHealthSmallToolsView extends IBaseView {

    void getHealthSmallToosCallBack(GetHealthSmallResponse response);
}
