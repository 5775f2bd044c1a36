/*
 * Builds SpannableStrings that apply one style to the whole text: a clickable span, an absolute
 * size, a colour or bold. Each method wraps the given text and spans it from 0 to its length, so
 * text must not be null.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.lorlaro.sport.interfaces.OnClickOkListener;

/**
 * 带样式的文字片段
 */
public class ClickableSpanUtils {

    /**
     * 可点击的蓝色文字，点击时回调 listener（参数为文字本身）。所在 TextView 需设 LinkMovementMethod。
     */
    public static SpannableString getCourseSpannable(Context context, final String text, final OnClickOkListener listener) {
        SpannableString span = new SpannableString(text);
        // The click callback gets the full text, so one listener can tell several spans apart by
        // their text.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onCLickOk(text);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#446BEB"));
                ds.setUnderlineText(false);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 字号为 sizeDp（dp）的文字
     */
    public static SpannableString getSpannableStringBySize(Context context, int sizeDp, String text) {
        SpannableString span = new SpannableString(text);
        // The second argument true makes AbsoluteSizeSpan read the size as density-independent
        // pixels rather than raw pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpannableStringByColor(String color, String text) {
        SpannableString span = new SpannableString(text);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for a string it can't parse.
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString getSpannableStringByBold(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
