/*
 * Event carrying a numeric grade, a string gradeS, a type and seme, all set together by the only
 * constructor in that order.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class ItemClickGradeEvent extends BaseEvent {

    public ItemClickGradeEvent(int grade, String gradeS, int type, int seme) {
        this.grade = grade;
        this.gradeS = gradeS;
        this.type = type;
        this.seme = seme;
    }

    public int grade;
    public String gradeS;
    public int type;
    public int seme;
}
