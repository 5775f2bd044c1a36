/*
 * View callbacks for an e-book test: the parsed EBookTestResponse on success, a bare error signal.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.EBookTestResponse;

public interface IEBookTestView extends IBaseView {
    void getEBookTest( EBookTestResponse response);

    void getEBookTestError();
}
