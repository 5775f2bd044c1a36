/*
 * Event carrying a SelectQuestionBean and a string type tag describing the question update.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.practice.beans.SelectQuestionBean;

public class UpdateSelectQuestionEvent extends BaseEvent{

    public SelectQuestionBean data;
    public String type;

    public UpdateSelectQuestionEvent(SelectQuestionBean data,String type){
        this.data = data;
        this.type = type;
    }
}
