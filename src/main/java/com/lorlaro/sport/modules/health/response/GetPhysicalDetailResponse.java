/*
 * Response whose data object holds two lists: PhysicalConditionBarBean items in list and
 * PhysicalTypeBean items in field_list. The data field and both lists are public and also have
 * getters and setters, so callers may read them either way; each is null until assigned.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.weight.PhysicalConditionBarBean;
import com.lorlaro.sport.modules.health.weight.PhysicalTypeBean;

import java.util.List;

public class GetPhysicalDetailResponse extends BaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<PhysicalConditionBarBean> list;
        public List<PhysicalTypeBean> field_list;

        public List<PhysicalConditionBarBean> getList() {
            return list;
        }

        public void setList(List<PhysicalConditionBarBean> list) {
            this.list = list;
        }

        public List<PhysicalTypeBean> getField_list() {
            return field_list;
        }

        public void setField_list(List<PhysicalTypeBean> field_list) {
            this.field_list = field_list;
        }
    }
}
