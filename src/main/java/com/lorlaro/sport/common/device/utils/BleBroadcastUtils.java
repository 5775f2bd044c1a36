/*
 * Walks the raw advertising bytes once, in the constructor, and collects the payload of every type
 * 0xFF structure; getManufacturerSpecificData then returns those payloads.
 */
package com.lorlaro.sport.common.device.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 解析 BLE 广播包（ScanRecord.getBytes()）：由 [长度][类型][数据] 组成的 AD 结构依次排列，
 * 长度为 0 时结束。这里取出类型 0xFF（厂商自定义数据）的各段数据，
 * 每段含开头 2 字节厂商 ID（小端），顺序同广播中出现的顺序。
 */
public class BleBroadcastUtils {
    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final List<byte[]> manufacturerSpecificData = new ArrayList<>();

    public BleBroadcastUtils(byte[] scanRecord) {
        if (scanRecord == null) {
            return;
        }
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            // Stops at a zero length, or when the structure's last byte (index + length) would
            // fall outside the array, which drops a truncated final structure.
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == TYPE_MANUFACTURER_SPECIFIC_DATA) {
                // The length counts the type byte plus the data, so the data covers index + 2
                // through index + length; for example, 05 FF 01 02 03 04 yields the 4 bytes 01 02
                // 03 04.
                manufacturerSpecificData.add(Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length));
            }
            // Skips the length byte itself plus length bytes.
            index += length + 1;
        }
    }

    public List<byte[]> getManufacturerSpecificData() {
        // Returns the internal list itself; it is empty for null input or when no 0xFF structure
        // exists.
        return manufacturerSpecificData;
    }
}
