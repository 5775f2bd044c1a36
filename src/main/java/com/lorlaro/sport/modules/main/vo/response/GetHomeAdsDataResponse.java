/*
 * Response that adds a list of HomeAdsBean items in data to what CallbackBaseResponse carries.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.main.beans.HomeAdsBean;

import java.util.List;

public class GetHomeAdsDataResponse extends CallbackBaseResponse {

    public List<HomeAdsBean> data;



}
