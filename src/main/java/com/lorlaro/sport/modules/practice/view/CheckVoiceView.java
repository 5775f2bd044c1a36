/*
 * Callbacks for a voice check: a parsed response or an error, each with a tag object passed back.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.CheckVoiceResponse;

public interface CheckVoiceView extends IBaseView {

    void checkVoiceCallBack(CheckVoiceResponse response,Object tag);

    void checkVoiceError(Object tag);
}
