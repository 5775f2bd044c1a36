// Stand-in for UVCAndroid: the USB camera helper's interface as this app uses it.
package com.herohan.uvcapp;

import android.hardware.usb.UsbDevice;
import android.view.Surface;

import com.serenegiant.usb.IButtonCallback;
import com.serenegiant.usb.Size;

import java.util.List;

public interface ICameraHelper {

    interface StateCallback {
        void onAttach(UsbDevice device);

        void onDeviceOpen(UsbDevice device, boolean isFirstOpen);

        void onCameraOpen(UsbDevice device);

        void onCameraClose(UsbDevice device);

        void onDeviceClose(UsbDevice device);

        void onDetach(UsbDevice device);

        void onCancel(UsbDevice device);
    }

    void setStateCallback(StateCallback callback);

    List<UsbDevice> getDeviceList();

    void selectDevice(UsbDevice device);

    void openCamera();

    void closeCamera();

    void startPreview();

    void stopPreview();

    Size getPreviewSize();

    void addSurface(Surface surface, boolean isRecordable);

    void removeSurface(Surface surface);

    void setButtonCallback(IButtonCallback callback);

    ImageCaptureConfig getImageCaptureConfig();

    void setImageCaptureConfig(ImageCaptureConfig config);

    void takePicture(IImageCapture.OutputFileOptions options, IImageCapture.OnImageCaptureCallback callback);

    void release();
}
