/*
 * Receives the BaseResponse of the replayHQ call, or a bare error.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface ReplayHQView extends IBaseView {

    void replayHQCallBack(BaseResponse response);

    void replayHQError();
}
