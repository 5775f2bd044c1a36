package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * All fields default to 0, so an unset is_end marks the start.
 */
public class GetPhysicalTrainLogRequest extends BaseRequest {
    /**
     * train_plan_id
     * 医学训练方案id
     * pvb_id
     * 视频id
     * is_end
     * 0:开始 1：结束
     * */
    public int train_plan_id;
    public int pvb_id;
    public int is_end;
}
