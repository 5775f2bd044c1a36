/*
 * Wraps one page of spine assessment records as a list of AssessmentListBean items. The reply
 * carries no count or page size, so callers judge any paging from the list itself.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.AssessmentListBean;

import java.util.List;

/**
 * spineHealthCheckingRecordList: the student's spine assessments, one page.
 */
public class MyAssessmentListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AssessmentListBean> list;

        public List<AssessmentListBean> getList() {
            return list;
        }
    }
}
