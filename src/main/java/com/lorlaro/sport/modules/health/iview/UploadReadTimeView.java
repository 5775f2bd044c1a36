/*
 * Callback contract for the read-time upload, receiving UploadReadTimeResponse on success and
 * nothing on error.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;

public interface UploadReadTimeView extends IBaseView{

    void uploadReadTimeCallBack(UploadReadTimeResponse response);

    void uploadReadTimeError();
}
