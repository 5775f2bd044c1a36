/*
 * View callbacks for upload results: the UploadPhotoResponse for plain uploads, the response plus
 * its tag for tagged ones, and only the tag on error.
 */
package com.lorlaro.sport.interfaces;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;

public interface IUploadView extends IBaseView {
    void uploadCallback(UploadPhotoResponse photoResponse);
    void uploadWithTagCallback(UploadPhotoResponse photoResponse,Object tag);
    void uploadWithTagCallbackError(Object tag);
}
