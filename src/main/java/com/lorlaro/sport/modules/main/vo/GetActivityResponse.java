/*
 * Extends BaseResponse with a data holder whose only field is a list of ZoneActivityBean entries.
 * Both data and its list stay null when unset, so callers check each before iterating.
 */
package com.lorlaro.sport.modules.main.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import java.io.Serializable;
import java.util.List;

public class GetActivityResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ZoneActivityBean> list;

        public List<ZoneActivityBean> getList() {
            return list;
        }

        public void setList(List<ZoneActivityBean> list) {
            this.list = list;
        }

    }
}
