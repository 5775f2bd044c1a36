/*
 * Callback interface declaring two no-argument methods, sure and cancel.
 */
package com.lorlaro.sport.common.dialog.listener;

public interface DialogListener {
    public void sure();

    public void cancel();
}
