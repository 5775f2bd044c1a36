/*
 * Request for practices; student_id is a string, and the full constructor takes it first, ahead of
 * grade, semester and conf.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class LoadPracticesRequest extends BaseRequest {
    public int grade;
    public int semester;
    public String student_id;
    public String conf;

    public LoadPracticesRequest() {
    }

    public LoadPracticesRequest(String student_id, int grade, int semester, String conf) {
        this.student_id = student_id;
        this.grade = grade;
        this.semester = semester;
        this.conf = conf;
    }
}
