/*
 * Turns bracketed tokens such as "[name]" inside a SpannableString into inline images, then shows
 * the string. Each match is looked up in two maps held on BaseApplication: either the token is
 * already a file name, or it maps to one. The bracket-free name is then loaded as a mipmap
 * resource and scaled to the text size. Tokens found in neither map stay as plain text.
 */
package com.lorlaro.sport.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @className: QAFaceTextView
 * @packageName: com.lorlaro.sport.common.views
 * @description: 设置富文本
 */
@SuppressLint("NewApi")
public class QAFaceTextView extends TextView {

    /**
     * The lazy match takes the shortest non-blank run between brackets, so "[a][b]" yields two
     * tokens and "[a b]" yields none.
     */
    public static String zhengze = "\\[(\\S+?)\\]";// 正则表达式
    private float firstSize;
    private float mScaleFactor = 1.f;
    private static final int ZOOM_IN = 4;
    private static final int ZOOM_OUT = 5;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private int mZoomMsg = -1;

    public QAFaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Keeps the text size as set by XML or the theme at construction time.
        firstSize = getTextSize();
        initView(context);
    }

    public QAFaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstSize = getTextSize();
        initView(context);

    }

    public QAFaceTextView(Context context) {
        super(context);
        firstSize = getTextSize();
        initView(context);
    }

    private void initView(Context context) {

        mGestureDetector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {

                });

        mGestureDetector.setOnDoubleTapListener(null);
    }

    //decode文字
    public void setTextString(SpannableString inputStr,boolean heightAsText) {
        parseImageText(inputStr,heightAsText);
    }

    /**
     * The spans are attached to the caller's SpannableString in place before it is passed to
     * setText, so that object is changed as well.
     */
    private void parseImageText(SpannableString inputStr,boolean heightAsText) {
        Pattern mPattern = Pattern.compile(zhengze);// 正则表达式
        dealExpression(inputStr, mPattern, 0,heightAsText);
        setText(inputStr);
    }

    /**
     * 对spanableString进行正则判断，如果符合要求，则以表情图片代替
     *
     * @param spannableString 字符串
     * @param patten          正则
     * @param start           提供起始位数
     */
    private void dealExpression(SpannableString spannableString, Pattern patten, int start, boolean heightAsText) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            String fileName = "";
            // A token that is itself a key of the file-name map is used as is; otherwise it is
            // translated through the other map.
            if (BaseApplication.fileName2ZhMap.get(key) != null) {
                fileName = key;
            } else if (BaseApplication.zh2FileNameMap.get(key) != null) {
                fileName = BaseApplication.zh2FileNameMap.get(key);
            }
            if (StringUtils.isEmpty(fileName)) {
                continue;
            }
            // Removes the brackets to form the resource name, so "[abc]" is looked up as mipmap
            // "abc" in the app's own package.
            int pic = getResources().getIdentifier(fileName.replace("[", "").replace("]",""), "mipmap",
                    getContext().getPackageName());
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), pic);

            // 原图尺寸
            int rawHeigh = bitmap.getHeight();
            int rawWidth = bitmap.getWidth();

            Bitmap newBitmap ;
            // When heightAsText is false the image becomes a square 30 px larger than the text
            // size, stretched on both axes: text size 42 gives 72 x 72. When it is true the square
            // is exactly the text size.
            if(!heightAsText){//自动缩放

                int newHeight = (int) getTextSize()+30;
                int newWidth = (int) getTextSize()+30;
                // 计算缩放因子
                float heightScale = ((float) newHeight) / rawHeigh;
                float widthScale = ((float) newWidth) / rawWidth;

                // 新建立矩阵
                Matrix matrix = new Matrix();
                matrix.postScale(widthScale, heightScale);
                // 产生缩放后的Bitmap对象
                 newBitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeigh,matrix, true);
            }else{//手动缩放
                 newBitmap =Bitmap.createScaledBitmap(bitmap, (int) getTextSize(), (int) getTextSize(), true);
            }


            ImageSpan imageSpan = new ImageSpan(getContext(), newBitmap);

            // start plus token length is the match end, so the image covers the whole bracketed
            // token. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
            int end = matcher.start() + key.length();

            spannableString.setSpan(imageSpan, matcher.start(), end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
