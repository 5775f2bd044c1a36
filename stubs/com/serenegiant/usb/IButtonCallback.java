// Stand-in for UVCAndroid: a press of a camera's hardware button.
package com.serenegiant.usb;

public interface IButtonCallback {
    void onButton(int button, int state);
}
