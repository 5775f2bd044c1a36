/*
 * Holds the result of a review test. The data bean carries gold figures, several accuracy values
 * and a nested object read from the JSON key "return" that has explanation text and a score.
 * Callers read these through plain getters and setters.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;
import com.google.gson.annotations.SerializedName;

/*复习*/
public class ReviewResponse extends CallbackBaseResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike the int fields beside it, this total is a String, so callers must parse it before
         * doing any arithmetic.
         */
        public String mine_gold_num;//用户我的逸贝总额
        public int add_gold_num;//当前逸贝添加数量
        public int avg_accuracy;//测试平均正确率
        public int correct;//本次测试正确率
        public int pass_accuracy;//通关正确率
        public int question_accuracy;//上次测试正确率

        /**
         * The JSON key "return" is a Java keyword, so Gson's SerializedName maps it onto returnX.
         * The field can be renamed, but the annotation value must stay "return".
         */
        @SerializedName("return")
        private ReturnBean returnX;


        public String getMine_gold_num() {
            return mine_gold_num;
        }

        public void setMine_gold_num(String mine_gold_num) {
            this.mine_gold_num = mine_gold_num;
        }

        public int getAdd_gold_num() {
            return add_gold_num;
        }

        public void setAdd_gold_num(int add_gold_num) {
            this.add_gold_num = add_gold_num;
        }

        public int getAvg_accuracy() {
            return avg_accuracy;
        }

        public void setAvg_accuracy(int avg_accuracy) {
            this.avg_accuracy = avg_accuracy;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public int getPass_accuracy() {
            return pass_accuracy;
        }

        public void setPass_accuracy(int pass_accuracy) {
            this.pass_accuracy = pass_accuracy;
        }

        public int getQuestion_accuracy() {
            return question_accuracy;
        }

        public void setQuestion_accuracy(int question_accuracy) {
            this.question_accuracy = question_accuracy;
        }

        public ReturnBean getReturnX() {
            return returnX;
        }

        public void setReturnX(ReturnBean returnX) {
            this.returnX = returnX;
        }


        /**
         * Only analytical and score are read from the nested object. Gson fills these private
         * fields directly by reflection, so no setter needs to run during parsing.
         */
        public static class ReturnBean {

            private String analytical;//解析
            private int score;//获得分数

            public String getAnalytical() {
                return analytical;
            }

            public void setAnalytical(String analytical) {
                this.analytical = analytical;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
