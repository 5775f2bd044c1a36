// Stand-in for UVCAndroid: reads <usb-device> filters (vendor-id, product-id, class, subclass,
// protocol, exclude) from an XML resource and matches USB devices against them.
package com.serenegiant.usb;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class DeviceFilter {
    public final int mVendorId;
    public final int mProductId;
    public final int mClass;
    public final int mSubclass;
    public final int mProtocol;
    public final boolean isExclude;

    public DeviceFilter(int vendorId, int productId, int clasz, int subclass, int protocol, boolean exclude) {
        mVendorId = vendorId;
        mProductId = productId;
        mClass = clasz;
        mSubclass = subclass;
        mProtocol = protocol;
        isExclude = exclude;
    }

    public static List<DeviceFilter> getDeviceFilters(Context context, int deviceFilterXmlId) {
        List<DeviceFilter> filters = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(deviceFilterXmlId);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "usb-device".equals(parser.getName())) {
                    // Only vendor-id, product-id, class, subclass, protocol and exclude are read
                    // here, whereas the UVCCamera device filter also reads manufacturer-name,
                    // product-name and serial-number and matches on them.
                    filters.add(new DeviceFilter(intAttr(parser, "vendor-id"), intAttr(parser, "product-id"),
                            intAttr(parser, "class"), intAttr(parser, "subclass"), intAttr(parser, "protocol"),
                            "true".equals(parser.getAttributeValue(null, "exclude"))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return filters;
    }

    /** -1 (matches any) when absent; accepts decimal or 0x-prefixed hex. */
    private static int intAttr(XmlResourceParser parser, String name) {
        String v = parser.getAttributeValue(null, name);
        if (v == null || v.isEmpty()) return -1;
        return v.startsWith("0x") || v.startsWith("0X") ? Integer.parseInt(v.substring(2), 16) : Integer.parseInt(v);
    }

    private boolean matches(int clasz, int subclass, int protocol) {
        return (mClass == -1 || clasz == mClass) && (mSubclass == -1 || subclass == mSubclass)
                && (mProtocol == -1 || protocol == mProtocol);
    }

    public boolean matches(UsbDevice device) {
        if (device == null) return false;
        if (mVendorId != -1 && device.getVendorId() != mVendorId) return false;
        if (mProductId != -1 && device.getProductId() != mProductId) return false;
        if (matches(device.getDeviceClass(), device.getDeviceSubclass(), device.getDeviceProtocol())) return true;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface intf = device.getInterface(i);
            if (matches(intf.getInterfaceClass(), intf.getInterfaceSubclass(), intf.getInterfaceProtocol())) return true;
        }
        return false;
    }
}
