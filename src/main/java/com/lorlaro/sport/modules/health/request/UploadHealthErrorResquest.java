/*
 * Request body of two int ids, cate_id and record_id, both zero until set.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadHealthErrorResquest extends BaseRequest {
    public int cate_id;
    public int record_id;
}
