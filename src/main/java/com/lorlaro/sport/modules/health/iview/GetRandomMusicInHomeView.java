/*
 * Extends IBaseView with a single callback taking a GetRandomMusicInHomeResponse; no error
 * callback is declared.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetRandomMusicInHomeResponse;

public interface GetRandomMusicInHomeView extends IBaseView {
    void getRandomMusicInHome(GetRandomMusicInHomeResponse response);
}
