/*
 * View callbacks for creating an exam: a parsed CreatExamResponse on success, nothing on failure.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.CreatExamResponse;

public interface CreatExamView extends IBaseView{
    void creatSuccess(CreatExamResponse response);

    void creatFailure();
}
