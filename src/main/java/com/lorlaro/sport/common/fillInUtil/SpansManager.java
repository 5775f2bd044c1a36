/*
 * Turns a question's HTML stem into clickable blanks and moves an EditText onto the blank being
 * edited. doFillBlank must run first, because it builds mContent and mSpans, which every other
 * method reads. A tap passes the span to the listener; the caller then typically calls
 * drawSpanRect and setEtXY to place the input, and initEdView to write the text back and hide the
 * input.
 */
package com.lorlaro.sport.common.fillInUtil;

import android.graphics.RectF;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.sport.modules.main.beans.QuestionsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 填空题：题干（HTML）中每段三个及以上的下划线 "___" 是一个空，换成可点击的 ReplaceSpan。
 * 点击空时由 OnClickListener 把输入框 mEtInput 移到该空上编辑，编辑完的文字写回空中显示。
 */
public class SpansManager {
    /**
     * Runs of three or more underscores count as blanks, so "__" stays as text.
     */
    private static final Pattern BLANK = Pattern.compile("_{3,}");

    private final ReplaceSpan.OnClickListener mListener;
    private final TextView mTextView;
    private final EditText mEtInput;
    /**
     * A span's index in this list equals its id, which setData and setSpanChecked rely on.
     */
    private final List<ReplaceSpan> mSpans = new ArrayList<>();
    private SpannableStringBuilder mContent;
    /**
     * 上一次编辑的空的下标，未编辑过为 -1
     */
    public int mOldSpan = -1;

    public SpansManager(ReplaceSpan.OnClickListener listener, TextView textView, EditText etInput) {
        mListener = listener;
        mTextView = textView;
        mEtInput = etInput;
    }

    /**
     * @param title    题干
     * @param position 题目在页中的下标
     * @param bean     题目，已答的内容（fill_in_select：每空一项，逗号分隔，URL 安全 Base64，未填为 -1）会填回各空
     */
    public void doFillBlank(String title, int position, QuestionsBean bean) {
        // Spans from any earlier question are dropped.
        mSpans.clear();
        mContent = new SpannableStringBuilder(Html.fromHtml(title == null ? "" : title));
        // A null or empty fill_in_select means no prefilled answers.
        String[] answers = bean == null || bean.fill_in_select == null || bean.fill_in_select.isEmpty()
                ? new String[0] : bean.fill_in_select.split(",");
        Matcher matcher = BLANK.matcher(mContent.toString());
        int offset = 0;
        while (matcher.find()) {
            int index = mSpans.size();
            final ReplaceSpan span = new ReplaceSpan(index);
            // Blanks past the end of the answer list, or whose answer is "-1", stay empty.
            if (index < answers.length && !"-1".equals(answers[index])) {
                span.mText = decode(answers[index]);
            }
            // Matches refer to the original string, while mContent shrinks with each replacement;
            // in "a___b____c" the second match at 5–9 maps to 3–7 after the first blank's offset
            // of 2.
            int start = matcher.start() - offset;
            int end = matcher.end() - offset;
            // 一个空只占一个字符位置
            mContent.replace(start, end, " ");
            offset += (end - start) - 1;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            mContent.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mListener.OnClick(mTextView, span.id, span);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                }
            }, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpans.add(span);
        }
        // ClickableSpan receives taps only with LinkMovementMethod; a highlight color of 0 is
        // transparent, so the tapped blank is not tinted.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setHighlightColor(0);
        mTextView.setText(mContent);
        // The input stays hidden until a blank is tapped.
        mEtInput.setVisibility(View.INVISIBLE);
    }

    private static String decode(String answer) {
        try {
            // Maps the URL-safe characters '-' and '_' back to '+' and '/' before decoding; the
            // bytes become a String in the platform default charset, and malformed input gives "".
            return new String(Base64.decode(answer.replace('-', '+').replace('_', '/'), Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * 把文字写回空中；span 为 null 时按下标 index 找
     */
    public void setData(String text, ReplaceSpan span, int index) {
        if (span == null) {
            if (index < 0 || index >= mSpans.size()) {
                return;
            }
            span = mSpans.get(index);
        }
        // Setting the same text again triggers a new layout, so getSize re-measures the blank's
        // width for the new text.
        span.mText = text == null ? "" : text;
        mTextView.setText(mContent);
    }

    /**
     * 结束编辑第 index 个空：文字写回，隐藏输入框和键盘
     */
    public void initEdView(int index) {
        // Order matters: the text is written back while the input still holds it, then the blank
        // is unchecked and the keyboard closed.
        setData(mEtInput.getText().toString(), null, index);
        setSpanChecked(-1);
        showImm(false, mEtInput);
        mEtInput.setVisibility(View.INVISIBLE);
    }

    public void showImm(boolean open, View view) {
        ImmFocus.show(open, view);
    }

    /**
     * 选中第 index 个空（-1 取消选中）
     */
    public void setSpanChecked(int index) {
        for (ReplaceSpan span : mSpans) {
            // Only the span whose id equals index is checked; -1 matches none.
            span.checked = span.id == index;
        }
        // Only the color changes, so a redraw is enough and no new layout is needed.
        mTextView.invalidate();
    }

    /**
     * 空在 TextView 中的位置
     */
    public RectF drawSpanRect(ReplaceSpan span) {
        // Re-sets the text so the layout reflects the spans' current text; before the first layout
        // getLayout is null and the rect stays empty.
        mTextView.setText(mContent);
        Layout layout = mTextView.getLayout();
        RectF rect = new RectF();
        int start = mContent.getSpanStart(span);
        if (layout == null || start < 0) {
            return rect;
        }
        // Refreshes mWidth for the current text before getWidth is read.
        span.getSize(mTextView.getPaint(), mContent, start, start + 1, null);
        int line = layout.getLineForOffset(start);
        // Layout coordinates exclude padding, so padding is added to give coordinates within the
        // TextView.
        rect.left = layout.getPrimaryHorizontal(start) + mTextView.getPaddingLeft();
        rect.top = layout.getLineTop(line) + mTextView.getPaddingTop();
        rect.right = rect.left + span.getWidth();
        rect.bottom = layout.getLineBottom(line) + mTextView.getPaddingTop();
        return rect;
    }

    /**
     * 把输入框移到 rect（TextView 内坐标）处并弹出键盘
     */
    public void setEtXY(RectF rect) {
        ViewGroup.LayoutParams params = mEtInput.getLayoutParams();
        // The width is applied only when layout params exist and the rect is non-empty.
        if (params != null && rect.width() > 0) {
            params.width = (int) rect.width();
            mEtInput.setLayoutParams(params);
        }
        // Adding the TextView's own position converts to its parent's coordinates, which places
        // the input correctly when both views share that parent.
        mEtInput.setX(mTextView.getX() + rect.left);
        mEtInput.setY(mTextView.getY() + rect.top);
        mEtInput.setVisibility(View.VISIBLE);
        mEtInput.requestFocus();
        showImm(true, mEtInput);
    }
}
