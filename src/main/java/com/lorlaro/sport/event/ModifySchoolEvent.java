/*
 * Event carrying a SchoolBean in currSchool.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;
import com.lorlaro.sport.modules.personal.beans.SchoolBean;

public class ModifySchoolEvent extends BaseEvent {
    public SchoolBean currSchool;

    public ModifySchoolEvent(SchoolBean currSchool) {
        this.currSchool = currSchool;
    }

    /**
     * Leaves currSchool null, so receivers reading it must handle that case.
     */
    public ModifySchoolEvent() {
    }
}
