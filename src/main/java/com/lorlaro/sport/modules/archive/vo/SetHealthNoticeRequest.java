/*
 * Request passing an operation type, a notice status and a time, all as strings.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

//设置健康提醒
public class SetHealthNoticeRequest extends BaseRequest {
    public String do_type;
    public String notice_status;
    public String notice_time;
}
