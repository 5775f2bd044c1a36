/*
 * Callbacks for a USB device being attached or detached, and for permission being granted or
 * refused.
 */
package com.lorlaro.sport.common.device.usb;

import android.hardware.usb.UsbDevice;

public interface UsbListener {
    //已拔出
    public void usbDetached(UsbDevice device);
    //已插入
    public void usbAttached(UsbDevice device);
    //已获取权限
    public void usbHasPermission(UsbDevice device);
    //未获取权限
    public void usbNoPermission(UsbDevice device);

}
