/*
 * Request holding a question id and the reply text as public strings.
 */
package com.lorlaro.sport.modules.archive.vo;

import com.lorlaro.sport.base.BaseRequest;

/**
 * 回复提问话题
 */
public class ReplayHealthQuestionRequest extends BaseRequest {
    public String qa_id;
    public String a_desc;
}
