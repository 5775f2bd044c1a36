/*
 * Callback interface with a single no-argument ok method for implementers.
 */
package com.lorlaro.sport.common.dialog.listener;

public interface DialogOkListener {
    public void ok();
}
