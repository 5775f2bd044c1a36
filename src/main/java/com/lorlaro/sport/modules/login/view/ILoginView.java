/*
 * View contract with one callback per request step: getYzmCallback takes a GetYzmResponse and
 * checkYzmCallback takes a CheckYzmResponse.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.CheckYzmResponse;
import com.lorlaro.sport.modules.login.vo.response.GetYzmResponse;

public interface ILoginView extends IBaseView {

    void getYzmCallback(GetYzmResponse getYzmResponse);

    void checkYzmCallback(CheckYzmResponse checkYzmResponse);
}
