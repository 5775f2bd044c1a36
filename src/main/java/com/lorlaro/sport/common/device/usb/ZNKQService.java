/*
 * Singleton that drives a USB (UVC) camera through CameraHelper. initCameraHelper creates the
 * helper with mStateListener. When a matching device attaches it is selected, and the callbacks
 * then open the camera, start the preview on the registered view and wire the camera's button to
 * captureImage. The isOpenCamer and isPreview flags stop openCamera, closeCamera, startPreview and
 * stopPreview from repeating helper calls. Device open and close events and saved photo paths go
 * to the single OnImageCaptureListener.
 */
package com.lorlaro.sport.common.device.usb;

import android.hardware.usb.UsbDevice;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.listener.OnImageCaptureListener;
import com.herohan.uvcapp.CameraHelper;
import com.herohan.uvcapp.ICameraHelper;
import com.herohan.uvcapp.IImageCapture;
import com.hjq.toast.Toaster;
import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.IButtonCallback;
import com.serenegiant.usb.Size;
import com.serenegiant.utils.UVCUtils;
import com.serenegiant.widget.AspectRatioSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ZNKQService {
    private static ZNKQService service;
    public ICameraHelper mCameraHelper;
    /**
     * True while the preview runs or once openCamera has requested it; guards startPreview and
     * stopPreview against repeat calls.
     */
    public boolean isPreview;
    /**
     * Set by openCamera once a device is selected and cleared by closeCamera or clearCameraHelper;
     * blocks a second openCamera.
     */
    public boolean isOpenCamer;
    private AspectRatioSurfaceView mCameraViewMain;
    BaseActivity activity;
    public long clearTime = 0;
    /**
     * True between onDeviceOpen and onDeviceClose, and reset to false by every initCameraHelper
     * call.
     */
    public boolean isConnect = false;
    /**
     * Only one listener is held; setListener replaces the previous one.
     */
    OnImageCaptureListener listener;

    List<String> list = new ArrayList<>();

    public static ZNKQService get() {
        if (service == null) {
            service = new ZNKQService();
        }
        return service;
    }

    /**
     * Stores the activity on every call but builds a helper only when none exists, so the callback
     * and capture settings are applied once per helper.
     */
    public void initCameraHelper(BaseActivity activity) {
        this.activity = activity;
        Timber.d("initCameraHelper");
        isConnect = false;
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
            mCameraHelper.setStateCallback(mStateListener);
            setCustomImageCaptureConfig();
            Timber.d("initCameraHelper2" + mCameraHelper.getDeviceList());

        }
    }

    /**
     * Nulling the helper lets the next initCameraHelper build a fresh one. isOpenCamer and
     * isPreview are reset to false.
     */
    public void clearCameraHelper() {
        Timber.d("clearCameraHelper:");
        if (mCameraHelper != null) {
            mCameraHelper.release();
            mCameraHelper = null;
            isOpenCamer = false;
            isPreview = false;
        }


        // The view is dropped even when no helper existed, so setmCameraViewMain must be called
        // again before the next camera open can attach a preview surface.
        mCameraViewMain = null;

    }

    public boolean isUCVCamera(UsbDevice device) {
        // Filters are reloaded from R.xml.device_filter on every call. Null entries are skipped,
        // and an empty list returns false.
        List<DeviceFilter> deviceFilters = DeviceFilter.getDeviceFilters(UVCUtils.getApplication(), R.xml.device_filter);
        for (DeviceFilter item : deviceFilters) {
            // 排除型过滤器不算匹配，继续检查后面的过滤器
            if ((item != null) && item.matches(device) && !item.isExclude) {
                return true;
            }
        }
        return false;
    }

    private void setCustomImageCaptureConfig() {
        // Starts from the helper's current capture config and changes only the JPEG quality, to
        // 90.
        mCameraHelper.setImageCaptureConfig(mCameraHelper.getImageCaptureConfig().setJpegCompressionQuality(90));
    }

    private void selectDevice(final UsbDevice device) {
        Timber.d("selectDevice:device=" + device.getDeviceName());
        if (mCameraHelper != null) {
            mCameraHelper.selectDevice(device);
        }
    }

    public void setmCameraViewMain(AspectRatioSurfaceView mCameraViewMain) {
        this.mCameraViewMain = mCameraViewMain;
    }

    /**
     * Each handler checks mCameraHelper before using it, because clearCameraHelper may have set it
     * to null.
     */
    private final ICameraHelper.StateCallback mStateListener = new ICameraHelper.StateCallback() {
        @Override
        public void onAttach(UsbDevice device) {
            Timber.d("onAttach:" + device.getDeviceName());
            // Only devices that match a non-exclude filter are selected automatically; other
            // devices are just logged.
            if (isUCVCamera(device)){
                selectDevice(device);
            }

        }

        @Override
        public void onDeviceOpen(UsbDevice device, boolean isFirstOpen) {
            Timber.d("onDeviceOpen:");
            isConnect = true;
            if (listener != null) {
                listener.onDeviceOpen();
            }
            if (mCameraHelper != null) {
                mCameraHelper.openCamera();
                // Pressing the camera's hardware button (state 1) triggers captureImage. The
                // callback is installed again on each device open.
                mCameraHelper.setButtonCallback(new IButtonCallback() {
                    @Override
                    public void onButton(int button, int state) {
                        Timber.d("onButton(button=" + button + "; state=" + state + ")");
                        if (state == 1){//被点击，
                            captureImage();
                        }
                    }
                });
            }
        }

        @Override
        public void onCameraOpen(UsbDevice device) {
            Timber.d("onCameraOpen:" + device.getDeviceName());
            if (mCameraHelper != null) {
                // The preview starts as soon as the camera opens, without going through
                // startPreview, and isPreview is updated to match.
                mCameraHelper.startPreview();
                isPreview = true;
                Size size = mCameraHelper.getPreviewSize();
                if (mCameraViewMain != null) {
                    // The aspect ratio is set only when a preview size is known. The surface is
                    // added only if the view's holder already has one.
                    if (size != null) {
                        int width = size.width;
                        int height = size.height;
                        //auto aspect ratio
                        mCameraViewMain.setAspectRatio(width, height);
                    }
                    if (mCameraViewMain.getHolder().getSurface() != null) {
                        mCameraHelper.addSurface(mCameraViewMain.getHolder().getSurface(), false);
                    }
                }
            }

        }

        @Override
        public void onCameraClose(final UsbDevice device) {
            Timber.d("onCameraClose:" + device.getDeviceName());
            if (mCameraHelper != null) {
                Timber.d("onCameraClose22:" + device.getDeviceName());
                // Removal uses the current view's surface; if the view was cleared in the
                // meantime, nothing is removed.
                if (mCameraViewMain != null)
                    mCameraHelper.removeSurface(mCameraViewMain.getHolder().getSurface());
            }
        }

        @Override
        public void onDeviceClose(UsbDevice device) {
            // Only isConnect changes here; isOpenCamer and isPreview keep their values until
            // closeCamera or clearCameraHelper.
            isConnect = false;
            if (listener != null) {
                listener.onDeviceClose();
            }
            Timber.d("onDeviceClose:");


        }

        @Override
        public void onDetach(UsbDevice device) {
            Timber.d("onDetach:");
        }

        @Override
        public void onCancel(UsbDevice device) {
            Timber.d("onCancel:");
        }
    };

    /**
     * Selects the first listed device and sets both flags before the asynchronous open callbacks
     * run. Returns false when a camera is already marked open, when no devices are listed, or when
     * there is no helper; only the last case shows a toast.
     */
    public boolean openCamera() {
        if (mCameraHelper != null) {
            Timber.d("openCamera：" + (isOpenCamer));
            if ((!isOpenCamer)) {
                List<UsbDevice> deviceList = mCameraHelper.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    // Since isPreview is already true, a startPreview call made now does nothing;
                    // the preview itself starts in onCameraOpen.
                    isPreview = true;
                    isOpenCamer = true;
                    mCameraHelper.selectDevice(deviceList.get(0));
                    return true;
                }
            }
        } else {
            Toaster.show("打开摄像头失败");
        }
        return false;
    }

    /**
     * Returns true whenever a helper exists, even if nothing was open or closing threw. The flags
     * are reset only when closeCamera returns normally.
     */
    public boolean closeCamera() {
        Timber.d("closeCamera  " + isOpenCamer);
        if (mCameraHelper != null) {
            try {
                if (isOpenCamer) {
                    mCameraHelper.closeCamera();
                    isPreview = false;
                    isOpenCamer = false;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return true;
        }
        return false;
    }

    public void startPreview() {
        Timber.d("startPreview  " + isPreview);
        // Does nothing when there is no helper or isPreview is already set, including right after
        // openCamera.
        if ((mCameraHelper != null) && (!isPreview)) {
            mCameraHelper.startPreview();
            isPreview = true;
        }
    }

    public void stopPreview() {
        Timber.d("stopPreview  " + isPreview);
        if ((mCameraHelper != null) && (isPreview)) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }


    }

    /**
     * Does nothing without a helper. The file name is APPIMAGE followed by the current time in
     * milliseconds, e.g. 12345.jpg; only a saved image reaches the listener, with that path.
     */
    public void captureImage() {
        if (mCameraHelper != null) {
            final File file = new File(GJConstant.APPIMAGE + System.currentTimeMillis() + ".jpg");
            final IImageCapture.OutputFileOptions options =
                    new IImageCapture.OutputFileOptions.Builder(file).build();
            mCameraHelper.takePicture(options, new IImageCapture.OnImageCaptureCallback() {
                @Override
                public void onImageSaved(IImageCapture.OutputFileResults outputFileResults) {
                    if (listener != null) {
                        listener.onPicture(file.getPath());
                    }
                }

                @Override
                public void onError(int imageCaptureError, String message, Throwable cause) {
                    // Failures are shown as a toast of the library's message, and the listener is
                    // not told.
                    Toaster.show(message);
                }
            });
        }
    }

    public void setListener(OnImageCaptureListener listener) {
        this.listener = listener;
    }

    public List<String> getList() {
        return list;
    }
}
