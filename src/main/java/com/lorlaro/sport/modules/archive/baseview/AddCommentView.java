/*
 * Callbacks through which an add-comment result reaches the view: an AddCommentResponse on
 * success, or a bare error signal.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.AddCommentResponse;

/**
 * 添加评论
 */

public interface AddCommentView extends IBaseView {

    void addCommentCallBack(AddCommentResponse response);

    void addCommentCallBackError();
}
