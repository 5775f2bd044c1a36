package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetConsultDepartmentRequest extends BaseRequest {
    /**
     * state	0 全部 1 待接收 2 进行中 3已结束
     * time_type	时间筛选 0:今天 1:一周内',
     * page	分页	string
     */

    public int state;
    public int time_type;
    public int page = 1;

    /**
     * Only state and time_type are set here; page starts at 1.
     */
    public GetConsultDepartmentRequest(int state, int time_type) {
        this.state = state;
        this.time_type = time_type;
    }
}
