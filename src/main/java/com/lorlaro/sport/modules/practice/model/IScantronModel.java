/*
 * Contract for submitting answer-sheet results for each kind of test: practice or simulation,
 * review, weekly homework, error questions, homework and self-exam. Each kind has its own request
 * type and a TransactionListener for the reply.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseRequest;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.modules.practice.vo.request.ErrorRequest;
import com.lorlaro.sport.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.request.WeekHomeworkRequest;

public interface IScantronModel {
	/**
	 * Takes the base request type because the implementation chooses the endpoint from the runtime
	 * subtype.
	 */
	void practiceSubmit(BaseRequest submitRequest, TransactionListener transactionListener);
	void reviewSubmit(ReviewRequest reviewRequest, TransactionListener transactionListener);
	void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkSubmitRequest, TransactionListener transactionListener);
	void errorSubmit(ErrorRequest weekHomeworkSubmitRequest, TransactionListener transactionListener);

    void homeworkSubmit(HomeworkRequest submitRequest, TransactionListener transactionListener);

	/**
	 * Also takes any BaseRequest, with no subtype dispatch.
	 */
	void selfExamSubmit(BaseRequest selfExamSubmitRequest, TransactionListener transactionListener);

}
