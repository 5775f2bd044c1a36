/*
 * Response for a question's detail: a DataBean holding the question, its answers as a list, and a
 * header answer. The question and each answer share the HealthQuestionDetailBean type. Every field
 * is reached through a getter and setter that only read or write it.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionDetailBean;

import java.util.List;

public class HQDetailResponse extends BaseResponse {

    /**
     * Null until setData runs, so getData().getQuestion() throws a NullPointerException if data
     * was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private HealthQuestionDetailBean question;
        private List<HealthQuestionDetailBean> answer_list;
        private HeaderAnswerBean header_answer;


        public HealthQuestionDetailBean getQuestion() {
            return question;
        }

        public void setQuestion(HealthQuestionDetailBean question) {
            this.question = question;
        }

        public List<HealthQuestionDetailBean> getAnswer_list() {
            return answer_list;
        }

        public void setAnswer_list(List<HealthQuestionDetailBean> answer_list) {
            this.answer_list = answer_list;
        }

        public HeaderAnswerBean getHeader_answer() {
            return header_answer;
        }

        public void setHeader_answer(HeaderAnswerBean header_answer) {
            this.header_answer = header_answer;
        }

        /**
         * Declares no fields, so header_answer exposes no values through this class.
         */
        public static class HeaderAnswerBean {
        }
    }
}
