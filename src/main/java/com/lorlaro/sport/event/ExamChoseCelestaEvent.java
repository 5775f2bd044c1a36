/*
 * Event carrying a celestaType string; it does not extend BaseEvent.
 */
package com.lorlaro.sport.event;

public class ExamChoseCelestaEvent {
    public ExamChoseCelestaEvent(String celestaType) {
        this.celestaType = celestaType;
    }

    public String celestaType;
}
