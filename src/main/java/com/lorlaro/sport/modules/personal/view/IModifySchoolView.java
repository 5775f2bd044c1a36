/*
 * Declares a single callback that receives a SchoolResponse and no error method.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.SchoolResponse;

public interface IModifySchoolView extends IBaseView{
    void loadSchoolCallback(SchoolResponse response);
}
