/*
 * Contract for loading configuration; GetCfgModelImpl fulfils it with a GET and reports through
 * the listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.personal.vo.request.GetCfgRequest;

public interface IGetCfgModel {
    void getCfg(GetCfgRequest request, TransactionListener listener);
}
