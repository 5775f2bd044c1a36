/*
 * View callbacks for the encyclopedia list load: a GetBaikeResponse on success, or an
 * argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;

/**
 * 获取百科知识
 */
public interface GetBaikeListView extends IBaseView {

    void getBaikeListCallBack(GetBaikeResponse response);

    void getBaikeListError();
}
