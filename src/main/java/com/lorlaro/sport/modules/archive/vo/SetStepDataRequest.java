/*
 * Request with a step count and a time, both plain ints that default to 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 上传当前步数记录请求实体类
 */
public class SetStepDataRequest extends BaseRequest {
    public int steps;
    public int time;
}
