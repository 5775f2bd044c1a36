/*
 * Callbacks for a testing screen. Collecting and uncollecting a question both deliver a
 * CollectionResponse, and deleting an error question delivers a DelErrorQuestionResponse.
 * singleTestResultError reports a failure without detail.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.CollectionResponse;
import com.lorlaro.sport.modules.practice.vo.response.DelErrorQuestionResponse;

public interface ITestingView extends IBaseView {
    void questionCollectionCallback(CollectionResponse response);

    void delErrorQuestionCallback(DelErrorQuestionResponse response);

    void questionCancleCollectionCallback(CollectionResponse response);

    void singleTestResultError();
}
