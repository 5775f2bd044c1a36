/*
 * Loads the student health index with a parameterless GET to URLs.getStudentHealthIndex.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

public class GetHomeHealthDataModelImpl extends BaseModel {

    public void getHomeHealthData(TransactionListener transactionListener){
        get(URLs.getStudentHealthIndex, transactionListener);
    }
}
