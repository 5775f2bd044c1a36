/*
 * Request with a page number that starts at 1 unless reassigned.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetPkGameListRequest extends BaseRequest {
    public int page = 1;
}
