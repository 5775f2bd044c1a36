package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 艺术 详解
 *
 */

public class ExpressPaintAnswerResponse extends CallbackBaseResponse{

}
