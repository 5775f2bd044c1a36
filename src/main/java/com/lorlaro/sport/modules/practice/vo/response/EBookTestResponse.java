package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 教材试题（GETTEXTBOOKQUESTION）的返回，只用到 code 与 msg。
 */
public class EBookTestResponse extends CallbackBaseResponse {
}
