/*
 * Wraps the page as a list of MyHeartAssessmentBean items with no count or page size, so this
 * reply alone does not tell callers whether more pages exist.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.health.bean.MyHeartAssessmentBean;

import java.util.List;

/**
 * The student's finished mental-health assessments, one page.
 */
public class HeartHealthAssessRecordListResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MyHeartAssessmentBean> list;

        public List<MyHeartAssessmentBean> getList() {
            return list;
        }
    }
}
