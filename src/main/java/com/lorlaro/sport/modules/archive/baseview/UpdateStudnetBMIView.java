/*
 * Single callback, named like the interface, receiving the UpdateStudentBMIResponse; no error
 * callback exists.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentBMIResponse;

public interface UpdateStudnetBMIView extends IBaseView {

    void updateStudnetBMIView(UpdateStudentBMIResponse response);
}
