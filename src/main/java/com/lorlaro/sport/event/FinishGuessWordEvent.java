/*
 * Event that carries a sort, an over_rate string and student_max_level.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class FinishGuessWordEvent extends BaseEvent {
    public int sort;
    public String over_rate;
    public int student_max_level;

    /**
     * Keeps over_rate as the given string, with no numeric parsing or checks.
     */
    public FinishGuessWordEvent(int sort, String over_rate, int student_max_level) {
        this.sort = sort;
        this.over_rate = over_rate;
        this.student_max_level = student_max_level;
    }
}
