/*
 * Response exposing a public list of AssessVideoListBean entries as data, with no accessors.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AssessVideoListBean;

import java.util.List;

public class GetVideoPlanResponse extends BaseResponse {

    public List<AssessVideoListBean> data;
}
