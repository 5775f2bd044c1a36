/*
 * A TextView that shows text with every match of a regular expression painted in a fixed blue.
 * setTextString passes the text and pattern to parseImageText. That method falls back to plain
 * setText when the pattern is empty and otherwise colors each match through dealExpression. The
 * gesture detector is created with an empty listener.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.lorlaro.sport.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationTextView extends TextView {
    private static final int ZOOM_IN = 0x00000004;                      //放大
    private static final int ZOOM_OUT = 0x00000005;                     //缩小

    private int mZoomMsg = -1;                                          //当前动作消息
    private float mScaleFactor = 1.f;                                   //缩放比例因子

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    private float firstSize = getTextSize();
    public LocationTextView(Context context) {
        super(context);
        initView(context);
    }

    public LocationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LocationTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
        });

        // Double taps are left unhandled.
        mGestureDetector.setOnDoubleTapListener(null);
    }


    public void setTextString(String text, String key){
        parseImageText(text, key);
    }

    /**
     * 解析文字，高亮与正则匹配的部分
     * @param text  文字
     * @param key   正则表达式
     */
    private void parseImageText(String text, String key){
        if (StringUtils.isEmpty(key)) {
            setText(text);
        } else {
            SpannableString spannableString = new SpannableString(text);
            // The key is compiled as a regex, so characters such as "." or "(" act as operators,
            // and an invalid pattern throws PatternSyntaxException from here.
            Pattern p = Pattern.compile(key);
            dealExpression(spannableString, p);
            this.setText(spannableString);
        }
    }

    /**
     * @param pattern 正则表达式
     */
    private void dealExpression(SpannableString spannableString, Pattern pattern) {
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()){
            // 每个匹配各用一个 span，同一 span 再次 setSpan 会被移动
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#446BEC"));
            String group = matcher.group();
            int start = matcher.start();
            // start plus the group length equals matcher.end(), so a zero-length match produces an
            // empty span. INCLUSIVE_EXCLUSIVE lets text inserted at the start of a match take on
            // its color.
            int end = start + group.length();
            spannableString.setSpan(span, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) ;
        }
    }
}
