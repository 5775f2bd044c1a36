/*
 * Lets the message be set before or after the views exist. setMessage stores the text and also
 * writes it to the view when the view is bound. initView writes the stored text once the layout is
 * bound. onCreateView removes the dialog's title bar and background before the base class inflates
 * the layout. The confirm click dismisses first and then calls the listener with the stored
 * message, which is null if none was ever set.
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
 * Tells the user a questionnaire was filled in wrongly. An empty message keeps the layout's
 * text. Confirm closes the dialog and tells the listener, passing the message.
 */
public class DialogFragmentWithErrorFillin extends BaseFragment {
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Kept so that initView can apply a message that was set before the views were created.
     */
    private String message;
    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String message);
    }

    public void setMessage(String message) {
        this.message = message;
        // tv_message is null until the views are bound, so the text is written directly only while
        // the dialog is built. An empty message leaves the current text as it is.
        if (tv_message != null && !TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener listener) {
        this.onSingleConfirmClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_with_error_fillin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog. The window is changed
        // before super inflates the content, because requestWindowFeature must come before content
        // is added.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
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
        // Dismissal is requested before the listener is called. The listener still gets the stored
        // message.
        dismiss();
        if (onSingleConfirmClickListener != null) {
            onSingleConfirmClickListener.onConfirmClick(message);
        }
    }
}
