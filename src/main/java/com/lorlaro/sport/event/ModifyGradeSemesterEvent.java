/*
 * Event carrying three ints (grade, semester and paper), all set by its one constructor.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ModifyGradeSemesterEvent extends BaseEvent {
    public int currentGrade;
    public int currentSemester;
    public int currentPaper;

    /**
     * All three parameters are int, so passing them in the wrong order still compiles; keep grade,
     * semester, paper.
     */
    public ModifyGradeSemesterEvent(int currentGrade, int currentSemester, int currentPaper) {
        this.currentGrade = currentGrade;
        this.currentSemester = currentSemester;
        this.currentPaper = currentPaper;
    }
}
