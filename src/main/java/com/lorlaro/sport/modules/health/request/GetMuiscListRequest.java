/*
 * Asks for one page of a music category: cate_id picks it, and page starts at 1.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetMuiscListRequest extends BaseRequest {
    /**
     * cate_id : 15
     * page : 2
     */

    public int page = 1;
    public String cate_id;
}
