/*
 * View callbacks for a share call: a BaseResponse on success, or an argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface IShareStatisticsView extends IBaseView {

    void shareSuccessCall(BaseResponse response);
    void shareError();
}
