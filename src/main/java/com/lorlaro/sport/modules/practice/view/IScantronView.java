/*
 * Paired success and error callbacks for six kinds of submission: practice, review, homework,
 * weekly homework, error questions and self exam. Each success callback takes a parsed response,
 * and homework and weekly homework share HomeworkResponse. Every error callback takes no
 * arguments, so the view learns only which submission failed.
 */
package com.lorlaro.sport.modules.practice.view;

import com.lorlaro.sport.base.IBaseView;
import com.lorlaro.sport.modules.practice.vo.response.ErrorResponse;
import com.lorlaro.sport.modules.practice.vo.response.HomeworkResponse;
import com.lorlaro.sport.modules.practice.vo.response.PracticeSubmitResponse;
import com.lorlaro.sport.modules.practice.vo.response.ReviewResponse;
import com.lorlaro.sport.modules.practice.vo.response.SelfExamSubmitResponse;

public interface IScantronView extends IBaseView {

    void practiceSubmitCallback(PracticeSubmitResponse response);

    void practiceSubmitError();

    void reviewSubmitCallback(ReviewResponse response);

    void reviewSubmitError();

    void homeworkSubmitCallback(HomeworkResponse response);

    void homeworkSubmitError();

    void weekHomeworkSubmitCallback(HomeworkResponse response);

    void weekHomeworkSubmitError();

    void errorSubmitCallback(ErrorResponse response);

    void errorSubmitError();

    void selfExamSubmitCallback(SelfExamSubmitResponse response);

    void selfExamSubmitError();
}
