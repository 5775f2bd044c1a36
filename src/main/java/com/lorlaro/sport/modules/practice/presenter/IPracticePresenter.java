/*
 * Declares the single call that loads practices from a LoadPracticesRequest.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.modules.practice.vo.request.LoadPracticesRequest;

public interface IPracticePresenter {
    void loadPractices(LoadPracticesRequest request);
}
