package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**删除错题*/

public class DelErrorQuestionResponse extends CallbackBaseResponse {
}
