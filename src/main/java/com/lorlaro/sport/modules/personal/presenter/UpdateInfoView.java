/*
 * View callbacks for the profile-update result: a parsed response on success, or a bare error
 * signal.
 */
package com.lorlaro.sport.modules.personal.presenter;

import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.IBaseView;

public interface UpdateInfoView extends IBaseView{

  void updateSuccessCallback(BaseResponse response);

  void updateSuccessError();
}
