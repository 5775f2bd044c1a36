/*
 * Extends IBaseView with a BaseResponse callback for sending a comment, a GetMusicCommentResponse
 * callback for fetched comments, and a single no-argument error callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetMusicCommentResponse;

public interface IMusicCommentView extends IBaseView {

    void sendMusicCommentCallback(BaseResponse response);

    void getMusicCommentCallback(GetMusicCommentResponse response);

    void getMusicCommentError();
}
