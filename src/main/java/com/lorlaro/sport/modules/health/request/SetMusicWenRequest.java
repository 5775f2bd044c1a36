/*
 * Holds four string ids: student_record_id starts as "0", while wsf_id, wsfs_id and record_id stay
 * null until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class SetMusicWenRequest extends BaseRequest {
    /**
     * student_record_id : 0
     * wsf_id : 3
     * wsfs_id : 5
     * record_id : 10
     */

    public String student_record_id = "0";
    public String wsf_id;
    public String wsfs_id;
    public String record_id;
}
