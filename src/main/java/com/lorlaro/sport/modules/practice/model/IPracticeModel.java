/*
 * Contract for loading practice questions, with results handed to a TransactionListener.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.vo.request.LoadPracticesRequest;

public interface IPracticeModel {
	/**
	 * PracticeModelImpl fulfils this with a GET.
	 */
	void loadPractices(LoadPracticesRequest loadPracticesRequest, TransactionListener transactionListener);
}
