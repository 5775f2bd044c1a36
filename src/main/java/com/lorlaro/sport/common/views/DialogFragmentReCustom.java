/*
 * Shows a two-button confirmation dialog whose message has its final clause in bold. Before
 * showing it, callers may set both button texts, a tag and OK and cancel listeners; initView
 * applies the texts that are not empty and builds the message. The left button dismisses and then
 * notifies the cancel listener, while the right one notifies the OK listener and then dismisses if
 * the fragment is still visible. The window gets a fixed width on wide screens and full width
 * otherwise.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 重新定制的提示
 */
public class DialogFragmentReCustom extends BaseFragment {

    @BindView(R.id.tv_right)
    protected TextView tv_right;
   @BindView(R.id.tv_message)
   protected TextView tv_message;
    @BindView(R.id.tv_left)
    protected TextView tv_left;



    /**
     * Handed to both listeners; separate from the fragment tag that getTag returns.
     */
    private String tag;
    
    private String ok;
    private String cancel;




    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

   

    public DialogFragmentReCustom() {
        // Empty constructor is required for DialogFragment
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_recustom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove the dialog's title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Must come before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // get the window of the dialog
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_30), 0,
                (int) getResources().getDimension(R.dimen.space_30), 0);
        // to change the size of dialog

        // set the dialog´s style
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();


        DisplayUtil displayUtil;
        displayUtil = new DisplayUtil(getContext());

        // When DisplayUtil reports 800 or more, the width is a fixed 540 pixels; otherwise the
        // dialog fills the width minus the space_30 side padding.
        if (displayUtil.getWidthInDp(getContext()) >= 800) {

            lp.width = 540;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }


        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // A null or empty ok or cancel keeps the layout's own label.
        if (!StringUtils.isEmpty(ok)) {
            tv_right.setText(ok);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tv_left.setText(cancel);
        }

        SpannableString ss = new SpannableString("若重新定制，之前训练数据将被清除");
        // The message has 16 characters, so indices 12 up to 16 bold its last four.
        ss.setSpan(new StyleSpan(Typeface.BOLD), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message.setText(ss);


    }

    @OnClick({R.id.tv_right,R.id.tv_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Dismiss is requested before the cancel listener runs, the reverse of the OK
                // path.
                dismiss();
                if (onClickCancleListener != null)
                    onClickCancleListener.onClickCancle(tag);
                break;
            case R.id.tv_right:
                // The OK listener runs while the dialog is still open; dismiss follows only if the
                // fragment is still visible.
                if (onClickOkListener != null)
                    onClickOkListener.onCLickOk(tag);
                if (isVisible()) {
                    dismiss();
                }
                break;

        }
    }



    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Read only in initView, so it must be set before the view is built.
     */
    public void setOk(String ok) {
        this.ok = ok;
    }

    /**
     * Read only in initView, so it must be set before the view is built.
     */
    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }
}
