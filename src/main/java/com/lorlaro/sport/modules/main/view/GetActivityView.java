/*
 * View callbacks for loading activity data: a GetActivityResponse, or an argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.GetActivityResponse;

public interface GetActivityView extends IBaseView {
    void getActivityCallBack(GetActivityResponse response);
    void getActivityError();
}
