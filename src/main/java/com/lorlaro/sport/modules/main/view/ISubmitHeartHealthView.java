/*
 * Callbacks SubmitHeartHealthPresenter drives: the parsed GetWenjuanResultResponse after a
 * submission, or an argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;

/**
 * 提交健康体侧结果接口
 */
public interface ISubmitHeartHealthView extends IBaseView {
    void submitHeartHealthCallback(GetWenjuanResultResponse response);
    void submitHeartHealthError();
}
