/*
 * newInstance stores the message, title and button label in the fragment's arguments, which the
 * framework keeps when the fragment is recreated. initView reads them back once the views are
 * bound and writes each one that is not empty. onCreateView removes the dialog's title bar and
 * background before the base class inflates the layout. A confirm click either passes the message
 * to the listener or, when no listener is set, dismisses the dialog.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * Message dialog with one confirm button. Message, title and button label come from newInstance;
 * empty ones keep the layout's text. The confirm button tells the listener, passing the message.
 */
public class DialogFragmentWithSingleConfirm extends BaseFragment {
    /**
     * Argument keys shared by newInstance, initView and click.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONFIRM = "confirm";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String text);
    }

    /**
     * Same as newInstance(message, null, null), so the title and the button keep the layout's
     * text.
     */
    public static DialogFragmentWithSingleConfirm newInstance(String message) {
        return newInstance(message, null, null);
    }

    public static DialogFragmentWithSingleConfirm newInstance(String message, String title) {
        return newInstance(message, title, null);
    }

    /**
     * Null values are stored as they are. initView treats null and empty alike, so either one
     * keeps the layout's text. For example, newInstance("Saved", null, "OK") changes the message
     * and the button but not the title.
     */
    public static DialogFragmentWithSingleConfirm newInstance(String message, String title, String confirm) {
        DialogFragmentWithSingleConfirm fragment = new DialogFragmentWithSingleConfirm();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONFIRM, confirm);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener listener) {
        this.onSingleConfirmClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_with_single_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // A fragment made with the plain constructor instead of newInstance has no arguments, so
        // it keeps every text from the layout.
        if (args == null) {
            return;
        }
        if (!TextUtils.isEmpty(args.getString(KEY_MESSAGE))) {
            tv_message.setText(args.getString(KEY_MESSAGE));
        }
        if (!TextUtils.isEmpty(args.getString(KEY_TITLE))) {
            tv_title.setText(args.getString(KEY_TITLE));
        }
        if (!TextUtils.isEmpty(args.getString(KEY_CONFIRM))) {
            tv_confirm.setText(args.getString(KEY_CONFIRM));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.tv_confirm)
    public void click(View v) {
        // When a listener is set, the dialog is not dismissed here; closing it is left to the
        // listener. The listener gets the message argument, or null if the fragment has no
        // arguments.
        if (onSingleConfirmClickListener != null) {
            onSingleConfirmClickListener.onConfirmClick(getArguments() == null ? null : getArguments().getString(KEY_MESSAGE));
        } else {
            dismiss();
        }
    }
}
