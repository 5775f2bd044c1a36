/*
 * Response whose payload is a DataBean holding counts, a category list, two HeartTestBean lists, a
 * student total and a PhysicalStuHeadBean list, each read through plain accessors. Only the
 * student total changes on read, where an empty value becomes "0".
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;
import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GetWenJuanResponse extends BaseResponse implements Serializable {

    /**
     * Stays null until setData is called, so callers must check getData() before reading any list
     * or count.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can exist without an enclosing response; Java serialization of it also
     * needs each element bean in its lists to be serializable.
     */
    public static class DataBean implements Serializable {

        private int cnt;
        private int limit;
        private List<HHCateListBean> cate_list;
        private List<HeartTestBean> top_list;
        private List<HeartTestBean> list;
        private String total_student_num;
        private List<PhysicalStuHeadBean> other_student_arr;

        public String getTotal_student_num() {
            // When StringUtils.isEmpty reports the stored text empty, "0" is returned instead; a
            // stored "35" comes back as "35". The field keeps the raw value.
            if (StringUtils.isEmpty(total_student_num))
                return "0";
            return total_student_num;
        }

        public void setTotal_student_num(String total_student_num) {
            this.total_student_num = total_student_num;
        }

        public List<PhysicalStuHeadBean> getOther_student_arr() {
            return other_student_arr;
        }

        public void setOther_student_arr(List<PhysicalStuHeadBean> other_student_arr) {
            this.other_student_arr = other_student_arr;
        }

        public int getCnt() {
            return cnt;
        }

        public void setCnt(int cnt) {
            this.cnt = cnt;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public List<HHCateListBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<HHCateListBean> cate_list) {
            this.cate_list = cate_list;
        }

        public List<HeartTestBean> getTop_list() {
            return top_list;
        }

        public void setTop_list(List<HeartTestBean> top_list) {
            this.top_list = top_list;
        }

        public List<HeartTestBean> getList() {
            return list;
        }

        public void setList(List<HeartTestBean> list) {
            this.list = list;
        }


    }
}
