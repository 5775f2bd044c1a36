package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MyAssessmentListResponse extends BaseResponse implements Serializable {
}
