/*
 * Query request of filter fields; when unset, the int fields default to 0 and the two time strings
 * to null.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class StudentArchiversInfoRequest extends BaseRequest {
    public String stime;
    public String etime;
    public int e_type;
    public int tag_id;
    public int student_id;
    public int type3;
    public int rt_type;

    public int sub_type;

    /**
     * 用户最后一条记录时间
     */
    public int last_time;
    public int school_id;
}
