package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetExploreIndexRequest extends BaseRequest {
    /**
     * The default of 2 is the Android value from the comment below.
     */
    public int app_client = 2;
    //int 来源  1=IOS  2=安卓
}
