/*
 * Callback contract for uploading daily-question answers: success delivers the
 * UploadDayAskAnswerResponse, and failure is signalled without any response object.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.UploadDayAskAnswerResponse;

public interface UploadDayaskView extends IBaseView{

    void uploadDayaskCallBack(UploadDayAskAnswerResponse response);

    void uploadDayaskError();
}
