/*
 * View callbacks for personal record detail: a GetPhyscialPersonalDetailResponse on success, or an
 * argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.GetPhyscialPersonalDetailResponse;

public interface PhysicalRecordPersonalView extends IBaseView {
    void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response);
    void getPhyscialPersonalDetailError();
}
