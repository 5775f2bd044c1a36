/*
 * Groups four GET calls used by the student task screens: the task list, a daily sign-in, the
 * sign-in notice setting and the Jkd log. Each reply reaches the caller's listener.
 */
package com.lorlaro.sport.modules.personal.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.personal.vo.GetJkdRecordRequest;

public class GetStudentTaskModel extends BaseModel {
    /**
     * The first three calls send no request object, only the fixed URL; getStudentJkdLog is the
     * only one that takes parameters.
     */
    public void getStudentTask(TransactionListener listener){
        get(URLs.getStudentTask,listener);
    }

    public void daySign(TransactionListener listener) {
        get(URLs.daySign, listener);
    }

    public void setDaySignNotice(TransactionListener listener) {
        get(URLs.setDaySignNotice, listener);
    }

    public void getStudentJkdLog(GetJkdRecordRequest request, TransactionListener listener) {
        get(URLs.getStudentJkdLog, request, listener);
    }
}
