/*
 * Sends a BaikeUsefulRequest to the doBaikeUseful URL through the inherited get helper; the class
 * keeps no state and passes the caller's listener on unchanged.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.BaikeUsefulRequest;

public class BaikeUsefulModel extends BaseModel {
    public void baikeUseful(BaikeUsefulRequest requestObj,
                               TransactionListener listener) {
        get(URLs.doBaikeUseful, requestObj, listener);
    }
}
