/*
 * Request holding only a target string; it does not extend the BMI request.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 设置健康目标请求实体类
 */
public class UpdateStudentHeanthNewTargetRequest extends BaseRequest{
    public String target;
}
