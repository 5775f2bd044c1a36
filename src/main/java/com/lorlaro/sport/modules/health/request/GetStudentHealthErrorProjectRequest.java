package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

/**
 * record_id and is_yanke default to 0 until the caller sets them.
 */
public class GetStudentHealthErrorProjectRequest extends BaseRequest {
    /**
     * record_id	
     * 测评记录id
     * is_yanke	
     * 1测评 2小心理 3脊柱侧弯
     * */
    public int record_id;
    public int is_yanke;
}
