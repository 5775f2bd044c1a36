/*
 * Model contract for submitting a RegistRequest; the method returns void, so any result reaches
 * the caller only through the TransactionListener.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.vo.request.RegistRequest;

public interface IDetailModel {
    /**
     * 详细的注册
     *
     * @param request
     * @param listener
     */
    void done(RegistRequest request, TransactionListener listener);
}
