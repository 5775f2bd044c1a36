/*
 * Limits text input to a decimal number with a set count of decimal places and, when max is not
 * -1, to a range; the filter returns null to accept an edit, "" to drop it, or "0." to replace a
 * leading dot.
 */
package com.lorlaro.sport.modules.health.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

/*
 * InputFilter过滤器  限定小数位数
 * point表示允许的小数位数，0表示不允许输入小数点
 * max表示结束最大范围，不限用‘-1’表示
 */

public class InputFilterPoint implements InputFilter {
    private int point = 0;
    private int max = -1;
    /**
     * Lower bound; neither constructor changes it, so the range always starts at 0.
     */
    private int min = 0;

    /**
     * Sets decimal places only; max stays -1, so the range check never runs.
     */
    public InputFilterPoint(int size) {
        point = size;
    }

    public InputFilterPoint(int point, int max) {
        super();
        this.point = point;
        this.max = max;
    }

    /**
     * 五个参数的意义
     * source表示即将输入的字符
     * start与end表示输入字符在source中的位置
     * dest表示原内容
     * dstart与dend表示终点在原内容中的位置
     * 需要返回一个CharSequence ,返回null表示可以输入
     */

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (source == null || dest == null) {
            return null;
        }
        try {
            if (point == 0) {
                if (source.equals(".")) {
                    return "";
                }
            }

            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }

            // substring(index) keeps the dot, so with point 2 and "3.14" its length is 3 (point +
            // 1), and further input after the dot is rejected.
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int length = dest.toString().substring(index).length();
                // Only edits after the dot are blocked, so digits typed before it still pass; for
                // a deletion the source is already empty, so returning "" keeps the deletion.
                if (length == point + 1 && dstart > index) {
                    return "";
                }
            }
            if (max == -1)
                return null;

            // Text as it would read after the edit: dest "12", cursor at 2 and source "5" give
            // "125".
            String f = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();

            // Unparsable text throws here; the catch logs it and the edit is dropped.
            float destNum = Float.valueOf(f);

            if (isInRange(min, max, destNum)) {
                return null;
            }
        } catch (Exception e) {
            Log.e("CharSequenceFilter", e.getLocalizedMessage());
        }

        return "";

    }

    /**
     * When b > a the top end is excluded: with min 0 and max 300, 299.9 passes and 300 is
     * rejected.
     */
    private boolean isInRange(float a, float b, float c) {
        //判断c是否在a，b之间
        return b > a ? c >= a && c < b : c >= b && c <= a;
    }
}
