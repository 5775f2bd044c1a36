/*
 * Contract for loading schools; in ModifySchoolModelImpl a null request asks for recommendations
 * and a non-null one runs a search.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.SchoolRequest;

public interface IModifySchoolModel {
    void loadSchoolByCondition(SchoolRequest request, TransactionListener listener);
}
