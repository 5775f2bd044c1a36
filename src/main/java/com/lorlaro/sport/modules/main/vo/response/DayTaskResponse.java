/*
 * Daily task response whose payload is a HomeTaskBean held in data.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.modules.main.beans.HomeTaskBean;

public class DayTaskResponse extends CallbackBaseResponse {
    public HomeTaskBean data;
}
