/*
 * Request body pairing an int record_id, zero until set, with two string fields.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class UploadErrorRequest extends BaseRequest {
    public int record_id;
    public String error_upload;
    public String un_upload;
}
