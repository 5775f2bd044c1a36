/*
 * Request body with six string fields; wenjuan_id and grade start as empty strings, while the s_
 * fields stay null until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class SetStudentWenAppRequest extends BaseRequest {
    public String wenjuan_id ="";
    public String grade ="";
    public String s_sex;
    public String s_shenggao;
    public String s_grade;
    public String s_tizhong;
}
