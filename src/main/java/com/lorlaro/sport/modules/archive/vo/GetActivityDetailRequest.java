/*
 * Request for one activity's detail, keyed by its int id.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetActivityDetailRequest extends BaseRequest {
    public int id;
}
