package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class UploadDayAskAnswerResponse extends BaseResponse implements Serializable {
}
