/*
 * View callbacks for a collect request: a BaseResponse on success, or an argument-less error.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

/**
 * 师生收藏百科
 */
public interface CollectBaikeView extends IBaseView {

    void collectBaikeCallback(BaseResponse response);

    void collectBaikeError();
}
