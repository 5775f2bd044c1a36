/*
 * Extends IBaseView with a callback taking a HeartFilesListResponse and a second method whose
 * String parameter is named error.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;

public interface HeartFileListView extends IBaseView {
    void getHeartFilesListCallBack(HeartFilesListResponse response);

    void getHeartFilesList(String error);
}
