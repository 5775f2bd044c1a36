/*
 * Drag callbacks: progress and stop report a screen ratio; fling-close reports none.
 */
package com.lorlaro.sport.modules.archive.vo;

//滑动监听
public interface DragPopListener {

    void dragPop(float screenRatio);

    void dragStopPop(float screenRatio);

    void dragFlingClose();

}
