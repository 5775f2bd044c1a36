/*
 * Minimal view contract whose only added method, next, takes and returns nothing.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;

public interface ISwitchFragmentView extends IBaseView {

    void next();
}
