/*
 * Loads school lists by GET, choosing the endpoint from whether a search request is given.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.SchoolRequest;

public class ModifySchoolModelImpl extends BaseModel implements IModifySchoolModel {
    @Override
    public void loadSchoolByCondition(SchoolRequest request, TransactionListener listener) {
        String url;
        // A null request selects the recommendation endpoint, and that null is still passed on to
        // get.
        if(request == null)
            url = URLs.SCHOOL_RECOMMEND;
        else
            url = URLs.SCHOOL_SEARCH;
        get(url, request, listener);
    }
}
