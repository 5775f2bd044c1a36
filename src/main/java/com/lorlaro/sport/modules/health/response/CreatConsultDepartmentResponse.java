/*
 * Response whose data object holds three int fields: expert_id, note_id and jkd_num. The outer
 * type and its nested DataBean both implement Serializable, and getData returns null until setData
 * or a deserializer fills it.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;

public class CreatConsultDepartmentResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its ints default to zero, so a missing field reads as 0 rather than null.
     */
    public static class DataBean implements Serializable {

        private int expert_id;
        private int note_id;
        private int jkd_num;

        public int getExpert_id() {
            return expert_id;
        }

        public void setExpert_id(int expert_id) {
            this.expert_id = expert_id;
        }

        public int getNote_id() {
            return note_id;
        }

        public void setNote_id(int note_id) {
            this.note_id = note_id;
        }

        public int getJkd_num() {
            return jkd_num;
        }

        public void setJkd_num(int jkd_num) {
            this.jkd_num = jkd_num;
        }
    }
}
