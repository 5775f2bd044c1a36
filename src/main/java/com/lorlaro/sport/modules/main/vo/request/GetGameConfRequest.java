/*
 * Request holding one update_time string, which stays null unless assigned.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetGameConfRequest extends BaseRequest {
    public String update_time;
}
