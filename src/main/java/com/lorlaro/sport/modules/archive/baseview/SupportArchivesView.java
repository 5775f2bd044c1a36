/*
 * Delivers the SupportArchivesResponse on success; the error callback carries no details about the
 * failure.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesResponse;

/**
 * 点赞
 */

public interface SupportArchivesView extends IBaseView {

    void supportArchivesCallBack(SupportArchivesResponse response);

    void supportArchivesCallBackError();
}
