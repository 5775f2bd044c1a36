/*
 * Request layer for a student's abnormal health results: fetching error info and the error list,
 * uploading error info, and reading a child result. Only uploadStudentHealthErrorInfo goes through
 * post; the others use get with their own request types.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetHealthErrorRecordRequest;
import com.lorlaro.sport.modules.health.request.GetStudentHealthErrorProjectRequest;
import com.lorlaro.sport.modules.health.request.GetXinliChildResultInfoRequest;
import com.lorlaro.sport.modules.health.request.UploadErrorRequest;

public class GetStudentErrorModel extends BaseModel {
    public void getStudentHealthErrorInfo(GetStudentHealthErrorProjectRequest mhealthInfoRequest, TransactionListener listener) {
        this.get(URLs.getStudentHealthErrorInfo, mhealthInfoRequest, listener);
    }

    public void uploadStudentHealthErrorInfo(UploadErrorRequest request, TransactionListener listener) {
        this.post(URLs.uploadStudentHealthErrorInfo, request, listener);
    }

    /**
     * Its request type comes from the archive module's vo package, while the other three methods
     * take types from health.request.
     */
    public void getStudentHealthErrorList(GetHealthErrorRecordRequest request, TransactionListener listener) {
        this.get(URLs.getStudentHealthErrorList, request, listener);
    }

    /**
     * Sends GetXinliChildResultInfoRequest to the getStudentWenChildResultInfo endpoint through
     * get.
     */
    public void getStudentWenChildResultInfo(GetXinliChildResultInfoRequest request, TransactionListener listener) {
        this.get(URLs.getStudentWenChildResultInfo, request, listener);
    }

}
