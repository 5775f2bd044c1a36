/*
 * Declares adding a question to the collection and cancelling that collection, both from a
 * CollectionRequest.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.modules.practice.vo.request.CollectionRequest;

public interface ITestingPresenter {
    void questionCollection(CollectionRequest request);

    void questionCancelCollecction(CollectionRequest request);
}
