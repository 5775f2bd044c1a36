/*
 * Request for a question and answer by string ids, defaulting to sort by heat, page 1 and not
 * viewed.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

public class GetHQInfoRequest extends BaseRequest {
    public String qa_a_id;
    public String qa_id;
    public int sort_type = 1;   //1=按照热度，2=最新回复
    public int page = 1;
    public int is_view = 0; //是否浏览了
}
