/*
 * Creates an archive: createArchives sends the CreateArchivesRequest to the createArchives URL
 * through the inherited post helper, not the get helper.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.CreateArchivesRequest;

public class CreateArchivesModelImpl extends BaseModel {
    public void createArchives(CreateArchivesRequest request, TransactionListener listener) {
        post(URLs.createArchives, request, listener);
    }
}
