/*
 * Deletes an archive: delArchive sends the DelArchivesRequest to the archive delete URL through
 * the inherited get helper, with the caller's listener.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.DelArchivesRequest;

public class DelArchivesModelImpl extends BaseModel {
    public void delArchive(DelArchivesRequest request, TransactionListener listener) {
        get(URLs.archivesDelete, request, listener);
    }
}
