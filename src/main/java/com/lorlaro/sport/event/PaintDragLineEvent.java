/*
 * Event carrying drawn RedLine segments for one test index, together with the canvas width and
 * height.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.common.views.RedLine;

import java.util.ArrayList;

public class PaintDragLineEvent extends BaseEvent{
    public int test_index;
    public ArrayList<RedLine> redLines;
    public int canvasW;
    public int canvasH;
    /**
     * The redLines list is stored by reference, so later edits to it by the sender are visible to
     * receivers.
     */
    public PaintDragLineEvent(int test_index, ArrayList<RedLine> redLines, int canvasW, int canvasH){

        this.test_index = test_index;
        this.redLines = redLines;
        this.canvasW = canvasW;
        this.canvasH = canvasH;
    }
}
