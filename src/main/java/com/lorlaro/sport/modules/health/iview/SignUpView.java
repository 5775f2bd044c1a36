/*
 * Extends IBaseView with a SignUpResponse callback and a no-argument error callback.
 */
package com.lorlaro.sport.modules.health.iview;

import com.lorlaro.sport.base.IBaseView;

public interface SignUpView extends IBaseView {

    void signUpCallback(SignUpResponse response);

    void signUpError();
}
