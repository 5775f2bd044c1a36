/*
 * View contract with two overloads of doneCallback, and Java picks one by the static type of the
 * response passed.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.PRegistResponse;
import com.lorlaro.sport.modules.login.vo.response.RegistResponse;

public interface IDetailView extends IBaseView {

    void doneCallback(RegistResponse response);

    /**
     * A bare null argument matches both overloads and will not compile without a cast to one
     * response type.
     */
    void doneCallback(PRegistResponse response);
}
