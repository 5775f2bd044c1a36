/*
 * Remembers a text view while its soft keyboard is hidden, and later shows the keyboard on it
 * again. save hides the keyboard and keeps the view only if hiding succeeded and it is a TextView;
 * restore reopens it once; setFocus stores a view without hiding.
 */
package com.lorlaro.sport.common.fillInUtil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class ImmFocus {
    protected View mLastFocus;


    public void save(View focus) {
        mLastFocus = focus;
        // 隐藏失败或不是文本框时不保存
        if (focus != null && (!show(false, focus) || !(mLastFocus instanceof TextView))) {
            // With a null focus, mLastFocus is already null from the line above.
            mLastFocus = null;
        }
    }

    public void restore() {
        if (mLastFocus != null) {

            show(true, mLastFocus);
            // Clearing makes a second restore do nothing until save or setFocus runs again.
            mLastFocus = null;
        }
    }

    public void setFocus(View focus) {
        mLastFocus = focus;
    }

    /**
     * The view must be non-null, since its context is read at once.
     */
    public static boolean show(boolean open, View view) {
        InputMethodManager imm = (InputMethodManager) view
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (open) {
            // Focus is requested first so the input method shows for this view.
            view.requestFocus();

            return imm.showSoftInput(view, 0);
        } else {
            return imm.hideSoftInputFromWindow(view
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
