package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/**
 * 录音音量检测的返回，只用到 code 与 msg。
 */
public class CheckVoiceResponse extends CallbackBaseResponse {
}
