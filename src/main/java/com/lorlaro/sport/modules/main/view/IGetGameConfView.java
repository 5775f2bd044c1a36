/*
 * View callbacks for game configuration: a GoldPowerConfBean on success, or an argument-less error
 * signal.
 */
package com.lorlaro.sport.modules.main.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.main.beans.GoldPowerConfBean;

public interface IGetGameConfView extends IBaseView {

    void getGameConfViewCallBack(GoldPowerConfBean bean);

    void getGameConfViewError();
}
