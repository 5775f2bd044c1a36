/*
 * Callback interface that reports progress as a current value against a total.
 */
package com.lorlaro.sport.common.views.numberprogressbar;

public interface OnProgressBarListener {

    void onProgressChange(long current, long total);

}
