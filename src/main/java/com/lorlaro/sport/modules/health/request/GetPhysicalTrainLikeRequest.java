/*
 * Like request for a training plan. The two-argument constructor also sets a comment id in tpc_id,
 * while the one-argument form leaves tpc_id at 0.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPhysicalTrainLikeRequest extends BaseRequest {
    /**
     * tpc_id	
     * 需要点赞的评论id 没有的话可以不传
     * train_plan_id	必传
     * 体测训练id
     * */
    public int tpc_id;
    public int train_plan_id;

    public GetPhysicalTrainLikeRequest(int train_plan_id, int tpc_id) {
        this.train_plan_id = train_plan_id;
        this.tpc_id = tpc_id;
    }

    public GetPhysicalTrainLikeRequest(int train_plan_id) {
        this.train_plan_id = train_plan_id;
    }
}
