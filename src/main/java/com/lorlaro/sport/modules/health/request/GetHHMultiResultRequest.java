/*
 * Declares no fields of its own beyond what it inherits from BaseRequest.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

    public class GetHHMultiResultRequest extends BaseRequest {

}
