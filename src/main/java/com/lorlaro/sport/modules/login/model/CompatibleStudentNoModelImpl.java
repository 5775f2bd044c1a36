/*
 * Sends a CompatibleStudentNoRequest through the inherited get helper to
 * URLs.compatibleBindSystemNo. The view given at construction is handed to BaseModel, and the
 * supplied listener receives the outcome.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.CompatibleStudentNoRequest;

public class CompatibleStudentNoModelImpl extends BaseModel {
    public CompatibleStudentNoModelImpl(IBaseView iBaseView) {
        super(iBaseView);
    }

    public void compatibleStudentNo(CompatibleStudentNoRequest request, TransactionListener listener) {
        get(URLs.compatibleBindSystemNo, request, listener);
    }
}
