/*
 * Serializable response whose data object holds rank, jkd_num, leiji_num, add_achieve_num,
 * add_jkd_num and the medal fields medal_name, medal_img and medal_status. Every getter returns
 * its field unchanged except getMedal_name, which maps null to an empty string.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;

import java.io.Serializable;

public class HealthPlanSubmitResponse extends BaseResponse implements Serializable {


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which Java allows; it is null until setData or deserialization
     * fills it.
     */
    private DataBean data;

    public static class DataBean implements Serializable {

        /**
         * Int fields read as 0 when absent, so 0 cannot be told apart from a missing value.
         */
        private int rank;
        private int jkd_num;
        private int add_achieve_num;
        private int add_jkd_num;
        private String medal_name;
        private int leiji_num;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getLeiji_num() {
            return leiji_num;
        }

        public void setLeiji_num(int leiji_num) {
            this.leiji_num = leiji_num;
        }

        public int getJkd_num() {
            return jkd_num;
        }

        public void setJkd_num(int jkd_num) {
            this.jkd_num = jkd_num;
        }

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }

        public int getMedal_status() {
            return medal_status;
        }

        public void setMedal_status(int medal_status) {
            this.medal_status = medal_status;
        }

        /**
         * Unlike medal_name, a missing medal_img comes back from its getter as null, so callers
         * must check it themselves.
         */
        private String medal_img;
        private int  medal_status;

        public String getMedal_name() {
            // Null becomes "" so callers can show or compare the name without a null check; a set
            // empty string comes back as is.
            return medal_name==null?"":medal_name;
        }

        public void setMedal_name(String medal_name) {
            this.medal_name = medal_name;
        }

        public int getAdd_achieve_num() {
            return add_achieve_num;
        }

        public void setAdd_achieve_num(int add_achieve_num) {
            this.add_achieve_num = add_achieve_num;
        }

        public int getAdd_jkd_num() {
            return add_jkd_num;
        }

        public void setAdd_jkd_num(int add_jkd_num) {
            this.add_jkd_num = add_jkd_num;
        }
    }
}
