/*
 * Contract for loading schools; a null request asks for recommendations.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.SchoolRequest;

public interface IModifySchoolPresenter {
    void loadSchoolByCondition(SchoolRequest request);
}
