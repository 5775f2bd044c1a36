/*
 * Checks the byte-level decoding used for Bluetooth devices. BleBroadcastUtils splits a raw
 * advertisement record into its AD structures and returns the manufacturer-specific payloads.
 * BroadcastDataParsing then unpacks one payload into eleven weight fields and hands them to a
 * single callback, which the tests copy into an int array in parameter order so one
 * assertArrayEquals checks them all. The blood-pressure test turns a notification into lower-case
 * hex and reads values by character offset. The last test checks both hex conversions that are
 * used for commands.
 */
package com.lorlaro.sport.common.device.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

/**
 * A scale's advertisement decoded into a weight reading, and a BP meter's notification read the
 * way BluetoothManager reads it.
 */
public class DeviceBroadcastDecodeTest {

    /**
     * Narrows an int to a byte so values above 0x7F, such as 0xFF, fit into byte array literals
     * with their bit pattern kept (0xC0 becomes -64).
     */
    private static byte b(int v) {
        return (byte) v;
    }

    @Test
    public void scaleAdvertisementDecodesToWeightAndImpedance() {
        // flags AD, a 16-bit service UUID AD, then the scale's manufacturer data, then zero padding
        byte[] record = {
                2, 0x01, 0x06,
                3, 0x03, b(0xF0), b(0xFF),
                16, b(0xFF),
                b(0xC0), 0x06,                 // company id
                0, 0, 0, 0,                    // reserved
                0x00, 0x02,                    // device type: fat scale
                b(0xFF),                       // status: locked reading
                b(0x22),                       // flags: stable, 2 decimals, kg
                0x19, b(0x8F),                 // weight 6543
                0x01, b(0xF4),                 // impedance 500
                0x03,                          // algorithm id
                0, 0, 0
        };
        // The third AD structure has length 16, covering its type byte 0xFF plus 15 payload bytes.
        // The payload holds a 2-byte company id, 4 reserved bytes, a 2-byte device type, status,
        // flags, 2-byte weight, 2-byte impedance and the algorithm id. The returned array drops
        // the length and type bytes, which is why its length is 15.
        List<byte[]> data = new BleBroadcastUtils(record).getManufacturerSpecificData();
        assertEquals(1, data.size());
        byte[] bytes = data.get(0);
        assertEquals(15, bytes.length);
        // Device type is big-endian at payload offsets 6 and 7: (0x00 << 8) | 0x02 = 2. The & 0xFF
        // stops sign extension from spilling into the high byte.
        assertEquals(0x02, (bytes[6] & 0xFF) << 8 | (bytes[7] & 0xFF));

        final int[] got = new int[11];
        new BroadcastDataParsing(new BroadcastDataParsing.OnBroadcastDataParsing() {
            @Override
            public void getWeightData(int status, int tempUnit, int weightUnit, int weightDecimal, int weightStatus,
                                      int weightNegative, int weight, int adc, int algorithmId, int tempNegative, int temp) {
                int[] values = {status, tempUnit, weightUnit, weightDecimal, weightStatus, weightNegative,
                        weight, adc, algorithmId, tempNegative, temp};
                System.arraycopy(values, 0, got, 0, values.length);
            }
        }).dataParsing(bytes, false);

        // Expected values trace the payload: status 0xFF from offset 8; flags 0x22 give
        // weightDecimal 2 and weightStatus 1 with units and signs 0; weight 0x198F = 6543; adc
        // 0x01F4 = 500; algorithm 3. The temperature fields stay 0 because dataParsing was called
        // with false.
        assertArrayEquals(new int[]{0xFF, 0, 0, 2, 1, 0, 6543, 500, 3, 0, 0}, got);
    }

    @Test
    public void scaleFlagsCarryUnitAndSign() {
        // Builds the payload directly at the offsets used above: status 8, flags 9, weight 10–11,
        // adc 12–13, algorithm 14. It is 17 bytes long so that, with the true flag, the parser can
        // read temperature from bytes 15–16.
        byte[] bytes = new byte[17];
        bytes[8] = 0x01;
        bytes[9] = b(0b1101_0101);   // temp negative, temp unit, 1 decimal, unit 1, weight negative
        bytes[10] = 0x03;
        bytes[11] = b(0xE8);         // 1000
        bytes[15] = 0x00;
        bytes[16] = b(0xFA);         // temp 250
        final int[] got = new int[11];
        new BroadcastDataParsing((status, tempUnit, weightUnit, weightDecimal, weightStatus, weightNegative,
                                  weight, adc, algorithmId, tempNegative, temp) -> {
            int[] values = {status, tempUnit, weightUnit, weightDecimal, weightStatus, weightNegative,
                    weight, adc, algorithmId, tempNegative, temp};
            System.arraycopy(values, 0, got, 0, values.length);
        }).dataParsing(bytes, true);
        // Weight 0x03E8 = 1000 and temperature 0x00FA = 250. adc and algorithm are 0 because their
        // bytes were left unset.
        assertArrayEquals(new int[]{1, 1, 1, 1, 0, 1, 1000, 0, 0, 1, 250}, got);
    }

    @Test
    public void bloodPressureNotificationGivesSystolicDiastolicPulse() {
        // Each byte becomes two hex characters, so 19 bytes give 38 characters and byte k sits at
        // characters 2k and 2k+1. Systolic bytes 13–14 are therefore characters 26–29.
        byte[] value = new byte[19];
        value[0] = b(0xAA);
        value[1] = b(0x80);
        value[13] = 0x00;
        value[14] = 0x78;   // systolic 120
        value[15] = 0x00;
        value[16] = 0x50;   // diastolic 80
        value[17] = 0x00;
        value[18] = 0x48;   // pulse 72
        String receive = BlueToothDataDecodeUtils.bytesToHexString(value);
        // BluetoothManager matches the lower-case prefix and reads the values by character offset
        assertTrue(receive.startsWith("aa80"));
        assertEquals(38, receive.length());
        // substring(26, 30) is "0078", and parsing it in base 16 gives 120. The next two reads
        // work the same way on bytes 15–16 and 17–18.
        assertEquals(120, Integer.parseInt(receive.substring(26, 30), 16));
        assertEquals(80, Integer.parseInt(receive.substring(30, 34), 16));
        assertEquals(72, Integer.parseInt(receive.substring(34, 38), 16));
    }

    @Test
    public void hexCommandsBecomeBytes() {
        // hexStringToByte accepts upper-case input and pairs the characters into bytes.
        // bytesToHexString pads single-digit bytes with a leading zero, so 0 becomes "00" and 0x1E
        // becomes "1e".
        assertArrayEquals(new byte[]{b(0xAA), 0x24, 0x00, 0x24}, BlueToothDataDecodeUtils.hexStringToByte("AA240024"));
        assertEquals("5600001e00", BlueToothDataDecodeUtils.bytesToHexString(new byte[]{0x56, 0, 0, 0x1E, 0}));
    }
}
