/*
 * View callbacks for a questionnaire result load: a GetWenjuanResultResponse on success, or an
 * argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;

/**
 * 获取师生健康体测问卷结果
 */
public interface GetStudentWenjuanView extends IBaseView {
    void getWenjuanResultCallback(GetWenjuanResultResponse response);
    void getWenjuanResultError();
}
