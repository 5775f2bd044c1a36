package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 提交体素问卷结果
 */
public class SubmitHeartHealthRequest extends BaseRequest {

    /**
     * record_id : 1
     * smart_id : 1
     * app_wenjuan_id : 1
     * child_result :
     * s_sex : 男
     * s_grade : 五年级
     * s_shenggao : 100
     * s_tizhong : 54
     * use_time : 1
     */

    public int record_id;
    public int smart_id;
    public int app_wenjuan_id;
    /**
     * The only string field without a default, so it is null unless set.
     */
    public String child_result;
    /**
     * These four strings default to empty, not null.
     */
    public String s_sex = "";
    public String s_grade = "";
    public String s_shenggao = "";
    public String s_tizhong = "";
    /**
     * Defaults to 1, not 0.
     */
    public long use_time = 1;
}
