/*
 * Carries only a list of ChangeJkdRecordBean under data, with no page number or total; a reader
 * goes getData().getList() and must allow either step to be null.
 */
package com.lorlaro.sport.modules.personal.vo.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.personal.beans.ChangeJkdRecordBean;

import java.util.List;

/**
 * One page of the caller's bean log (getStudentJkdLog).
 */
public class GetStudentJkdRecordResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ChangeJkdRecordBean> list;

        public List<ChangeJkdRecordBean> getList() {
            return list;
        }
    }
}
