package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class HeartKpResponse extends BaseResponse implements Serializable {
}
