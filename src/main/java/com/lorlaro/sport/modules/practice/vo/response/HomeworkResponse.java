package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 获取作业列表
 *
 */

public class HomeworkResponse extends CallbackBaseResponse {

}
