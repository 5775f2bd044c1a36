/*
 * Sends question actions made during testing as GET requests: one endpoint to add a collection
 * mark, one to remove it and one to delete an error question. Each reply goes to the listener
 * passed in.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.CollectionRequest;
import com.lorlaro.sport.modules.practice.vo.request.DelErrorQuestionRequest;

public class TestingModelImpl extends BaseModel implements ITestingModel{

	/**
	 * Adds the question to the collection via QUESTIONCOLLECTION.
	 */
	@Override
	public void questionCollection(CollectionRequest collectionRequest, TransactionListener transactionListener) {
		get(URLs.QUESTIONCOLLECTION, collectionRequest, transactionListener);
	}

	/**
	 * Takes the same request type as adding, but sends it to DELQUESTIONCOLLECTION.
	 */
	@Override
	public void questionCancelCollecction(CollectionRequest collectionRequest, TransactionListener transactionListener) {
		get(URLs.DELQUESTIONCOLLECTION, collectionRequest, transactionListener);
	}

	/**
	 * Sent to DELERRORQUESTION.
	 */
	@Override
	public void delErrorQuestion(DelErrorQuestionRequest delErrorQuestionRequest, TransactionListener transactionListener) {
		get(URLs.DELERRORQUESTION, delErrorQuestionRequest, transactionListener);
	}

}
