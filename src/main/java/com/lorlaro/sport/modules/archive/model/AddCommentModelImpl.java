/*
 * Sends a new archive comment: addComment posts the AddCommentRequest to the archive comment URL
 * and hands the caller's listener to the inherited post helper unchanged.
 */
package com.lorlaro.sport.modules.archive.model;

import com.lorlaro.sport.base.BaseModel;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.modules.archive.vo.AddCommentRequest;

public class AddCommentModelImpl extends BaseModel {
    public void addComment(AddCommentRequest request, TransactionListener listener) {
        post(URLs.archivesAddComment, request, listener);
    }
}
