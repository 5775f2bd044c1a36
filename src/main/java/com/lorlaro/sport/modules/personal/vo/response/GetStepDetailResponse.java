/*
 * Step detail reply whose DataBean carries today's steps, distance and zhifang, averages, two
 * MoreStep comparisons, and a ranking list of RankDataBean rows. The parent is BaseResponse rather
 * than CallbackBaseResponse. The response, DataBean and RankDataBean implement Serializable, so
 * the payload can travel as a serialized object. All DataBean fields are public, so callers may
 * read them directly or through the paired getters and setters.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.personal.beans.MoreStep;

import java.io.Serializable;
import java.util.List;

public class GetStepDetailResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData assigns it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Serializable only works if every field does too: serializing a DataBean also writes its
     * MoreStep objects and RankDataBean rows, so MoreStep must be serializable as well or the
     * write throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        public int today_steps;
        public int more_than;
        public double today_distance;
        public double today_zhifang;
        public double avg_steps;
        public double avg_distance;
        public double month_zhifang;
        public MoreStep more_step_data;
        public MoreStep less_step_data;
        /**
         * status, jkd_num and add_jkd_num have no getters or setters here, so they are reached
         * only as public fields.
         */
        public int status;
        public int my_rank;
        /**
         * Ranking rows are kept in the order they were given; nothing in this class sorts them by
         * their sort field.
         */
        public List<RankDataBean> rank_data;
        public int jkd_num;
        public int add_jkd_num;

        public int getToday_steps() {
            return today_steps;
        }

        public void setToday_steps(int today_steps) {
            this.today_steps = today_steps;
        }

        public int getMore_than() {
            return more_than;
        }

        public void setMore_than(int more_than) {
            this.more_than = more_than;
        }

        public double getToday_distance() {
            return today_distance;
        }

        public void setToday_distance(double today_distance) {
            this.today_distance = today_distance;
        }

        public double getToday_zhifang() {
            return today_zhifang;
        }

        public void setToday_zhifang(double today_zhifang) {
            this.today_zhifang = today_zhifang;
        }

        public double getAvg_steps() {
            return avg_steps;
        }

        /**
         * The int argument widens to double on assignment, so a value set here is always whole;
         * for example, 4321 is stored as 4321.0.
         */
        public void setAvg_steps(int avg_steps) {
            this.avg_steps = avg_steps;
        }

        public double getAvg_distance() {
            return avg_distance;
        }

        /**
         * Same int-to-double widening as setAvg_steps.
         */
        public void setAvg_distance(int avg_distance) {
            this.avg_distance = avg_distance;
        }

        public double getMonth_zhifang() {
            return month_zhifang;
        }

        /**
         * Same int-to-double widening as setAvg_steps.
         */
        public void setMonth_zhifang(int month_zhifang) {
            this.month_zhifang = month_zhifang;
        }

        public MoreStep getMore_step_data() {
            return more_step_data;
        }

        public void setMore_step_data(MoreStep more_step_data) {
            this.more_step_data = more_step_data;
        }

        public MoreStep getLess_step_data() {
            return less_step_data;
        }

        public void setLess_step_data(MoreStep less_step_data) {
            this.less_step_data = less_step_data;
        }

        public int getMy_rank() {
            return my_rank;
        }

        public void setMy_rank(int my_rank) {
            this.my_rank = my_rank;
        }

        public List<RankDataBean> getRank_data() {
            return rank_data;
        }

        public void setRank_data(List<RankDataBean> rank_data) {
            this.rank_data = rank_data;
        }

        /**
         * One ranking entry. steps is held as a String while sort is an int, so any numeric
         * comparison on steps needs parsing first.
         */
        public static class RankDataBean implements Serializable{
            private String id;
            private String m_student_id;
            private String steps;
            private int sort;
            private String name;
            private String head_img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getM_student_id() {
                return m_student_id;
            }

            public void setM_student_id(String m_student_id) {
                this.m_student_id = m_student_id;
            }

            public String getSteps() {
                return steps;
            }

            public void setSteps(String steps) {
                this.steps = steps;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }
        }
    }
}
