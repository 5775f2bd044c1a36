/*
 * Callback contract for a view that gets either a CompatibleStudentAccountResponse or a bare error
 * signal that carries no details.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentAccountResponse;

public interface CompatibleStudentAccountView extends IBaseView {
    void compatibleStudentAccount(CompatibleStudentAccountResponse response);

    void compatibleStudentAccountError();
}
