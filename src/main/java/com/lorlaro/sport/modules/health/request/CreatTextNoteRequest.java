/*
 * Holds the fields of a text-note request, filled field by field after the empty constructor or
 * all at once by the five-argument one. img_url starts as "" rather than null.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class CreatTextNoteRequest extends BaseRequest {
    /**
     * department_id学校部门id
     * is_self 是给自己还是给老师
     * content内容
     * is_see情绪描述
     * img_url图片url
     */
    public String department_id;
    public String is_self;
    public String content;
    public String is_see;
    public String img_url = "";

    public CreatTextNoteRequest() {

    }

    /**
     * Assigns every field, including img_url, so whatever is passed replaces its "" default, null
     * included.
     */
    public CreatTextNoteRequest(String department_id, String is_self, String content, String is_see, String img_url) {
        this.department_id = department_id;
        this.is_self = is_self;
        this.content = content;
        this.is_see = is_see;
        this.img_url = img_url;
    }
}
