/*
 * Maps a reply whose data object carries info, a list of MyConsultDepartmentBean. Unlike most
 * replies here it has setters, so a caller can fill or replace data itself.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MyConsultDepartmentBean;
import java.util.List;

public class GetConsultDepartmentListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, so it cannot be put whole into a Bundle.
     */
    public static class DataBean {
        private List<MyConsultDepartmentBean> info;

        public List<MyConsultDepartmentBean> getInfo() {
            return info;
        }

        public void setInfo(List<MyConsultDepartmentBean> info) {
            this.info = info;
        }
    }
}
