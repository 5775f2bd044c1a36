package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetNewsRequest extends BaseRequest {
    public int type; // 指标类型 1=长跑 2=球类 3=游泳 4=体操
    /**
     * Starts at 0 here; assign the page explicitly.
     */
    public int page;  //页码，默认1
    public int cate_id; // 分类ID  新闻类型 0=全部 1=行业新闻 2=热门赛事
    public int project_id; //指标分类ID
}
