/*
 * Adds no members; it inherits the code and msg fields from CallbackBaseResponse.
 */
package com.lorlaro.sport.base;

public class BaseResponse extends CallbackBaseResponse {

}
