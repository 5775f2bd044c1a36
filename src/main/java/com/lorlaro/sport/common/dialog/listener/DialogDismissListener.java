/*
 * Callback interface with a single no-argument dismiss method for implementers.
 */
package com.lorlaro.sport.common.dialog.listener;

public interface DialogDismissListener {
    public void dismiss();
}
