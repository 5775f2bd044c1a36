/*
 * Request carrying only a page number, which is 0 when left unset.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetCollectHQRequest extends BaseRequest {
    public int page;
}
