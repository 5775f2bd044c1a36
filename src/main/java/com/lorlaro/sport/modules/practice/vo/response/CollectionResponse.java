package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 收藏题库
 *
 */

public class CollectionResponse extends CallbackBaseResponse {

}
