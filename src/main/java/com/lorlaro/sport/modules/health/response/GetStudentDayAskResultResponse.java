/*
 * Serializable response exposing a public list of DayAskBean entries directly, with no getter or
 * setter.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.DayAskBean;

import java.io.Serializable;
import java.util.List;

public class GetStudentDayAskResultResponse extends BaseResponse implements Serializable {
    public List<DayAskBean> data;

}
