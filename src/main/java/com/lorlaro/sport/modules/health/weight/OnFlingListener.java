/*
 * Base callback with empty defaults for slide and move events; subclasses override what they need.
 */
package com.lorlaro.sport.modules.health.weight;

public abstract class OnFlingListener {
    public void onSlideLeft() {
    }

    public void onSlideRight() {
    }

    public void onMove(float dx, float totalDx) {
    }

    public void onSlideUp(int flag, float dy) {
    }

    public void onSlideDown() {
    }
}
