/*
 * Adds no members beyond CallbackBaseResponse.
 */
package com.lorlaro.sport.modules.login.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

public class PRegistResponse extends CallbackBaseResponse {
}
