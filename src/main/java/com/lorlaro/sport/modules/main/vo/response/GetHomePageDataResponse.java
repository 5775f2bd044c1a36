/*
 * Home page response whose payload is a HomePageBean held in data.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.main.beans.HomePageBean;

public class GetHomePageDataResponse extends CallbackBaseResponse{

    public HomePageBean data;




}
