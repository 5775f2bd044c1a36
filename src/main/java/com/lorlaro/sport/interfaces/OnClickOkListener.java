/*
 * Callback for an OK click that passes along an inputText string.
 */
package com.lorlaro.sport.interfaces;

public interface OnClickOkListener {
    void onCLickOk(String inputText);
}
