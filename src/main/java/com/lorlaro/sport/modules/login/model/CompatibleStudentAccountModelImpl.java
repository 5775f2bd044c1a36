/*
 * Sends a CompatibleStudentAccountRequest through the inherited get helper to
 * URLs.compatibleStudentAccount and passes the caller's listener on unchanged.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.CompatibleStudentAccountRequest;

public class CompatibleStudentAccountModelImpl extends BaseModel {
    /**
     * Unlike CompatibleStudentNoModelImpl, no IBaseView is handed to the base constructor.
     */
    public CompatibleStudentAccountModelImpl() {
        super();
    }


    public void compatibleStudentAccount(CompatibleStudentAccountRequest request, TransactionListener listener) {
        get(URLs.compatibleStudentAccount, request, listener);
    }
}
