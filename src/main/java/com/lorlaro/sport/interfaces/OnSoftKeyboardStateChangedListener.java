package com.lorlaro.sport.interfaces;

/**
 * listener for soft keyboard state changed.
 */
public interface OnSoftKeyboardStateChangedListener {
    /**
     * Reports whether the soft keyboard is now shown, along with its height.
     */
    public void OnSoftKeyboardStateChanged(boolean shown, int height);
}
