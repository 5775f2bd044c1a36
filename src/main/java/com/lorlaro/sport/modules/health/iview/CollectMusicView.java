/*
 * Extends IBaseView with a callback receiving a plain BaseResponse and an error callback that
 * takes no arguments.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface CollectMusicView extends IBaseView {
    void collectMusicError();

    void collectMusicSuccess(BaseResponse response);
}
