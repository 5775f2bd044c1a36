/*
 * Identifies a question by a string question_id and a student by an int. The constructor takes
 * student_id first; the empty form leaves null and 0.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class CollectionRequest extends BaseRequest{

    public String question_id;
    public int student_id;
    public CollectionRequest(int student_id, String question_id) {
        this.student_id = student_id;
        this.question_id = question_id;
    }

    public CollectionRequest() {
    }
}
