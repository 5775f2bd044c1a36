/*
 * Input filter that rejects any edit leaving more than decimalDigits digits after the point, or
 * more than one point.
 */
package com.lorlaro.sport.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. With 2 digits allowed, typing 1 into
        // 3.14 gives 3.141, which has three digits after the point, so the edit is refused by
        // returning an empty replacement. Returning null accepts the edit as typed.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > decimalDigits || result.indexOf('.', dot + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
