/*
 * Three calls for student mouth self-check records: submit is sent with POST, while detail and
 * list use GET. All three take raw string maps, so callers choose the parameter keys.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

import java.util.Map;

public class ZNKQModeImpl extends BaseModel {
    /**
     * Only the submission uses post; the two read calls below use get.
     */
    public void submitStudentSelfCheckMouth(Map<String, String> map, TransactionListener listener) {
        post(URLs.submitStudentSelfCheckMouth, map, listener);
    }

    public void getStudentSelfCheckMouthDetail(Map<String, String> map, TransactionListener listener) {
        get(URLs.getStudentSelfCheckMouthDetail, map, listener);
    }

    public void getStudentSelfCheckMouthList(Map<String, String> map, TransactionListener listener) {
        get(URLs.getStudentSelfCheckMouthList, map, listener);
    }
}
