/*
 * Extends IBaseView with three success callbacks, each with its own type: fetched comments arrive
 * as GetPhysicalTrainCommentResponse, a posted comment as a plain BaseResponse, and a like as
 * PhysicalLikeResponse; no error callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainCommentResponse;
import com.lorlaro.sport.modules.health.response.PhysicalLikeResponse;

public interface GetPhysicalTrainCommentView extends IBaseView {

    void getPhysicalTrainCommentCallBack(GetPhysicalTrainCommentResponse response);

    void postCommentCallBack(BaseResponse response);

    void setLikeCallBack(PhysicalLikeResponse response);
}
