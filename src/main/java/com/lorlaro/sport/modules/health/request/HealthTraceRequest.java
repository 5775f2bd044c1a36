package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class HealthTraceRequest extends BaseRequest {
    /**
     * do_type	统计类别
     * page	分页
     * 1.日  2.月 3.年
     */

    public String do_type;
    public int page = 1;
    /**
     * ver defaults to 2, and page starts at 1.
     */
    public int ver = 2;

}
