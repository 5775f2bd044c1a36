/*
 * Request to delete one comment, identified by both its post's evaluation_id and its own
 * comment_id.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class DelCommentRequest extends BaseRequest {
    public int evaluation_id;
    public int comment_id;
    /**
     * Stays 2 under either constructor, since neither one sets it.
     */
    public int app_client = 2;

    public DelCommentRequest() {
    }

    public DelCommentRequest(int evaluation_id, int comment_id) {
        this.evaluation_id = evaluation_id;
        this.comment_id = comment_id;
    }
}
