/*
 * Generates a self-test paper by posting a CreatExamRequest to the creatSelfExam endpoint, and the
 * reply goes to the listener passed in.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.CreatExamRequest;

/**
 *   生成自测 实卷
 */

public class CreateExamModelImpl extends BaseModel {

    /**
     * Uses POST, unlike the GET lookups elsewhere in this package.
     */
    public void createHomework(CreatExamRequest creatExamRequest, TransactionListener transactionListener) {
        post(URLs.creatSelfExam, creatExamRequest, transactionListener);
    }

}
