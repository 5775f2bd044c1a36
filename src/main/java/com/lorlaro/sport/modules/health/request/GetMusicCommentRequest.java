/*
 * Paging request for music comments; page starts at 1 and id at 0.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetMusicCommentRequest extends BaseRequest {
    public int page = 1;
    /**
     * id值
     * */
    public int id;
}
