/*
 * Comment post for a training plan. The only constructor takes all three fields, so the plan id,
 * text and anonymity flag are always set together; content is stored as given, null included.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class PostPhysicalTrainCommentRequest extends BaseRequest {
    /**
     * content
     * 评论内容
     * is_anonymous
     * 是否匿名评论 ，0是 1不是
     * train_plan_id
     * 体测训练id
     * */
    public String content;
    public int is_anonymous;
    public int train_plan_id;

    public PostPhysicalTrainCommentRequest(int train_plan_id, String content, int is_anonymous) {
        this.train_plan_id = train_plan_id;
        this.content = content;
        this.is_anonymous = is_anonymous;
    }
}
