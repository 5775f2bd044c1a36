/*
 * Unlike its siblings, this class does not extend BaseEvent; bundle stays null unless assigned.
 */
package com.lorlaro.sport.event;

import android.os.Bundle;

public class RhythmEvent {

    public boolean isRhythm;

    public RhythmEvent(boolean isRhythm) {
        this.isRhythm = isRhythm;
    }

    public Bundle bundle;
}
