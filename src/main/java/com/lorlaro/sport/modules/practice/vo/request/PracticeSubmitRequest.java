/*
 * Practice submission with int student_id and practice_id plus a result string. The full
 * constructor sets all three; the empty one leaves 0 and null.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class PracticeSubmitRequest extends BaseRequest {
    public int student_id;
    public int practice_id;
    public String result;

    public PracticeSubmitRequest(int student_id, int practice_id, String result) {
        this.student_id = student_id;
        this.practice_id = practice_id;
        this.result = result;
    }

    public PracticeSubmitRequest() {
    }
}
