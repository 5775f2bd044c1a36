/*
 * Callback for a cancel click that passes along an inputText string.
 */
package com.lorlaro.sport.interfaces;

public interface OnClickCancleListener {
    void onClickCancle(String inputText);
}
