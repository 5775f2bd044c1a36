/*
 * Wraps the student health-plan calls, each a single request to the inherited get or post helper
 * with its own URL constant. There is a parameterless list call, then target update, detail,
 * completion, record and task deletion calls keyed by their request objects. No state is kept
 * between calls.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanRequest;
import com.lorlaro.sport.modules.archive.vo.DelPlanTaskRequest;
import com.lorlaro.sport.modules.archive.vo.GetHPRecordRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailRequest;
import com.lorlaro.sport.modules.archive.vo.UpdateStudentHeanthNewTargetRequest;

public class GetCustomHealthPlanModel extends BaseModel {
    public void getCustomHealthPlanList(TransactionListener listener) {
        get(URLs.getStudentHealthPlanList, listener);
    }

    /**
     * The only method here that uses the post helper; every other method goes through get.
     */
    public void updateStudentHealthPlanTarget(UpdateStudentHeanthNewTargetRequest requestObj, TransactionListener listener) {
        post(URLs.updateStudentHealthPlanTarget, requestObj, listener);
    }

    public void getStudentHealthPlanDetail(GetHealthPlanDetailRequest requestObj, TransactionListener listener) {
        get(URLs.getStudentHealthPlanDetail, requestObj, listener);
    }

    public void completeStudentHealthPlan(CompleteHealthPlanRequest requestObj, TransactionListener listener) {
        get(URLs.completeStudentHealthPlan, requestObj, listener);
    }

    /**
     * Sends a GetHPRecordRequest to the getStudentHealthPlanTZRecord URL; the record kind is fixed
     * by that constant.
     */
    public void getStudentHealthPlanTZRecord(GetHPRecordRequest requestObj, TransactionListener listener) {
        get(URLs.getStudentHealthPlanTZRecord, requestObj, listener);
    }

    public void delStudentHealthPlanTask(DelPlanTaskRequest requestObj, TransactionListener listener) {
        get(URLs.delStudentHealthPlanTask, requestObj, listener);
    }
}
