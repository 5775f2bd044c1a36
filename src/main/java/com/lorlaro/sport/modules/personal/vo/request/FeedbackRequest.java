/*
 * Feedback request with client and student ids as ints plus content, device info and version
 * strings.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class FeedbackRequest extends BaseRequest {
    public int client;
    public String content;
    public int student_id;
    public String mobile_info;
    public String version;

    public FeedbackRequest(int client, String content, int student_id, String mobile_info, String version) {
        this.client = client;
        this.content = content;
        this.student_id = student_id;
        this.mobile_info = mobile_info;
        this.version = version;
    }

    /**
     * With this constructor every field stays null or 0 until it is assigned directly.
     */
    public FeedbackRequest() {
    }
}
