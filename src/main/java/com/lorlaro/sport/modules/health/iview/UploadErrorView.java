/*
 * Single-callback contract that hands the implementer a plain BaseResponse and declares no
 * separate error method.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface UploadErrorView extends IBaseView{

    void uploadErrorCallBack(BaseResponse response);
}
