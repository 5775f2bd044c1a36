/*
 * Request naming one post by evaluation_id for deletion; the no-arg form leaves the id 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class DelArchivesRequest extends BaseRequest {
    public int evaluation_id;// 删除帖子的id

    public DelArchivesRequest() {
    }

    public DelArchivesRequest(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
