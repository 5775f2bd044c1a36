/*
 * One callback carrying the GetHealthUploadErrorRecordResponse; no error method is declared for
 * failed requests.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetHealthUploadErrorRecordResponse;

public interface GetErrorRecordView extends IBaseView {
    void getErrorRecordCallback(GetHealthUploadErrorRecordResponse response);
}
