/*
 * limit has no initializer, so it is 0 unless the caller sets it.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class RandomMusicInHomeRequest extends BaseRequest {
    /**
     * limit : 12
     */
    /**
     *
     *limit 条数
     */
    public int limit;
}
