/*
 * Single-callback view contract through which a caller hands back a CompatibleStudentNoResponse.
 */
package com.lorlaro.sport.modules.login.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.login.vo.response.CompatibleStudentNoResponse;

public interface IBindStudentNoView extends IBaseView {
    void bindStudentNoCallBack(CompatibleStudentNoResponse compatibleStudentNoResponse);
}
