/*
 * Contract for loading a specified practice set; PracticeSpecifiedModelImpl fulfils it with a GET
 * to GETSPECIALQUESTION.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

/**
 * 抽查试题 model层
 */

public interface IPracticeSpecifiedModel {
	void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest, TransactionListener transactionListener);
}
