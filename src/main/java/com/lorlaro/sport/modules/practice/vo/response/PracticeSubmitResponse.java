package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/*提交*/
public class PracticeSubmitResponse extends CallbackBaseResponse {

}
