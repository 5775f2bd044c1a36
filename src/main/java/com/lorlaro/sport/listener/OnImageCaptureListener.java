/*
 * Callbacks for a capture device opening, closing and producing a picture file path.
 */
package com.lorlaro.sport.listener;

public interface OnImageCaptureListener {
    void onDeviceOpen();

    void onDeviceClose();

    void onPicture(String filePath);
}
