/*
 * View callbacks for setting and getting check info, each with a BaseResponse success path and a
 * string error path.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface CheckInfoView extends IBaseView {

    void setCheckInfoCallBack(BaseResponse response);

    void setCheckInfoError(String error);

    void getCheckInfoCallBack(BaseResponse response);

    void getCheckInfoError(String error);
}
