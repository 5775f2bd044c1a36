/*
 * Holds three stateless one-line calls to the inherited get helper. Each pairs its own request
 * type with its own URL constant: delComment for archive comments, and juBaoTeacherSay and
 * blackListTeacherSay for the teacher-say endpoints.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.BlackListRequest;
import com.lorlaro.sport.modules.archive.vo.DelCommentRequest;
import com.lorlaro.sport.modules.archive.vo.JuBaoRequest;

public class DelCommentModelImpl extends BaseModel {
    public void delComment(DelCommentRequest request, TransactionListener listener) {
        get(URLs.archivesDelComment, request, listener);
    }

    /**
     * Shares the listener type with delComment, so one listener can serve several of these calls.
     */
    public void juBaoTeacherSay(JuBaoRequest request, TransactionListener listener) {
        get(URLs.juBaoTeacherSay, request, listener);
    }

    public void blackListTeacherSay(BlackListRequest request, TransactionListener listener) {
        get(URLs.blackListTeacherSay, request, listener);
    }
}
