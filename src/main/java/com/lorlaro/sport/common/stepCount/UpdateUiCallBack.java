package com.lorlaro.sport.common.stepCount;

/**
 * Receives the accumulated step count so the screen can redraw it.
 */
public interface UpdateUiCallBack
{
    /**
     * Called with the current accumulated step count.
     *
     * @param stepCount
     */
    public void updateUi(int stepCount);
}
