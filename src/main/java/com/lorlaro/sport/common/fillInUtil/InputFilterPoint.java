package com.lorlaro.sport.common.fillInUtil;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

/**
 * 限制小数位数和输入范围
 */
public class InputFilterPoint implements InputFilter {


    /**
     * 小数位数
     */
    private int point;
    private int min, max;


    /**
     * @param point 小数位数
     */
    public InputFilterPoint(int point) {
        this.point = point;
        // -1 marks no range limit; min stays 0 here and in the two-argument constructor.
        max = -1;

    }

    /**
     * @param point    小数位数
     * @param valueMax 可输入的最大值，整数部分
     */
    public InputFilterPoint(int point, int valueMax) {
        this.point = point;
        this.max = valueMax;
    }

    /**
     *
     * @param point 小数位数
     * @param valueMin 可输入的最小值，整数部分
     * @param valueMax 可输入的最大值，整数部分
     */
    public InputFilterPoint(int point, int valueMin, int valueMax) {
        this.point = point;
        this.max = valueMax;
        this.min = valueMin;

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && dest != null) {
            try {
                // With zero decimal places a dot is rejected.
                if (point == 0 && source.equals(".")) {
                    return "";
                }
                // A dot typed into an empty field becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once dest already has point digits after the dot, more input there is dropped. For
                // example, with point 2 and dest "3.14", the substring ".14" has length 3.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mLengthText = dest.toString().substring(index);
                    if (mLengthText.length() == point + 1 && dstart > index) {
                        return "";
                    }
                }
                if (max == -1) {
                    return null;
                }
                //判断范围并返回结果
                float input = Float.valueOf(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
                // A number from 0 up to the lower bound passes, since further digits can bring it into range.
                if (isInRange(min, max, input) || isInRange(0, Math.min(min, max), input)) {
                    return null;
                }
            } catch (Exception e) {
                Log.e("CharSequenceFilter", e.getLocalizedMessage());
            }
            // Returning empty text replaces the input with nothing, rejecting it.
            return "";
        } else {
            // Returning null keeps the source unchanged.
            return null;
        }
    }

    private boolean isInRange(float a, float b, float c) {
        // Bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
