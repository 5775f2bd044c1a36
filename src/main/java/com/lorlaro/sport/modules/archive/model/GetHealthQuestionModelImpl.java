/*
 * Wraps the health question-and-answer calls, each a single request to the inherited get or post
 * helper with its own URL constant. They cover listing questions and categories, answer info,
 * favourites, expert info, asking, replying, ending and commenting. The class keeps no state, so
 * the order of calls is left to the caller.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.CreateHealthQuestionRequest;
import com.lorlaro.sport.modules.archive.vo.EndHQRequest;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQRequest;
import com.lorlaro.sport.modules.archive.vo.GetHQExpertInfoRequest;
import com.lorlaro.sport.modules.archive.vo.GetHQInfoRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.OptionHQRequest;
import com.lorlaro.sport.modules.archive.vo.ReplayHealthQuestionRequest;
import com.lorlaro.sport.modules.archive.vo.SendHealthQaRequest;

public class GetHealthQuestionModelImpl extends BaseModel {
    public void getHealthQuestionList(GetHealthQuestionListRequest requestObj,
                                      TransactionListener listener) {
        get(URLs.getHealthQuestionList, requestObj, listener);
    }

    /**
     * Takes no request object, so the category list depends only on the URL and the helper.
     */
    public void getBaikeCate(TransactionListener listener) {
        get(URLs.getBaikeCate, listener);
    }

    public void getHealthQaInfo(GetHQInfoRequest request, TransactionListener listener) {
        get(URLs.getHealthQaInfo, request, listener);
    }

    public void doHealthQaAnswer(OptionHQRequest request, TransactionListener listener) {
        get(URLs.doHealthQaAnswer, request, listener);
    }

    public void getHealthQaAnswerFavoriteList(GetCollectHQRequest request, TransactionListener listener) {
        get(URLs.getHealthQaAnswerFavoriteList, request, listener);
    }

    public void getExpertInfo(GetHQExpertInfoRequest request, TransactionListener listener) {
        get(URLs.getExpertInfo, request, listener);
    }

    /**
     * createHealthQuestion, studentReplyHealthQuestion and studentReplyHealthQuestionComment are
     * the only methods here that go through post; all others use get.
     */
    public void createHealthQuestion(CreateHealthQuestionRequest request, TransactionListener listener) {
        post(URLs.createHealthQuestion, request, listener);
    }

    public void studentReplyHealthQuestion(ReplayHealthQuestionRequest request, TransactionListener listener) {
        post(URLs.studentReplyHealthQuestion, request, listener);
    }

    /**
     * Ending a question is sent through get with an EndHQRequest, like the read calls.
     */
    public void studentEndHealthQuestion(EndHQRequest request, TransactionListener listener) {
        get(URLs.studentEndHealthQuestion, request, listener);
    }

    public void studentReplyHealthQuestionComment(SendHealthQaRequest request, TransactionListener listener) {
        post(URLs.studentReplyHealthQuestionComment, request, listener);
    }
}
