/*
 * Loads practice questions with a GET to QUESTIONPRACTICE, and the listener passed in receives the
 * reply.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.LoadPracticesRequest;

public class PracticeModelImpl extends BaseModel implements IPracticeModel {
	/**
	 * Needs an IBaseView, which is passed on to BaseModel's constructor.
	 */
	public PracticeModelImpl(IBaseView mIBaseView) {
		super(mIBaseView);
	}

	/**
	 * Forwards the request unchanged; the listener gets the outcome.
	 */
	@Override
	public void loadPractices(LoadPracticesRequest loadPracticesRequest,	TransactionListener transactionListener) {
		get(URLs.QUESTIONPRACTICE, loadPracticesRequest, transactionListener);
	}

}
