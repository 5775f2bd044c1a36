/*
 * Extends IBaseView with a success callback typed with HeartRelaxResponse, the same type
 * GetHeartRelaxView receives, plus an argument-free error callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.HeartRelaxResponse;

public interface GetCollectMusicCateListView extends IBaseView {
    void getCollectMusicCateSuccess(HeartRelaxResponse response);

    void getCollectMusicCateError();
}
