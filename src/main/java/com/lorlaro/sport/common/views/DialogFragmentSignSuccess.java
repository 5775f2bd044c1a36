/*
 * Shows a dialog that announces a reward count passed in as text. newInstance stores the text in
 * the arguments bundle, initData reads it back into message, and initView builds a sentence with
 * the count in color. onCreateView styles the dialog window before handing on to the base class. A
 * press on tv_confirm reports the value of getTag() to the registered listener, and the dialog
 * stays open unless that listener closes it.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.utils.DisplayUtil;

public class DialogFragmentSignSuccess extends BaseFragment {

    private String message;
    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    /**
     * Only args[0] is used, as the message. An empty array throws ArrayIndexOutOfBoundsException,
     * and any extra elements are ignored.
     */
    public static DialogFragmentSignSuccess newInstance(String... args) {
        Bundle args2 = new Bundle();
        args2.putString("message", args[0]);
        DialogFragmentSignSuccess fragment = new DialogFragmentSignSuccess();
        fragment.setArguments(args2);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_sign_success;
    }

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_message)
    TextView tv_message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //内容区域背景设置为透明色,定位更准确
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        //切换上下的动画
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // Pads only the left and right of the window's decor view by space_30, leaving a margin on
        // each side of the dialog.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        // Screens at least 800 dp wide get a fixed width of 540 pixels. Narrower screens, for
        // example 411 dp, fill the width minus the side padding.
        if (displayUtil.getWidthInDp(getContext()) >= 800){
            attributes.width = 540;
        }else {
            attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        }

        //计算身高
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the width, the height and the animation style set earlier on this same attributes
        // object back to the window.
        window.setAttributes(attributes);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        message = getArguments().getString("message");
    }

    @Override
    public void initView() {
        // With a null or empty message, the text from the layout is kept.
        if (!TextUtils.isEmpty(message)){
            SpannableString spannableString = new SpannableString("恭喜获得" + message + "个健康豆");
            // The fixed prefix is four characters long, so the span starts at index 4 and covers
            // exactly the count. For message "20" it runs from index 4 to 6.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#1E86F0")),
                    4,
                    4 + message.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_message.setText(spannableString);
        }

    }

    @Override
    public void initEvent() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSingleConfirmClickListener != null){
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                }
            }
        });
    }

    /**
     * Replaces the whole text, which drops the colored span. tv_message is null before binding and
     * after unbind, so call this only while the views are bound.
     */
    public void updateMessage(String messages){
        tv_message.setText(messages);
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }

    public interface OnSingleConfirmClickListener{
        void onConfirmClick(String tag);
    }
}
