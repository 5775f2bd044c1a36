package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * Unset fields default to 0, which for disease_id is the value used in the flg case.
 */
public class CompleteVideoTaskRequest extends BaseRequest {
    /**
     * record_id : 1155
     * disease_id : 2
     * plan_id : 21
     * plan_vedio_id : 311
     */

    /**
     *传入参数
     *record_id	测评record_id
     *disease_id	填flg和record_id都不传，填flg传0，填record_id是id
     *plan_id	方案id
     *plan_vedio_id	方案视频id
     */
    public int record_id;
    public int disease_id;
    public int plan_id;
    public int plan_vedio_id;
}
