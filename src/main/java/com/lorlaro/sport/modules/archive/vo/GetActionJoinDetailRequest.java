/*
 * Paged request for join details of one activity, by activity_id and page.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetActionJoinDetailRequest  extends BaseRequest {
    public int page;
    public int activity_id;
}
