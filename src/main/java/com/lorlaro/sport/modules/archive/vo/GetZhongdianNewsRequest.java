package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetZhongdianNewsRequest extends BaseRequest {
    /**
     * Same four fields as GetNewsRequest.
     */
    public int type; // 指标类型 1=长跑 2=球类 3=游泳 4=体操
    public int page;  //页码，默认1
    public int cate_id; // 分类ID
    public int project_id; //指标分类ID
}
