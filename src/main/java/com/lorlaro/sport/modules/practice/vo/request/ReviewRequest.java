/*
 * Pairs an int review_id with a result string; the empty constructor leaves them at 0 and null.
 */
package com.lorlaro.sport.modules.practice.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class ReviewRequest extends BaseRequest {
    public int review_id;
    public String result;

    public ReviewRequest(int review_id, String result) {
        this.review_id = review_id;
        this.result = result;
    }

    public ReviewRequest() {
    }
}
