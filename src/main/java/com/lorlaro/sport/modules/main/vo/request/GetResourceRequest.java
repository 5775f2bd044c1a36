/*
 * Request of three int filters and a number string, all set by direct field assignment.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetResourceRequest extends BaseRequest {
    public int type;
    public int client;
    public int game_type;
    public String number;

}
