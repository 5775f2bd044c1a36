/*
 * Holds the health question list reply: a BaseResponse whose DataBean pairs a list of questions
 * with a list of question categories. The two lists are stored side by side, and no link between
 * them is kept here.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateListBean;
import java.util.List;

public class GetHealthQuestionListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Either list is null when the reply omits it.
     */
    public static class DataBean {
        private List<HealthQuestionBean> list;
        private List<HealthQuestionCateListBean> cate_list;

        public List<HealthQuestionBean> getList() {
            return list;
        }

        public void setList(List<HealthQuestionBean> list) {
            this.list = list;
        }

        public List<HealthQuestionCateListBean> getCate_list() {
            return cate_list;
        }

        public void setCate_list(List<HealthQuestionCateListBean> cate_list) {
            this.cate_list = cate_list;
        }
    }
}
