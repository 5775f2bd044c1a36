/*
 * Holds a server result bean of integer counts, gold amounts and accuracy values. Both the data
 * field and the bean's fields are private, so callers reach them only through their getters and
 * setters.
 */
package com.lorlaro.sport.modules.practice.vo.response;

import com.lorlaro.sport.base.CallbackBaseResponse;

/*
* done 完成题目数
* correct 答对题目数
* add_gold 逸贝，如果没有则为0
* */
public class UploadDelErrorResponse extends CallbackBaseResponse {

    /**
     * Stays null until setData assigns it or a deserializer fills it, so callers of getData must
     * allow for null.
     */
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * mine_gold_num is an int here but a String in ReviewResponse's bean, so a non-numeric value
     * for it cannot be read into this type.
     */
    public static class DataBean {
        private int correct;
        private int add_gold;
        private int mine_gold_num;
        private int done;
        private int question_accuracy;
        private int pass_accuracy;

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public int getAdd_gold() {
            return add_gold;
        }

        public void setAdd_gold(int add_gold) {
            this.add_gold = add_gold;
        }

        public int getMine_gold_num() {
            return mine_gold_num;
        }

        public void setMine_gold_num(int mine_gold_num) {
            this.mine_gold_num = mine_gold_num;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public int getQuestion_accuracy() {
            return question_accuracy;
        }

        public void setQuestion_accuracy(int question_accuracy) {
            this.question_accuracy = question_accuracy;
        }

        public int getPass_accuracy() {
            return pass_accuracy;
        }

        public void setPass_accuracy(int pass_accuracy) {
            this.pass_accuracy = pass_accuracy;
        }
    }
}
