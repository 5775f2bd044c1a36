package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetReviewQuestionResponse extends BaseResponse implements Serializable {
}
