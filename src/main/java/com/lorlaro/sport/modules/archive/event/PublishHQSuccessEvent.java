/*
 * Event object carrying a category id as a String and, optionally, the HealthQuestionBean
 * involved.
 */
package com.lorlaro.sport.modules.archive.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionBean;

public class PublishHQSuccessEvent extends BaseEvent {

    public String cate_id;
    public HealthQuestionBean questionBean;

    /**
     * This form leaves questionBean null, so receivers get only the category id.
     */
    public PublishHQSuccessEvent(String cate_id) {
        this.cate_id = cate_id;
    }
    public PublishHQSuccessEvent(String cate_id, HealthQuestionBean questionBean) {
        this.cate_id = cate_id;
        this.questionBean = questionBean;
    }

}
