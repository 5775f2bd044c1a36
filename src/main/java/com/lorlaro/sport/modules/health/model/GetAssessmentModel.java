/*
 * Request layer for spine health checks, covering the record list, the index, uploading a check, a
 * record result, the disease plan and completing a plan video. Every method forwards the caller's
 * listener to the inherited get helper, and none uses post. Only spineHealthCheckingIndex sends no
 * request object; each of the others passes its own request type. The class declares no fields, so
 * one call's result never depends on another call made through this model.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.CompleteVideoTaskRequest;
import com.lorlaro.sport.modules.health.request.GetAssessmentResultRequest;
import com.lorlaro.sport.modules.health.request.GetMyAssessmentRequest;
import com.lorlaro.sport.modules.health.request.GetspineVideoPlanRequest;
import com.lorlaro.sport.modules.health.request.UploadAssessmentRequest;

public class GetAssessmentModel extends BaseModel {

    public void getMyAssessment(GetMyAssessmentRequest myAssessmentRequest, TransactionListener listener) {
        this.get(URLs.spineHealthCheckingRecordList, myAssessmentRequest, listener);
    }

    public void spineHealthCheckingIndex(TransactionListener listener) {
        this.get(URLs.spineHealthCheckingIndex, listener);
    }

    public void spineHealthCheckingUpload(UploadAssessmentRequest uploadAssessmentRequest, TransactionListener listener) {
        // The upload also goes through get, with UploadAssessmentRequest passed as the request
        // argument.
        this.get(URLs.spineHealthCheckingUpload, uploadAssessmentRequest, listener);
    }

    public void spineHealthCheckingRecordResult(GetAssessmentResultRequest getAssessmentResultRequest, TransactionListener listener) {
        this.get(URLs.spineHealthCheckingRecordResult, getAssessmentResultRequest, listener);
    }

    public void spineHealthCheckingDiseasePlan(GetspineVideoPlanRequest getspineVideoPlanRequest, TransactionListener listener) {
        this.get(URLs.spineHealthCheckingDiseasePlan, getspineVideoPlanRequest, listener);
    }

    public void spineHealthCheckingDiseasePlanVedioComplete(CompleteVideoTaskRequest completeVideoTaskRequest, TransactionListener listener) {
        // Sends CompleteVideoTaskRequest to the spineHealthCheckingDiseasePlanVedioComplete
        // endpoint, keeping the constant's name as it is declared in URLs.
        this.get(URLs.spineHealthCheckingDiseasePlanVedioComplete, completeVideoTaskRequest, listener);
    }

}
