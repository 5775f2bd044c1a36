/*
 * Fetches archive labels with a parameterless call to the inherited get helper on the label URL,
 * passing the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;

public class ArchivesLabelModelImpl extends BaseModel {
    public void getArchivesLabel(TransactionListener listener) {
        get(URLs.GETARCHIVESLABEL, listener);
    }
}
