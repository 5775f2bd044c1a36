/*
 * getJkdNum sends the GetJkdNumRequest to the getJkdNum URL through the inherited get helper,
 * passing the caller's listener on.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumRequest;

public class GetJkdNumModel extends BaseModel {
    public void getJkdNum(GetJkdNumRequest requestObj,
                          TransactionListener listener) {
        get(URLs.getJkdNum, requestObj, listener);
    }
}
