/*
 * Request carrier for a mobile and system_no pair, built either empty and filled later or filled
 * at once.
 */
package com.lorlaro.sport.modules.login.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CompatibleStudentNoRequest extends BaseRequest {

    /**
     * Leaves both fields null so they can be assigned directly afterwards.
     */
    public CompatibleStudentNoRequest(){}

    public CompatibleStudentNoRequest(String mobile, String systemNo) {
        this.mobile = mobile;
        this.system_no = systemNo;
    }

    public String mobile;
    public String system_no;
}
