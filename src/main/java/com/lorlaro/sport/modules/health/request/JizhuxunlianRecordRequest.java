/*
 * page has no initializer, so it starts at 0 rather than 1.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class JizhuxunlianRecordRequest extends BaseRequest {
    /**
     * page
     * */
    public int page;
}
