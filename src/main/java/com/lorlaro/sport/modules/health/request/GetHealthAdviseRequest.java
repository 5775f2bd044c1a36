package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * result_id, record_id and is_yanke all default to 0 until assigned.
 */
public class GetHealthAdviseRequest extends BaseRequest {
    /**
     * record_id
     * 	测评id
     *  is_yanke	1测评口腔 2小心理 3脊柱侧弯 4班会课堂 5家校互动
     *  result_id
     * 	需要获取建议的结果id
     */

    public int result_id;
    public int record_id;
    public int is_yanke;

}
