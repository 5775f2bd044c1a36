/*
 * Request carrying student_id as a String; the empty constructor leaves it null.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class LogoutRequest extends BaseRequest {
    public String student_id;

    public LogoutRequest(String student_id) {
        this.student_id = student_id;
    }

    public LogoutRequest() {
    }
}
