/*
 * Extends IBaseView with a success callback taking a GetMusicWenResponse and an error callback
 * with no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;

public interface GetMusicWenView extends IBaseView {
    void getMusicWenSuccsee(GetMusicWenResponse response);

    void getMusicWenError();

}
