/*
 * init picks the clear drawable and hides it, then installs a focus listener and a text watcher
 * that decide when the icon is shown. onTouchEvent treats an up inside the right compound-drawable
 * strip as a tap on the icon. setClearIconVisible swaps only the right drawable and keeps the
 * other three.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with a clear icon at its right end. The icon shows while the field has focus and
 * text; a tap on it empties the field and tells the OnClearCallback.
 */
public class CustomeEditText extends AppCompatEditText {
    private Drawable mClearDrawable;
    private OnClearCallback onClearCallback;
    private boolean hasFoucs;

    public interface OnClearCallback {
        void onClear();
    }

    public CustomeEditText(Context context) {
        this(context, null);
    }

    public CustomeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right compound drawable; a drawable set there in the layout becomes the
        // icon, otherwise a platform close icon is used.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Scales the icon with the font: text size 40 px gives a 48 px square. Bounds are needed
        // because setCompoundDrawables uses them as given.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Starts hidden, which also takes any right drawable from the layout off the view until
        // focus and text bring it back.
        setClearIconVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(android.view.View v, boolean focus) {
                // Cached for the text watcher. Text changes made while unfocused, such as setText
                // from code, leave the icon as it is.
                hasFoucs = focus;
                setClearIconVisible(focus && getText() != null && getText().length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFoucs) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnClearCallback(OnClearCallback onClearCallback) {
        this.onClearCallback = onClearCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checks the right drawable currently set, so taps only count while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone is the strip between the text area's right edge and the right padding,
            // where the drawable and its padding sit; only x is tested, so any height in that
            // strip counts.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // Clearing fires onTextChanged, which hides the icon if the field is focused.
                // Returning true keeps the base class from also handling this up.
                setText("");
                if (onClearCallback != null) {
                    onClearCallback.onClear();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        // Passing null removes the icon; the bounds set in init stay on the drawable for when it
        // is shown again.
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], right, ds[3]);
    }
}
