/*
 * Request for adding a comment to a post, naming the post, the text, a type and the id being
 * replied to.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class AddCommentRequest extends BaseRequest {
    public int evaluation_id;//帖子的id
    public String content;
    public int type;
    public int to_id;//回复ta的ID
    /**
     * Defaults to 2 under both constructors; GetExploreIndexRequest marks 2 as Android for this
     * same field.
     */
    public int app_client = 2;

    public AddCommentRequest() {
    }

    public AddCommentRequest(int evaluation_id, String content, int type, int to_id) {
        this.evaluation_id = evaluation_id;
        this.content = content;
        this.type = type;
        this.to_id = to_id;
    }
}
