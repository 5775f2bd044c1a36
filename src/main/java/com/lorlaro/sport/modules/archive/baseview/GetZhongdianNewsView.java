/*
 * Shares its method names with GetNewsView, but is typed for GetZhongdianNewsResponse.
 */
package com.lorlaro.sport.modules.archive.baseview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsResponse;

public interface GetZhongdianNewsView extends IBaseView {

    void getNewsViewCallBack(GetZhongdianNewsResponse response);

    void getNewsViewError();
}
