/*
 * Response carrying a DataBean whose medal_list holds one MedalListBean per medal. Each medal has
 * a name, an image, a do_type, an int status and an int level, a level_list of OrderCentreBean
 * entries, a source string and an AchieveList. Every class here has only getters and setters that
 * read or write their field, so any field never set stays null or 0.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AchieveList;
import com.lorlaro.sport.modules.personal.beans.OrderCentreBean;

import java.util.List;

public class HealthPlanOrderResponse extends BaseResponse{

    /**
     * Null until setData runs; reading medals needs a null check on both data and medal_list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MedalListBean> medal_list;

        public List<MedalListBean> getMedal_list() {
            return medal_list;
        }

        public void setMedal_list(List<MedalListBean> medal_list) {
            this.medal_list = medal_list;
        }

        public static class MedalListBean {

            private String do_type;
            private String medal_name;
            private String medal_img;
            private int medal_status;
            private int medal_level;
            /**
             * Reuses OrderCentreBean from the personal module for each level entry; null until
             * setLevel_list is called.
             */
            private List<OrderCentreBean> level_list;
            /**
             * Stored as a plain string; nothing in this class checks it against the values listed
             * in the comment.
             */
            private String source;//read/battle/health/sport
            /**
             * Typed as AchieveList from the health module, and null until setAchieve_list is
             * called.
             */
            private AchieveList achieve_list;

            public AchieveList getAchieve_list() {
                return achieve_list;
            }

            public void setAchieve_list(AchieveList achieve_list) {
                this.achieve_list = achieve_list;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getDo_type() {
                return do_type;
            }

            public void setDo_type(String do_type) {
                this.do_type = do_type;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public void setMedal_name(String medal_name) {
                this.medal_name = medal_name;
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

            public int getMedal_level() {
                return medal_level;
            }

            public void setMedal_level(int medal_level) {
                this.medal_level = medal_level;
            }

            public List<OrderCentreBean> getLevel_list() {
                return level_list;
            }

            public void setLevel_list(List<OrderCentreBean> level_list) {
                this.level_list = level_list;
            }


        }
    }
}
