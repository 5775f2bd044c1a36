/*
 * Implements IGetCfgModel by sending the config request as a GET to the fixed config endpoint and
 * reporting the reply through the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.request.GetCfgRequest;

public class GetCfgModelImpl extends BaseModel implements IGetCfgModel {


    @Override
    public void getCfg(GetCfgRequest request, TransactionListener listener) {
        get(URLs.GETCFG, request, listener);
    }
}
