/*
 * Fetches the analysis of error-question practice with a GET to errorQuestionTestAnalyze, and the
 * response reaches the listener passed in.
 */
package com.lorlaro.sport.modules.practice.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.practice.vo.request.ErrorPracticeResquest;

public class ErrorPracticeModel extends BaseModel {



    public void getErrorPractice(ErrorPracticeResquest resquest,TransactionListener listener){
        get(URLs.errorQuestionTestAnalyze,resquest,listener);
    }
}
