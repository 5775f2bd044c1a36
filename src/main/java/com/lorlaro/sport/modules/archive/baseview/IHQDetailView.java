/*
 * Delivers the HQDetailResponse, or an error callback with no arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.HQDetailResponse;

public interface IHQDetailView extends IBaseView {

    void getHQDetailCallBack(HQDetailResponse response);

    void getHQDetailError();
}
