/*
 * Response that adds a list of SplashAdBean items in data to what CallbackBaseResponse carries.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;

import java.util.List;

public class GetSplashAdResponse extends CallbackBaseResponse {

    public List<SplashAdBean> data;



}
