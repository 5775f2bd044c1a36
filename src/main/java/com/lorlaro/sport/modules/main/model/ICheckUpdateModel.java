/*
 * Contract for the update check: the caller supplies the URL and a listener.
 */
package com.lorlaro.sport.modules.main.model;

import com.lorlaro.sport.common.net.TransactionListener;

public interface ICheckUpdateModel {

    public void checkUpdate(String from,TransactionListener transactionListener);
}
