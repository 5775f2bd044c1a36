/*
 * School list reply. data holds SchoolBean entries, and the constructors let callers build a reply
 * with or without message and status.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;

import java.util.List;

public class SchoolResponse extends CallbackBaseResponse {

    public List<SchoolBean> data;

    public SchoolResponse(List<SchoolBean> data) {
        this.data = data;
    }

    public SchoolResponse(String message, int status, List<SchoolBean> data) {
        super(message, status);
        this.data = data;
    }

    public SchoolResponse() {
    }
}
