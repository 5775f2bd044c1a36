/*
 * Request that adds nothing and carries only what BaseRequest defines.
 */
package com.lorlaro.sport.modules.personal.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class UnsubscribeRequest extends BaseRequest{
}
