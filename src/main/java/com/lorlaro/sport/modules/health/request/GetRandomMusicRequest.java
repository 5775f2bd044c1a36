/*
 * Both fields are strings: ids starts as "" and shuffle_num stays null until assigned.
 */
package com.lorlaro.sport.modules.health.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetRandomMusicRequest extends BaseRequest {
    /**
     * ids : 10,12,13,8,7
     * shuffle_num : 1
     */
    /**
     * ids:无用
     * shuffle_num:随机个数
     * */
    public String ids = "";
    public String shuffle_num;
}
