package com.lorlaro.sport.common.device.utils;

/**
 * 解析体脂秤的广播数据（BleBroadcastUtils 取出的一段厂商数据，含开头 2 字节厂商 ID）：
 * <pre>
 * [0..1]   厂商 ID（小端）
 * [2..5]   保留
 * [6..7]   设备类型，大端，0x0002 为体脂秤
 * [8]      状态，0xFF 表示测量完成（读数锁定）
 * [9]      标志位：bit0 体重为负，bit1 体重稳定，bit2-3 体重单位（0 公斤，非 0 为斤），
 *          bit4-5 体重小数位数（1 或 2），bit6 温度单位，bit7 温度为负
 * [10..11] 体重原始值，大端（如 6543 且小数位 2 为 65.43）
 * [12..13] 阻抗 adc，大端，0 表示未测得
 * [14]     算法 ID
 * [15..16] 温度，大端（仅 hasTemp 为 true 时存在）
 * </pre>
 */
public class BroadcastDataParsing {

    public interface OnBroadcastDataParsing {
        void getWeightData(int status, int tempUnit, int weightUnit, int weightDecimal, int weightStatus,
                           int weightNegative, int weight, int adc, int algorithmId, int tempNegative, int temp);
    }

    private final OnBroadcastDataParsing mOnBroadcastDataParsing;

    public BroadcastDataParsing(OnBroadcastDataParsing onBroadcastDataParsing) {
        mOnBroadcastDataParsing = onBroadcastDataParsing;
    }

    /**
     * @param data    至少 15 字节（hasTemp 时 17 字节）
     * @param hasTemp 数据是否带温度
     */
    public void dataParsing(byte[] data, boolean hasTemp) {
        int status = data[8] & 0xFF;
        int flags = data[9] & 0xFF;
        int weightNegative = flags & 0x01;
        int weightStatus = (flags >> 1) & 0x01;
        int weightUnit = (flags >> 2) & 0x03;
        int weightDecimal = (flags >> 4) & 0x03;
        int tempUnit = (flags >> 6) & 0x01;
        int tempNegative = (flags >> 7) & 0x01;
        int weight = (data[10] & 0xFF) << 8 | (data[11] & 0xFF);
        int adc = (data[12] & 0xFF) << 8 | (data[13] & 0xFF);
        int algorithmId = data[14] & 0xFF;
        int temp = 0;
        if (hasTemp) {
            temp = (data[15] & 0xFF) << 8 | (data[16] & 0xFF);
        } else {
            tempUnit = 0;
            tempNegative = 0;
        }
        if (mOnBroadcastDataParsing != null) {
            mOnBroadcastDataParsing.getWeightData(status, tempUnit, weightUnit, weightDecimal, weightStatus,
                    weightNegative, weight, adc, algorithmId, tempNegative, temp);
        }
    }
}
