/*
 * Generic paging request whose page starts at 1 until changed.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPageRequest extends BaseRequest {
    /**
     * page
     * */
    public int page = 1;
}
