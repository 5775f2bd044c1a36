/*
 * View callback interface adding one no-argument method, setWenSuccess, to IBaseView.
 */
package com.lorlaro.sport.modules.health.response;

import com.lorlaro.sport.base.IBaseView;

public interface SetWenMusicView extends IBaseView {


    void setWenSuccess();
}
