/*
 * Loads exercise advice that carries no personal data, through one GET to
 * URLs.getStudentTijianAdviceList with parameters from a GetStudentAdviceRequest.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.main.vo.request.GetStudentAdviceRequest;

/**
 * 加载锻炼建议 （不带数据）
 */

public class GetStudentAdviceModelImpl extends BaseModel {

    public void getStudentAdviceData(GetStudentAdviceRequest getStudentAdviceRequest, TransactionListener transactionListener){
        get(URLs.getStudentTijianAdviceList,getStudentAdviceRequest,transactionListener);
    }

}
