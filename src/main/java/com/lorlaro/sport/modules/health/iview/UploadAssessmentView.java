/*
 * Callback contract for an assessment upload, with a success callback that carries the response
 * and an error callback that takes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.UploadAssessmentResponse;

public interface UploadAssessmentView extends IBaseView{

    void uploadAssessmentCallback(UploadAssessmentResponse response);

    void uploadAssessmentError();
}
