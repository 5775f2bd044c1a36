/*
 * Event carrying a fill-in answer string for one blank position within the test at testIndex.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class PaintFillInAnswEvent extends BaseEvent{

    /**
     * The test_index parameter is stored into the camelCase testIndex field.
     */
    public PaintFillInAnswEvent(int test_index,int position,String answer){
        this.testIndex = test_index;
        this.position = position;
        this.answer = answer;
    }

    public int testIndex;
    public int position;
    public String answer;
}
