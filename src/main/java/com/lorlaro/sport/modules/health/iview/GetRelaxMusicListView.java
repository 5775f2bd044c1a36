/*
 * Extends IBaseView with a callback taking a GetMusicListResponse and an error callback that
 * passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetMusicListResponse;

public interface GetRelaxMusicListView extends IBaseView {
    void getRelaxMusicList(GetMusicListResponse musicListResponse);

    void getRelaxMusicError();
}
