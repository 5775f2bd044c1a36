/*
 * Questionnaire-list request with defaults that a caller may override.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 获取体测问卷列表请求
 */
public class GetWenjuanListRequest extends BaseRequest {

    /**
     * page : 1
     * cate_id : 0
     * is_new : 1
     */

    public int page =1;
    public int cate_id = 0;
    public int is_new = 1;
}
