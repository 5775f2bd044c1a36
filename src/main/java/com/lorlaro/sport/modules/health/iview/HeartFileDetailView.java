/*
 * Extends IBaseView with a callback taking a HeartFilesDetailResponse and an error callback that
 * carries a String rather than nothing.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartFilesDetailResponse;

public interface HeartFileDetailView extends IBaseView {
    void getHeartFilesDetailCallBack(HeartFilesDetailResponse response);

    void getHeartFilesDetailError(String error);
}
