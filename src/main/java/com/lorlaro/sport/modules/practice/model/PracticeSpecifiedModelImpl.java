/*
 * Loads a specified practice set with a GET to GETSPECIALQUESTION and hands the response to the
 * listener passed in.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

/**
 * 抽查试题 model层实现类
 */

public class PracticeSpecifiedModelImpl extends BaseModel implements IPracticeSpecifiedModel {
	/**
	 * Must be built with an IBaseView, which goes to BaseModel, unlike the no-argument models
	 * here.
	 */
	public PracticeSpecifiedModelImpl(IBaseView mIBaseView) {
		super(mIBaseView);
	}

	/**
	 * Passes the request straight through; the endpoint is fixed.
	 */
	@Override
	public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest, TransactionListener transactionListener) {
		get(URLs.GETSPECIALQUESTION, loadSpecifiedPracticeRequest, transactionListener);
	}
}
