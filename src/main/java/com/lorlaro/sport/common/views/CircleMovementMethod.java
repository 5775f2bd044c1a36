/*
 * Between ACTION_DOWN and ACTION_UP or ACTION_CANCEL, the pressed span is kept in mClickLinks and
 * its highlight in mBgSpan; clear removes the highlight and selection and resets both fields. A
 * down on a span consumes the event, and the click fires on the following up wherever that up
 * lands.
 */
package com.lorlaro.sport.common.views;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the ClickableSpans of a comment take taps. While a span is pressed it gets a background in
 * the pressed colour; elsewhere the text shows the normal colour behind it.
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    private ClickableSpan mClickLinks;
    private BackgroundColorSpan mBgSpan;

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Turns the touch point into layout coordinates by removing the total padding and
            // adding the scroll offset.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                // When spans overlap at the offset, only the first returned span is used.
                mClickLinks = links[0];
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                // The highlight covers exactly the span's range; EXCLUSIVE_EXCLUSIVE keeps it from
                // growing when text is inserted at either end.
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mClickLinks), buffer.getSpanEnd(mClickLinks), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(mClickLinks), buffer.getSpanEnd(mClickLinks));
                return true;
            }
            // A down outside any span sets the view background to the normal colour and then falls
            // through to the base handler.
            widget.setBackgroundColor(textViewBgColor);
        } else if (action == MotionEvent.ACTION_UP) {
            if (mClickLinks != null) {
                mClickLinks.onClick(widget);
            }
            // An up is always consumed and always clears, even when the down did not land on a
            // span.
            clear(buffer);
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancel drops the highlight and pending span without clicking, then still goes to
            // the base handler.
            clear(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private void clear(Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
        }
        Selection.removeSelection(buffer);
        mClickLinks = null;
        mBgSpan = null;
    }
}
