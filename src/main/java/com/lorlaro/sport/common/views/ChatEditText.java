/*
 * An EditText that shows bracketed emoticon tags as image spans and rewrites the clipboard flow
 * around them. Paste and setFaceText go through parseImageText. That method runs dealExpression
 * over the text to attach an ImageSpan to each known tag, then puts the result in place of the
 * selection. Copy, cut and select-all go through deal or dealSelectAll. These rename face tags
 * through BaseApplication.fileName2ZhMap, write plain text to the clipboard, and then close the
 * text action mode by reflection. deleteTail removes one image span's text.
 */
package com.lorlaro.sport.common.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * 聊天输入框
 */
public class ChatEditText extends EditText {
    private final String TAG = getClass().getSimpleName();
    /**
     * Matches the shortest run of non-space characters in square brackets, so "[a][b]" yields
     * "[a]" and then "[b]".
     */
    public static String zhengze = "\\[(\\S+?)\\]"; // [红领巾]  [调皮]

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 分享的时候 是需要将表情替换为汉字写到剪贴板的 当有表情存在时 拷贝
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Paste is handled here only when the clipboard has non-empty text. Otherwise the case
        // breaks out of the switch and reaches deal() after it.
        switch (id) {
            case ID_PASTE:
                ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                CharSequence charSequence = clip.getText();
                if (charSequence != null && charSequence.length() > 0) {
                    Timber.e("onTextContextMenuItem: \n" + charSequence);
                    // Passing false selects the textSize+30 scaling in dealExpression.
                    parseImageText(charSequence.toString(), false);
                    return true;
                }
                break;
            case ID_SELECT_ALL:
                // 全选
                dealSelectAll();
                return true;
            // Cut copies the selection, then removes it.
            case ID_CUT:
                // 剪切
                int cutStart = Math.min(getSelectionStart(), getSelectionEnd());
                int cutEnd = Math.max(getSelectionStart(), getSelectionEnd());
                deal();
                getText().delete(cutStart, cutEnd);
                return true;
            case ID_COPY:
                // 复制
                deal();
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
        deal();
        return true;
    }


    private static final int ID_PASTE = android.R.id.paste;

    private static final int ID_COPY = android.R.id.copy;

    private static final int ID_SELECT_ALL = android.R.id.selectAll;

    private static final int ID_START_SELECT = android.R.id.startSelectingText;

    private static final int ID_CUT = android.R.id.cut;

    private static final int ID_STOP_SELECT = android.R.id.stopSelectingText;

    /**
     * Copies the selected range to the clipboard with face tags swapped for their mapped names. It
     * then closes the selection toolbar.
     */
    private void deal() {
        // 开始还原|需要自己处理剪切板

        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        CharSequence charSequence = getText().subSequence(start, end);
        String res = charSequence.toString();
        Matcher matcher = StringUtils.face.matcher(res);
        while (matcher.find()) {
            String inner = matcher.group();
            String zhongwen = BaseApplication.fileName2ZhMap.get(inner);
            // replace changes every occurrence. The matcher works on the original string, so a tag
            // that appears twice is replaced on its first match and causes no harm later.
            res = res.toString().replace(inner, zhongwen);
        }

        // Newer platforms take plain-text ClipData labelled "copy". Older ones use the text-only
        // clipboard service.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("copy", res));
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(res);
        }
        // 隐藏内置文本选择器
        Method method = null;
        // getMethod looks up public methods only. Any failure here is just printed, and the
        // clipboard is already written.
        try {
            method = TextView.class.getMethod("stopTextActionMode");
            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as deal, but over the whole text instead of the selection.
     */
    private void dealSelectAll() {
        String res = getText().toString();
        Matcher matcher = StringUtils.face.matcher(res);
        while (matcher.find()) {
            String inner = matcher.group();
            String zhongwen = BaseApplication.fileName2ZhMap.get(inner);
            res = res.toString().replace(inner, zhongwen);
        }
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("copy", res));
        } else {
            android.text.ClipboardManager cmb = (android.text.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(res);
        }
        Method method = null;
        try {
            method = TextView.class.getMethod("stopTextActionMode");
            method.invoke(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the text at the cursor, or over the selection, with known tags shown as images.
     */
    public void setFaceText(String text) {
        parseImageText(text, false);
    }

    /**
     * 解析表情图片文字
     *
     * @param text String
     */
    private void parseImageText(String text, boolean isSize) {
        SpannableString spannableString = new SpannableString(text);
        // zhengze is compiled again on every call.
        Pattern pt = Pattern.compile(zhengze);
        dealExpression(spannableString, pt, 0, isSize);
        // The parsed text replaces the current selection.
        getText().replace(Math.min(getSelectionStart(), getSelectionEnd()), Math.max(getSelectionStart(), getSelectionEnd()), spannableString);
    }


    /**
     * 处理表情加载显示
     *
     * @param spannableString SpannableString
     * @param patten          Pattern
     * @param start           int
     */
    private void dealExpression(SpannableString spannableString, Pattern patten,
                                int start, boolean isSize) {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            String key1 = "";
            Matcher matcher1;
            // Tags face_1 through face_71 are used directly as resource names. The alternatives
            // cover 1–9, 10–69, 70 and 71. Any other tag is looked up in zh2FileNameMap.
            if ((matcher1 = Pattern.compile("\\[face_(([1-9]|[1-6]\\d)|(70|71))\\]").matcher(key)).find()) {
                key1 = key;
            } else {
                key1 = BaseApplication.zh2FileNameMap.get(key);
            }
            // A tag with no mapping stays as plain text.
            if (key1 == null) {
                continue;
            }
            // Brackets are stripped to form the mipmap name, so "[face_12]" looks up "face_12".
            int resId = getResources().getIdentifier(key1.replace("[", "").replace("]", ""), "mipmap", getContext().getPackageName());

            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
            // A tag whose bitmap cannot be decoded stays as plain text.
            if (bitmap == null) {
                continue;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // With isSize, the image becomes a square of textSize pixels. Otherwise each side is
            // textSize+30. For example, a 96×96 bitmap with textSize 42 scales by 72/96 = 0.75 to
            // 72×72.
            if (isSize) {
                Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, (int) getTextSize(), (int) getTextSize(), true);
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap1);
                // The span covers the whole bracketed tag, so the underlying text still holds the
                // tag.
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int new_h = (int) getTextSize() + 30;
                int new_w = (int) getTextSize() + 30;

                float scaleWidth = ((float) new_w) / width;
                float scaleHeight = ((float) new_h) / height;

                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);

                Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                ImageSpan imageSpan = new ImageSpan(getContext(), resized);
                int end = matcher.start() + key.length();
                spannableString.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Deletes the text under the span at the end of the getSpans array; other spans are left as
     * they are. With no spans, nothing is deleted.
     */
    public void deleteTail() {
        Spanned editable = getEditableText();
        ImageSpan[] spans = editable.getSpans(0, editable.length(), ImageSpan.class);
        for (int i = spans.length - 1; i >= 0; i--) {
            // 删除最后一个表情
            if (i == spans.length - 1) {
                int spanStart = editable.getSpanStart(spans[i]);
                int spanEnd = editable.getSpanEnd(spans[i]);
                getText().delete(spanStart, spanEnd);
            }
        }
        invalidate();
    }
}
