package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.base.BaseRequest;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.ErrorRequest;
import com.lorlaro.sport.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.request.PracticeSubmitRequest;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.request.SimulationSubmitRequest;
import com.lorlaro.sport.modules.practice.vo.request.WeekHomeworkRequest;

/**
 * Sends each kind of answer-sheet result to its own endpoint. Most submissions use POST;
 * error-question results alone use GET. Practice submissions are routed by the request's runtime
 * type, and the reply always goes through the TransactionListener passed in.
 */
public class ScantronModelImpl extends BaseModel implements IScantronModel {

	@Override
	public void practiceSubmit(BaseRequest submitRequest, TransactionListener transactionListener) {
		// SimulationSubmitRequest is tested first. A request of neither subtype sends nothing, and
		// the listener is never handed on.
		if (submitRequest instanceof SimulationSubmitRequest) {
			post(URLs.UPLOADTESTRESULT,submitRequest, transactionListener);
		} else if (submitRequest instanceof PracticeSubmitRequest) {
			post(URLs.UPLOADPRACTICERESULT,submitRequest, transactionListener);
		}
	}

    @Override
    public void reviewSubmit(ReviewRequest reviewRequest, TransactionListener transactionListener) {
        // Same endpoint and method as ReviewSubmitModelImpl.
        post(URLs.UPLOADREVIEWRESULT,reviewRequest, transactionListener);
    }

    @Override
    public void weekHomeworkSubmit(WeekHomeworkRequest weekHomeworkSubmitRequest, TransactionListener transactionListener) {
        post(URLs.WEEKHOMEWORKTESTRESULT,weekHomeworkSubmitRequest, transactionListener);
    }

    /**
     * The only submission here sent as a GET, to errorQuestionTestResult.
     */
    @Override
    public void errorSubmit(ErrorRequest weekHomeworkSubmitRequest, TransactionListener transactionListener) {
        get(URLs.errorQuestionTestResult,weekHomeworkSubmitRequest, transactionListener);
    }

	@Override
	public void homeworkSubmit(HomeworkRequest submitRequest,
							   TransactionListener transactionListener) {
		// Posts to HOMEWORKTESTRESULT, separate from the weekly homework endpoint.
		post(URLs.HOMEWORKTESTRESULT,submitRequest, transactionListener);
	}
	@Override
	public void selfExamSubmit(BaseRequest selfExamSubmitRequest, TransactionListener transactionListener) {
		// Accepts any BaseRequest and posts it to selfErrorTestResult without checking its type.
		post(URLs.selfErrorTestResult,selfExamSubmitRequest, transactionListener);
	}
}
