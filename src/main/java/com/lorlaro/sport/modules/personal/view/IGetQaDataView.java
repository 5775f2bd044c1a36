/*
 * Callback pair: success receives a QaDataResponse, and the error method carries no arguments.
 */
package com.lorlaro.sport.modules.personal.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.personal.vo.response.QaDataResponse;

public interface IGetQaDataView extends IBaseView{
    void getQaDataCallBack(QaDataResponse qaDataResponse);
    void getQaDataError();
}
