/*
 * Model contract for two requests, one built from a GetYzmRequest and one from a CheckYzmRequest,
 * each reporting its outcome through the TransactionListener passed in.
 */
package com.lorlaro.sport.modules.login.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.login.vo.request.CheckYzmRequest;
import com.lorlaro.sport.modules.login.vo.request.GetYzmRequest;

public interface ILoginModel {
    void getYzm(GetYzmRequest request, TransactionListener listener);

    void check(CheckYzmRequest request, TransactionListener listener);
}
