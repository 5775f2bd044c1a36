/*
 * Response whose data wraps a list of ReviewAccuracyBean entries inside AccuracyBean.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.main.beans.ReviewAccuracyBean;

import java.util.List;

public class GetReviewAccuracyResponse extends CallbackBaseResponse {


    public AccuracyBean data;


    /**
     * Inner class rather than static, so each instance is tied to an enclosing response.
     */
    public class AccuracyBean {
        public List<ReviewAccuracyBean> list;
    }
}
