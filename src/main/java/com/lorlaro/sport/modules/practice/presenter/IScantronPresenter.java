/*
 * Declares the answer-sheet submissions a presenter must handle, one method per kind: practice,
 * homework, review, weekly homework, errors and self exam.
 */
package com.lorlaro.sport.modules.practice.presenter;

import com.lorlaro.sport.base.BaseRequest;
import com.lorlaro.sport.modules.practice.vo.request.ErrorRequest;
import com.lorlaro.sport.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.request.WeekHomeworkRequest;

public interface IScantronPresenter {
    /**
     * Practice and self-exam submissions take the general BaseRequest rather than a dedicated
     * request type.
     */
    void practiceSubmit(BaseRequest request);

    void homeworkSubmit(HomeworkRequest homeworkRequest);

    void reviewSubmit(ReviewRequest reviewRequest);

    void weekHomeworkSubmit(WeekHomeworkRequest request);

    void errorSubmit(ErrorRequest Request);

    void selfExamSubmit(BaseRequest request);


}
