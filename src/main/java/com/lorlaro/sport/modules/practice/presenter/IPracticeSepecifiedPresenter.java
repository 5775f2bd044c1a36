/*
 * Declares the single call that loads one specified practice from a LoadSpecifiedPracticeRequest.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

public interface IPracticeSepecifiedPresenter {
    void loadSpecifiedPractice(LoadSpecifiedPracticeRequest request);
}
