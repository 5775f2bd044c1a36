/*
 * Extends IBaseView with a success callback taking a GetRandomMusicResponse and an error callback
 * that passes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetRandomMusicResponse;

public interface GetRandomMusicView extends IBaseView {
    void getRandomMusicViewSuccess(GetRandomMusicResponse response);

    void getRandomMusicViewError();

}
