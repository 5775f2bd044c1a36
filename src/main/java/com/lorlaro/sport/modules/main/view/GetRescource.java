/*
 * Callbacks a view implements to receive the resource lookup result, or to learn that it failed.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetResouceResponse;

public interface GetRescource extends IBaseView {
    void getRecourceCallBack(GetResouceResponse response);

    void getRecourceError();
}
