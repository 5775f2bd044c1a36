/*
 * Delivers the GetNewsResponse, or a no-argument error call on failure.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetNewsResponse;

public interface GetNewsView extends IBaseView {

    void getNewsViewCallBack(GetNewsResponse response);

    void getNewsViewError();
}
