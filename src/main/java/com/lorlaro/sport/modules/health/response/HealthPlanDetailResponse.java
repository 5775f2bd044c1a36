/*
 * Carries one habit's day view in three parts reached by getData: TodayDataBean for today's
 * figures, bar_list as WeekSportChartBean entries for the week, and rank_list as SportPaiHangBean
 * ranking rows. TodayDataBean holds fields for every habit kind at once, run using the distance
 * group and the other habits the streak group. A field never assigned stays at 0, or null for
 * medal_img.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.SportPaiHangBean;
import com.lorlaro.sport.modules.health.weight.WeekSportChartBean;
import java.util.List;

/**
 * healthPlanProjectIndex: today's figures of one habit, its days of this week, Monday first (bar_list) and the ranking.
 */
public class HealthPlanDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private TodayDataBean today_data;
        /**
         * Index 0 is Monday and index i is i days after it; check size() before reading a given
         * index.
         */
        private List<WeekSportChartBean> bar_list;
        private List<SportPaiHangBean> rank_list;

        public TodayDataBean getToday_data() {
            return today_data;
        }

        public void setToday_data(TodayDataBean today_data) {
            this.today_data = today_data;
        }

        public List<WeekSportChartBean> getBar_list() {
            return bar_list;
        }

        public void setBar_list(List<WeekSportChartBean> bar_list) {
            this.bar_list = bar_list;
        }

        public List<SportPaiHangBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<SportPaiHangBean> rank_list) {
            this.rank_list = rank_list;
        }

        /**
         * run: distance (km), steps, pace (min/km), use_time (s), calorie; eye/tooth/relax:
         * lianxu (days in a row), leiji_num (days in all), medal. rank 0: not ranked today.
         */
        public static class TodayDataBean {
            private double distance;
            private int steps;
            /**
             * For example, a use_time of 1800 s over a distance of 5 km gives 30 min / 5 km = 6.0
             * min/km. The value is stored as given and is not computed here.
             */
            private double pace;
            /**
             * Seconds in a long, so 3725 becomes 1 h 2 min 5 s by 3725/3600 = 1, (3725%3600)/60 =
             * 2 and 3725%60 = 5.
             */
            private long use_time;
            private double calorie;
            /**
             * A caller must test for the 0 case before showing a position.
             */
            private int rank;
            private int lianxu;
            private int leiji_num;
            /**
             * Text, and null when never assigned, unlike the numeric fields, which default to 0.
             */
            private String medal_img;
            private int medalo_status;

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getSteps() {
                return steps;
            }

            public void setSteps(int steps) {
                this.steps = steps;
            }

            public double getPace() {
                return pace;
            }

            public void setPace(double pace) {
                this.pace = pace;
            }

            public long getUse_time() {
                return use_time;
            }

            public void setUse_time(long use_time) {
                this.use_time = use_time;
            }

            public double getCalorie() {
                return calorie;
            }

            public void setCalorie(double calorie) {
                this.calorie = calorie;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getLianxu() {
                return lianxu;
            }

            public void setLianxu(int lianxu) {
                this.lianxu = lianxu;
            }

            public int getLeiji_num() {
                return leiji_num;
            }

            public void setLeiji_num(int leiji_num) {
                this.leiji_num = leiji_num;
            }

            public String getMedal_img() {
                return medal_img;
            }

            public void setMedal_img(String medal_img) {
                this.medal_img = medal_img;
            }

            public int getMedalo_status() {
                return medalo_status;
            }

            public void setMedalo_status(int medalo_status) {
                this.medalo_status = medalo_status;
            }
        }
    }
}
