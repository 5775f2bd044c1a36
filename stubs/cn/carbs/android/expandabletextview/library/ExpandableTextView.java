// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library), written from this app's calls.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView shown shrunk to a few lines with an ellipsis; a click expands it to its full text,
 * the next click shrinks it again. The listener hears each change.
 */
public class ExpandableTextView extends TextView {
    private static final int SHRINK_LINES = 3;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private OnExpandListener expandListener;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(SHRINK_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    private void toggle() {
        expanded = !expanded;
        if (expanded) {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
            if (expandListener != null) expandListener.onExpand(this);
        } else {
            setMaxLines(SHRINK_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
            if (expandListener != null) expandListener.onShrink(this);
        }
    }
}
