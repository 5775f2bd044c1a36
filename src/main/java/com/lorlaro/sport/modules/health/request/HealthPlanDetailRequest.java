package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 获取方案详情
 */
public class HealthPlanDetailRequest extends BaseRequest {
    /**
     * do_type	方案分类
     */

    public String do_type;
}
