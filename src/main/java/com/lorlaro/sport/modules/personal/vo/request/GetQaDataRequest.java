/*
 * Defaults: page 1, cat_id 0, and keyword an empty string rather than null.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetQaDataRequest extends BaseRequest{
    public int cat_id;
    public int page = 1;
    public String keyword = "";
}
