/*
 * Response carrying one activity's detail as an ArtActivityBean in data.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.ArtActivityBean;

public class GetActivityDetailResponse extends BaseResponse {

    public ArtActivityBean data;
}
