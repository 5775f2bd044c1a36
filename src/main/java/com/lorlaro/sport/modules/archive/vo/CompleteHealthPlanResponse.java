/*
 * Response to completing a health plan step, wrapping one DataBean behind a getter and setter.
 * DataBean holds only ints: jkd counts added for completing and for sharing, the student's total,
 * the is_share and is_complete flags, and hp_train_record_id. Each accessor reads or writes its
 * field directly with no checks or logic, so a field that is never set stays 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;

public class CompleteHealthPlanResponse extends BaseResponse {

    /**
     * Null until setData runs, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int add_jkd_num;
        private int student_total_jkd_num;
        /**
         * Spelled jdk, unlike its sibling jkd fields; the getter and setter use the same spelling,
         * so a rename has to change all three together.
         */
        private int share_add_jdk_num;
        private int is_share;
        private int is_complete;
        private int complete_add_jkd_num;
        private int hp_train_record_id;

        public int getAdd_jkd_num() {
            return add_jkd_num;
        }

        public void setAdd_jkd_num(int add_jkd_num) {
            this.add_jkd_num = add_jkd_num;
        }

        public int getStudent_total_jkd_num() {
            return student_total_jkd_num;
        }

        public void setStudent_total_jkd_num(int student_total_jkd_num) {
            this.student_total_jkd_num = student_total_jkd_num;
        }

        public int getShare_add_jdk_num() {
            return share_add_jdk_num;
        }

        public void setShare_add_jdk_num(int share_add_jdk_num) {
            this.share_add_jdk_num = share_add_jdk_num;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        public int getComplete_add_jkd_num() {
            return complete_add_jkd_num;
        }

        public void setComplete_add_jkd_num(int complete_add_jkd_num) {
            this.complete_add_jkd_num = complete_add_jkd_num;
        }

        public int getHp_train_record_id() {
            return hp_train_record_id;
        }

        public void setHp_train_record_id(int hp_train_record_id) {
            this.hp_train_record_id = hp_train_record_id;
        }
    }
}
