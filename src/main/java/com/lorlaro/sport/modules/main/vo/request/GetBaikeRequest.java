/*
 * Request made of integer flags and filters for a Baike list query: is_index, is_remen, is_newest,
 * cate_id, is_collect and a page number.
 */
package com.lorlaro.sport.modules.main.vo.request;

import com.lorlaro.sport.base.BaseRequest;

public class GetBaikeRequest extends BaseRequest {
    public int is_index;
    public int is_remen;
    public int is_newest;
    public int cate_id;
    public int page;
    /**
     * The five-argument constructor does not set is_collect, so it stays 0 unless assigned
     * afterwards.
     */
    public int is_collect;


    public GetBaikeRequest() {
    }

    public GetBaikeRequest(int is_index, int is_remen, int is_newest, int cate_id, int page) {
        this.is_index = is_index;
        this.is_remen = is_remen;
        this.is_newest = is_newest;
        this.cate_id = cate_id;
        this.page = page;
    }
}
