/*
 * Request layer for heart files: the file list, a single file's detail and a report detail. Each
 * method takes its own request type and forwards it with the listener through get. The report call
 * targets the HEART_REPORT constant, not a heartFiles constant.
 */
package com.lorlaro.sport.modules.health.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.health.request.HeartFilesDetailRequest;
import com.lorlaro.sport.modules.health.request.HeartFilesListRequest;
import com.lorlaro.sport.modules.health.request.HeartReportDetailRequest;

public class GetHeartFilesModel extends BaseModel {

    public void getHeartFilesList(HeartFilesListRequest request, TransactionListener listener) {
        this.get(URLs.heartFilesList, request, listener);
    }

    public void getHeartFilesDetail(HeartFilesDetailRequest request, TransactionListener listener) {
        this.get(URLs.heartFilesDetail, request, listener);
    }

    public void getHeartReportDetail(HeartReportDetailRequest request, TransactionListener listener) {
        this.get(URLs.HEART_REPORT, request, listener);
    }

}
