/*
 * View callbacks for a review submission: a parsed ReviewResponse on success, nothing on error.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.ReviewResponse;

public interface  IReviewSubmitView extends IBaseView {
    void reviewSubmitCallback(ReviewResponse response);

    void reviewSubmitError();
}
