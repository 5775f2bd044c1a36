/*
 * Contract for loading configuration; the result reaches the view, not the caller.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.modules.personal.vo.request.GetCfgRequest;

public interface IGetCfgPresenter {
    void getCfg(GetCfgRequest request);
}
