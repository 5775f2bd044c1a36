/*
 * Request for a student's posts, resuming after last_id, which is 0 when built without arguments.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetStudentArchivesRequest extends BaseRequest {
    public int last_id;//last_id	int	上次访问的评价id

    public GetStudentArchivesRequest() {
    }

    public GetStudentArchivesRequest(int last_id) {
        this.last_id = last_id;
    }
}
