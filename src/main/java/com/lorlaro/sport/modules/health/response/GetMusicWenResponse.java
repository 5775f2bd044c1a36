/*
 * Carries a music plan as two lists: student_factor names the factors, and day_list holds the plan
 * days for the one factor requested. Each DayListBean groups its songs with done and total
 * counters and a last_time stamp. Only done and last_time have setters, so a day's progress can be
 * changed in place while total and list stay read-only.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.SongListRemoteBean;
import com.lorlaro.sport.modules.health.bean.StudentFactorBean;

import java.io.Serializable;
import java.util.List;

/**
 * getStudentWenResultSongs: the music plan recommended by a mental-health result: its factors and,
 * for the factor asked (wsf_id), the plan days with their songs and how many are done.
 */
public class GetMusicWenResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<StudentFactorBean> student_factor;
        private List<DayListBean> day_list;

        public List<StudentFactorBean> getStudent_factor() {
            return student_factor;
        }

        public List<DayListBean> getDay_list() {
            return day_list;
        }

        public static class DayListBean implements Serializable {
            /**
             * done counts finished songs out of total; for example done 3 with total 5 leaves 2 to
             * play. Both read 0 when not assigned.
             */
            private int done;
            private int total;
            /**
             * Kept as a String and never parsed here; its format is whatever the reply sent.
             */
            private String last_time;
            private List<SongListRemoteBean> list;

            public int getDone() {
                return done;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public int getTotal() {
                return total;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public List<SongListRemoteBean> getList() {
                return list;
            }
        }
    }
}
