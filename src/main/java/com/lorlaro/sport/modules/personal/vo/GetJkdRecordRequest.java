/*
 * Paged request whose page field starts at 1, not 0.
 */
package com.lorlaro.sport.modules.personal.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetJkdRecordRequest extends BaseRequest{
    public int page = 1;
}
