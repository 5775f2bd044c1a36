/*
 * Groups three outcomes: ending returns an EndHQResponse, the option call a BaseResponse, and
 * sending a comment a SendHealthQaCommentResponse. Only the first two have error callbacks.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.EndHQResponse;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaCommentResponse;

public interface IEndHQView extends IBaseView {
    void endHQSuccsess(EndHQResponse response);
    void endHQError();

    void optionHQSuccsess(BaseResponse response);
    void optionHQError();

    void sendCommentCallBack(SendHealthQaCommentResponse response);

}
