package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GetActivityResponse extends BaseResponse implements Serializable {
}
