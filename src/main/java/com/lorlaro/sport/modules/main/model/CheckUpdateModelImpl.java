/*
 * Implements ICheckUpdateModel by sending a GET to whatever URL the caller passes as from; there
 * is no fixed endpoint.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;

public class CheckUpdateModelImpl extends BaseModel implements ICheckUpdateModel {
    @Override
    public void checkUpdate(String from, TransactionListener transactionListener) {
        get(from, transactionListener);
    }
}
