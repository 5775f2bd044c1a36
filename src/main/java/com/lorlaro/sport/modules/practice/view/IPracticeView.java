/*
 * Single view callback that receives the loaded practice as a LoadSpecifiedPracticeResponse
 * object.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeResponse;

public interface IPracticeView extends IBaseView {

    void loadPracticeCallback(LoadSpecifiedPracticeResponse response);
}
