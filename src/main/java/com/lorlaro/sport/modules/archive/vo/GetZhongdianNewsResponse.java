/*
 * Holds a reply whose DataBean is a single list of ZhongdianBean items and adds nothing beyond
 * storage. A missing list reads as null, not empty.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import java.util.List;

public class GetZhongdianNewsResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ZhongdianBean> list;

        public List<ZhongdianBean> getList() {
            return list;
        }

        public void setList(List<ZhongdianBean> list) {
            this.list = list;
        }
    }
}
