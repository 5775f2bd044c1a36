/*
 * Implements IDetailModel by handing the RegistRequest to the inherited post helper at
 * URLs.REGIST, leaving all result handling to the supplied listener.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.login.vo.request.RegistRequest;

public class DetailModelImpl extends BaseModel implements IDetailModel {
    @Override
    public void done(RegistRequest request, TransactionListener listener) {
        post(URLs.REGIST, request, listener);
    }
}
