/*
 * Response holding one post's detail as a ZoneBean in data.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;

//评价详情，访问的评价详情
public class GrowUpDetailResponse extends BaseResponse {
    public ZoneBean data;
}
