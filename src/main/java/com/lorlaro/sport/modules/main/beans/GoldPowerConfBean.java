/*
 * Declares no members; it only adds a distinct type under BaseResponse.
 */
package com.lorlaro.sport.modules.main.beans;

import com.lorlaro.sport.base.BaseResponse;

public class GoldPowerConfBean extends BaseResponse {

}
