/*
 * Contract for question actions made during testing: adding or removing a collection mark and
 * deleting an error question.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.sport.modules.practice.vo.request.DelErrorQuestionRequest;

public interface ITestingModel {
	/**
	 * Both collection calls take the same request type.
	 */
	void questionCollection(CollectionRequest collectionRequest, TransactionListener transactionListener);
	void questionCancelCollecction(CollectionRequest collectionRequest, TransactionListener transactionListener);
	/**
	 * Removes a question from the error list.
	 */
	void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest, TransactionListener transactionListener);

}
