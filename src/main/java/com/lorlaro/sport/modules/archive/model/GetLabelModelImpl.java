/*
 * getLabel sends the GrowLabelRequest to the getArchivesFilterTag URL constant through the
 * inherited get helper with the caller's listener.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GrowLabelRequest;

public class GetLabelModelImpl extends BaseModel {
    public void getLabel(GrowLabelRequest request, TransactionListener listener) {
        get(URLs.getArchivesFilterTag, request, listener);
    }
}
