/*
 * Request whose only own field is the uniqueu_code string.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetGameRewardRequest extends BaseRequest {

    public String uniqueu_code;
}
