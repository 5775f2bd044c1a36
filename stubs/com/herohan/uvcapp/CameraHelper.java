// Stand-in for UVCAndroid's CameraHelper, written from this app's calls. It has no UVC driver:
// it lists video-class devices from UsbManager, asks for USB permission, opens the device
// connection and reports the state callbacks on the main looper. Like the library's USB monitor
// once registered, it reports the devices already attached to a new state callback. Frames come
// from CameraHelper.deliverFrame (a test or the app's host hands them over), as do presses of the
// camera's button (CameraHelper.pressButton); frames are drawn on the added surfaces while
// previewing, and takePicture writes the last one as a JPEG. takePicture
// calls onError when no camera is open or no frame has arrived.
package com.herohan.uvcapp;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.serenegiant.usb.IButtonCallback;
import com.serenegiant.usb.Size;
import com.serenegiant.utils.UVCUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CameraHelper implements ICameraHelper {
    private static final String ACTION_USB_PERMISSION = "com.herohan.uvcapp.USB_PERMISSION";
    private static final int USB_CLASS_VIDEO = 14;
    private static final List<CameraHelper> previewing = new ArrayList<>();

    private final Context context = UVCUtils.getApplication();
    private final UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Surface> surfaces = new ArrayList<>();
    private final Set<String> openedBefore = new HashSet<>();
    private StateCallback callback;
    private IButtonCallback buttonCallback;
    private ImageCaptureConfig captureConfig = new ImageCaptureConfig();
    private UsbDevice device;
    private UsbDeviceConnection connection;
    private boolean cameraOpen;
    private Bitmap lastFrame;
    private Size previewSize = new Size(640, 480);

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            UsbDevice d = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (d == null || callback == null) return;
            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                callback.onAttach(d);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (device != null && device.getDeviceName().equals(d.getDeviceName())) closeDevice();
                callback.onDetach(d);
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                    openDevice(d);
                } else {
                    callback.onCancel(d);
                }
            }
        }
    };

    public CameraHelper() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
    }

    /** Hands one camera frame to every helper that is previewing. */
    public static void deliverFrame(final Bitmap frame) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CameraHelper helper : new ArrayList<>(previewing)) {
                    helper.onFrame(frame);
                }
            }
        });
    }

    /** Presses the camera's button (state 1) on every helper that is previewing. */
    public static void pressButton() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CameraHelper helper : new ArrayList<>(previewing)) {
                    if (helper.buttonCallback != null) helper.buttonCallback.onButton(1, 1);
                }
            }
        });
    }

    private void onFrame(Bitmap frame) {
        lastFrame = frame;
        previewSize = new Size(frame.getWidth(), frame.getHeight());
        for (Surface s : new ArrayList<>(surfaces)) {
            if (!s.isValid()) continue;
            try {
                Canvas canvas = s.lockCanvas(null);
                canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                s.unlockCanvasAndPost(canvas);
            } catch (RuntimeException e) {
                // A surface that cannot be drawn on now is skipped for this frame.
            }
        }
    }

    @Override
    public void setStateCallback(final StateCallback callback) {
        this.callback = callback;
        for (final UsbDevice d : getDeviceList()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onAttach(d);
                }
            });
        }
    }

    @Override
    public List<UsbDevice> getDeviceList() {
        List<UsbDevice> list = new ArrayList<>();
        if (usbManager == null) return list;
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            boolean video = d.getDeviceClass() == USB_CLASS_VIDEO;
            for (int i = 0; !video && i < d.getInterfaceCount(); i++) {
                video = d.getInterface(i).getInterfaceClass() == USB_CLASS_VIDEO;
            }
            if (video) list.add(d);
        }
        return list;
    }

    @Override
    public void selectDevice(final UsbDevice d) {
        if (d == null || usbManager == null) return;
        if (usbManager.hasPermission(d)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    openDevice(d);
                }
            });
        } else {
            int flags = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
            usbManager.requestPermission(d, PendingIntent.getBroadcast(context, 0, intent, flags));
        }
    }

    private void openDevice(UsbDevice d) {
        if (device != null) closeDevice();
        UsbDeviceConnection c = usbManager.openDevice(d);
        if (c == null) {
            if (callback != null) callback.onCancel(d);
            return;
        }
        device = d;
        connection = c;
        boolean first = openedBefore.add(d.getDeviceName());
        if (callback != null) callback.onDeviceOpen(d, first);
    }

    private void closeDevice() {
        closeCamera();
        if (connection != null) {
            connection.close();
            connection = null;
        }
        UsbDevice d = device;
        device = null;
        if (d != null && callback != null) callback.onDeviceClose(d);
    }

    @Override
    public void openCamera() {
        if (device == null || cameraOpen) return;
        cameraOpen = true;
        final UsbDevice d = device;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && cameraOpen && d == device) callback.onCameraOpen(d);
            }
        });
    }

    @Override
    public void closeCamera() {
        if (!cameraOpen) return;
        stopPreview();
        cameraOpen = false;
        lastFrame = null;
        if (callback != null) callback.onCameraClose(device);
    }

    @Override
    public void startPreview() {
        if (cameraOpen && !previewing.contains(this)) previewing.add(this);
    }

    @Override
    public void stopPreview() {
        previewing.remove(this);
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public void addSurface(Surface surface, boolean isRecordable) {
        // The isRecordable flag is ignored here, and each added surface only gets the frames drawn
        // while previewing; in UVCAndroid the flag marks a surface that is fed for recording.
        if (surface != null && !surfaces.contains(surface)) surfaces.add(surface);
    }

    @Override
    public void removeSurface(Surface surface) {
        surfaces.remove(surface);
    }

    @Override
    public void setButtonCallback(IButtonCallback callback) {
        buttonCallback = callback;
    }

    @Override
    public ImageCaptureConfig getImageCaptureConfig() {
        return captureConfig;
    }

    @Override
    public void setImageCaptureConfig(ImageCaptureConfig config) {
        if (config != null) captureConfig = config;
    }

    @Override
    public void takePicture(IImageCapture.OutputFileOptions options, final IImageCapture.OnImageCaptureCallback cb) {
        if (!cameraOpen) {
            cb.onError(IImageCapture.ERROR_CAMERA_CLOSED, "Camera is not open", null);
            return;
        }
        final Bitmap frame = lastFrame;
        if (frame == null) {
            cb.onError(IImageCapture.ERROR_CAPTURE_FAILED, "No frame from the camera yet", null);
            return;
        }
        final File file = options.getFile();
        final int quality = captureConfig.getJpegCompressionQuality();
        new Thread(new Runnable() {
            @Override
            public void run() {
                IOException error = null;
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!frame.compress(Bitmap.CompressFormat.JPEG, quality, out)) error = new IOException("JPEG encoding failed");
                } catch (IOException e) {
                    error = e;
                }
                final IOException failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            cb.onImageSaved(new IImageCapture.OutputFileResults(Uri.fromFile(file)));
                        } else {
                            cb.onError(IImageCapture.ERROR_FILE_IO, failure.getMessage(), failure);
                        }
                    }
                });
            }
        }, "uvc-capture").start();
    }

    @Override
    public void release() {
        closeDevice();
        surfaces.clear();
        try {
            context.unregisterReceiver(usbReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
