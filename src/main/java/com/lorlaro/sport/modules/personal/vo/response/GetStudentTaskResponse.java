/*
 * Holds the task screen's reply under data: an int jkd_num, lists of novice tasks, daily tasks,
 * gifts and medals, and one SignDataBean. Every nested type exposes getters only, so values are
 * read-only once filled, and each list or object may be null while ints read 0. Novice and daily
 * tasks each carry a ScoreBean for their reward.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MedalConfigBean;
import com.lorlaro.sport.modules.personal.beans.DuihuanBean;

import java.util.List;

/**
 * getStudentTask: the caller's bean total, novice and daily bean tasks, sign-in streak, gifts of
 * the mall and medals.
 */
public class GetStudentTaskResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int jkd_num;
        private List<NoviceTaskBean> novice_task;
        private List<DailyTaskBean> daily_task;
        private SignDataBean sign_data;
        private List<DuihuanBean> gift_list;
        private List<MedalConfigBean> medal_list;

        public int getJkd_num() {
            return jkd_num;
        }

        public List<NoviceTaskBean> getNovice_task() {
            return novice_task;
        }

        public List<DailyTaskBean> getDaily_task() {
            return daily_task;
        }

        public SignDataBean getSign_data() {
            return sign_data;
        }

        public List<DuihuanBean> getGift_list() {
            return gift_list;
        }

        public List<MedalConfigBean> getMedal_list() {
            return medal_list;
        }

        /** A task's reward: num beans each time, at most max_num (share_num for plan/training tasks), after condition. */
        public static class ScoreBean {
            /**
             * All reward fields are strings, so arithmetic needs a parse that handles null or
             * non-numeric text; Integer.parseInt throws NumberFormatException on either.
             */
            private String num;
            private String max_num;
            private String share_num;
            private String condition;

            public String getNum() {
                return num;
            }

            public String getMax_num() {
                return max_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public String getCondition() {
                return condition;
            }
        }

        public static class NoviceTaskBean {
            private String point;
            private int status;
            /**
             * Novice tasks report completion in completed, while daily tasks use complete plus a
             * num count, so code for one type cannot read the other through the same getter.
             */
            private int completed;
            private ScoreBean score;

            public String getPoint() {
                return point;
            }

            public int getStatus() {
                return status;
            }

            public int getCompleted() {
                return completed;
            }

            public ScoreBean getScore() {
                return score;
            }
        }

        public static class DailyTaskBean {
            private String point;
            private int status;
            /**
             * num and complete are separate ints; nothing here keeps complete within num or
             * derives one from the other.
             */
            private int num;
            private int complete;
            private ScoreBean score;

            public String getPoint() {
                return point;
            }

            public int getStatus() {
                return status;
            }

            public int getNum() {
                return num;
            }

            public int getComplete() {
                return complete;
            }

            public ScoreBean getScore() {
                return score;
            }
        }

        public static class SignDataBean {
            private int sign_count;
            /**
             * sign_count and today_sign are plain ints with no range check; an unset value reads
             * 0.
             */
            private int today_sign;

            public int getSign_count() {
                return sign_count;
            }

            public int getToday_sign() {
                return today_sign;
            }
        }
    }
}
