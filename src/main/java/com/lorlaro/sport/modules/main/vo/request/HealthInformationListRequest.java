/*
 * Paged list request in which keywords start as an empty string rather than null, and page starts
 * at 1.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class HealthInformationListRequest extends BaseRequest {
    public String keywords="";
    public int time_type;
    public int page = 1;

}
