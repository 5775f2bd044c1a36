/*
 * Extends BaseResponse with a data holder carrying two lists: list of BaikeListBean entries and
 * baike_cate_list of HomeBaikeBean entries. Each list is a separate field with its own getter and
 * setter, and either stays null when the response leaves it unset, so check both before use.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import java.io.Serializable;
import java.util.List;

public class GetBaikeResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BaikeListBean> list;
        private List<HomeBaikeBean> baike_cate_list;

        public List<BaikeListBean> getList() {
            return list;
        }

        public void setList(List<BaikeListBean> list) {
            this.list = list;
        }

        public List<HomeBaikeBean> getBaike_cate_list() {
            return baike_cate_list;
        }

        public void setBaike_cate_list(List<HomeBaikeBean> baike_cate_list) {
            this.baike_cate_list = baike_cate_list;
        }

    }
}
