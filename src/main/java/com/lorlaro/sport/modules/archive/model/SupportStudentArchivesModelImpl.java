/*
 * supportArchives sends the SupportArchivesRequest to the archivesAddSupport URL through the
 * inherited get helper, passing the caller's listener on unchanged.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.SupportArchivesRequest;

public class SupportStudentArchivesModelImpl extends BaseModel {
    public void supportArchives(SupportArchivesRequest requestObj,
                                TransactionListener listener) {
        get(URLs.archivesAddSupport, requestObj, listener);
    }

}
