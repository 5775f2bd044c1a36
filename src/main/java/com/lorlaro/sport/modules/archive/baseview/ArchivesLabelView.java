/*
 * Label-loading callbacks: getArchivesLabelCallBack gets the ArchivesLabelResponse, while the
 * error method carries no details.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.ArchivesLabelResponse;

public interface ArchivesLabelView extends IBaseView {

    void getArchivesLabelCallBack(ArchivesLabelResponse response);

    void getArchivesLabelCallBackError();
}
