/*
 * Delivers the DelCommentResponse for a deleted comment, or an error callback without arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.DelCommentResponse;

public interface DelCommentView extends IBaseView {

    void delCommentCallBack(DelCommentResponse response);

    void delCommentCallBackError();
}
