/*
 * Delivers the DelArchivesResponse from an archive deletion, or an error callback without
 * arguments.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.DelArchivesResponse;

public interface DelArchivesView extends IBaseView {

    void delArchivesCallBack(DelArchivesResponse response);

    void delArchivesError();
}
