/*
 * Gathers the home screen's many sections into one DataBean under data, each section a separate
 * field typed by its own bean or list of beans, plus a few plain values such as time, shengao,
 * tizhong and two record ids. Nothing is derived, merged or checked here: every object and list
 * field stays null until set and the two int fields read 0, so each section must be null-checked
 * on its own before use. HomeworkSportTrainBean is declared beside DataBean at the top level
 * rather than inside it, so outside code names it HomeHealthDataResponse.HomeworkSportTrainBean.
 */
package com.lorlaro.sport.modules.main.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import com.lorlaro.sport.modules.login.beans.SmartRoomXinliBean;
import com.lorlaro.sport.modules.main.beans.HealthAssessmentHomeBean;
import com.lorlaro.sport.modules.main.beans.HealthCourseBean;
import com.lorlaro.sport.modules.main.beans.HomeRadarBean;
import com.lorlaro.sport.modules.main.beans.HomeSportTrainBean;
import com.lorlaro.sport.modules.main.beans.JizhuXunlianHomeBean;
import com.lorlaro.sport.modules.main.beans.MouthCheckBean;
import com.lorlaro.sport.modules.main.beans.SpineCheckBean;
import com.lorlaro.sport.modules.main.beans.SportBean;
import com.lorlaro.sport.modules.main.beans.SportRecordBean;
import com.lorlaro.sport.modules.main.beans.ViewFlipperBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeHealthDataResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * time is held as an unparsed string; this class fixes no format, so any date arithmetic
         * belongs to the caller.
         */
        private String time;
        /**
         * radar is declared as ArrayList, not List, so its setter accepts only an ArrayList and a
         * caller holding a plain List must copy it into one first.
         */
        private ArrayList<HomeRadarBean> radar;
        private SportBean sports;
        private SportRecordBean health_score_data;
        private List<SmartRoomXinliBean> smart_room_xl_wenjuan;
        /**
         * has_exam_form and jianyi_red_num are ints, so a missing value and a sent 0 look the same
         * to a caller; nothing here limits their range.
         */
        private int has_exam_form;
        private int jianyi_red_num;
        /**
         * shengao and tizhong are strings rather than numbers, so any arithmetic or comparison
         * needs a parse that copes with null, empty or non-numeric text.
         */
        private String shengao;
        private String tizhong;
        private HomeSportTrainBean sports_train;
        private SpineCheckBean spine_checking;
        /**
         * Both school health ids are strings stored independently; one can be set while the other
         * is null.
         */
        private String school_health_record_id;
        private String school_health_result_id;
        private List<ZhongdianBean> information_list;
        private List<HealthCourseBean> course_list;
        private List<HealthAssessmentHomeBean> xl_wenjuan;
        private List<JizhuXunlianHomeBean> health_train;
        /**
         * health_train_dynamic and metal_dynamic share the element type ViewFlipperBean, so the
         * same list-handling code can take either; they stay separate fields and are never merged
         * here.
         */
        private List<ViewFlipperBean> health_train_dynamic;
        private List<ViewFlipperBean> metal_dynamic;
        private List<SongListRemoteBean> mental_song;
        private MouthCheckBean mouth_check;
        /**
         * Points to the top-level HomeworkSportTrainBean below, which holds a count and a single
         * record rather than a list.
         */
        private HomeworkSportTrainBean homework_sport_train;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Getters return the stored references, not copies, so changing a returned list changes
         * this object's state too.
         */
        public ArrayList<HomeRadarBean> getRadar() {
            return radar;
        }

        public void setRadar(ArrayList<HomeRadarBean> radar) {
            this.radar = radar;
        }

        public SportBean getSports() {
            return sports;
        }

        public void setSports(SportBean sports) {
            this.sports = sports;
        }

        public SportRecordBean getHealth_score_data() {
            return health_score_data;
        }

        public void setHealth_score_data(SportRecordBean health_score_data) {
            this.health_score_data = health_score_data;
        }

        public List<SmartRoomXinliBean> getSmart_room_xl_wenjuan() {
            return smart_room_xl_wenjuan;
        }

        public void setSmart_room_xl_wenjuan(List<SmartRoomXinliBean> smart_room_xl_wenjuan) {
            this.smart_room_xl_wenjuan = smart_room_xl_wenjuan;
        }

        public int getHas_exam_form() {
            return has_exam_form;
        }

        public void setHas_exam_form(int has_exam_form) {
            this.has_exam_form = has_exam_form;
        }

        public int getJianyi_red_num() {
            return jianyi_red_num;
        }

        public void setJianyi_red_num(int jianyi_red_num) {
            this.jianyi_red_num = jianyi_red_num;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public HomeSportTrainBean getSports_train() {
            return sports_train;
        }

        public void setSports_train(HomeSportTrainBean sports_train) {
            this.sports_train = sports_train;
        }

        public SpineCheckBean getSpine_checking() {
            return spine_checking;
        }

        public void setSpine_checking(SpineCheckBean spine_checking) {
            this.spine_checking = spine_checking;
        }

        public String getSchool_health_record_id() {
            return school_health_record_id;
        }

        public void setSchool_health_record_id(String school_health_record_id) {
            this.school_health_record_id = school_health_record_id;
        }

        public String getSchool_health_result_id() {
            return school_health_result_id;
        }

        public void setSchool_health_result_id(String school_health_result_id) {
            this.school_health_result_id = school_health_result_id;
        }

        public List<ZhongdianBean> getInformation_list() {
            return information_list;
        }

        public void setInformation_list(List<ZhongdianBean> information_list) {
            this.information_list = information_list;
        }

        public List<HealthCourseBean> getCourse_list() {
            return course_list;
        }

        public void setCourse_list(List<HealthCourseBean> course_list) {
            this.course_list = course_list;
        }

        public List<HealthAssessmentHomeBean> getXl_wenjuan() {
            return xl_wenjuan;
        }

        public void setXl_wenjuan(List<HealthAssessmentHomeBean> xl_wenjuan) {
            this.xl_wenjuan = xl_wenjuan;
        }

        public List<JizhuXunlianHomeBean> getHealth_train() {
            return health_train;
        }

        public void setHealth_train(List<JizhuXunlianHomeBean> health_train) {
            this.health_train = health_train;
        }

        public List<ViewFlipperBean> getHealth_train_dynamic() {
            return health_train_dynamic;
        }

        public void setHealth_train_dynamic(List<ViewFlipperBean> health_train_dynamic) {
            this.health_train_dynamic = health_train_dynamic;
        }

        public List<ViewFlipperBean> getMetal_dynamic() {
            return metal_dynamic;
        }

        public void setMetal_dynamic(List<ViewFlipperBean> metal_dynamic) {
            this.metal_dynamic = metal_dynamic;
        }

        public List<SongListRemoteBean> getMental_song() {
            return mental_song;
        }

        public void setMental_song(List<SongListRemoteBean> mental_song) {
            this.mental_song = mental_song;
        }

        public MouthCheckBean getMouth_check() {
            return mouth_check;
        }

        public void setMouth_check(MouthCheckBean mouth_check) {
            this.mouth_check = mouth_check;
        }

        public HomeworkSportTrainBean getHomework_sport_train() {
            return homework_sport_train;
        }

        public void setHomework_sport_train(HomeworkSportTrainBean homework_sport_train) {
            this.homework_sport_train = homework_sport_train;
        }

    }

    /**
     * Summarises homework sport tasks as a count, total, and one SportTaskRecordBean in info;
     * nothing ties the count to info, so info may be null even when total is above 0.
     */
    public static class HomeworkSportTrainBean implements Serializable {
        private int total;
        /**
         * A single record, so only one task's state, dates and done and reach rates travel with
         * this summary.
         */
        private SportTaskRecordBean info;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public SportTaskRecordBean getInfo() {
            return info;
        }

        public void setInfo(SportTaskRecordBean info) {
            this.info = info;
        }

    }
}
