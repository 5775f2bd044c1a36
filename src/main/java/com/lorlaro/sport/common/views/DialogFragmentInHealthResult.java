/*
 * Shows a bottom-anchored dialog with a title and a detail text, closed by its close icon. The
 * text comes either from the arguments bundle written by newInstance or from updateMessage;
 * initData reads the arguments only into fields that are still null, and initView then writes both
 * fields into tv_title and tv_detail.
 */
package com.lorlaro.sport.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * 测评结果
 */
public class DialogFragmentInHealthResult extends BaseFragment {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    private OnSingleConfirmClickListener onSingleConfirmClickListener;
    @BindView(R.id.ll_1)
    RelativeLayout ll_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    private String cate_name;
    private String cate_detail;

    public interface OnSingleConfirmClickListener {
        void onConfirmClick(String tag);
    }

    public DialogFragmentInHealthResult() {
    }


    /**
     * Expects at least two strings, the title first and the detail second; fewer throws
     * ArrayIndexOutOfBoundsException, and extra ones are ignored.
     */
    public static DialogFragmentInHealthResult newInstance(String... message) {
        // read back in initData
        Bundle b = new Bundle();
        b.putString("cate_name", message[0]);
        b.putString("cate_detail", message[1]);
        DialogFragmentInHealthResult frg = new DialogFragmentInHealthResult();
        frg.setArguments(b);
        return frg;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_in_health_result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove the dialog's title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // get the window of the dialog
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim2;
        Window dialogWindow = getDialog().getWindow();
        // Pads only the sides, by space_15, leaving top and bottom at 0 so the dialog sits against
        // the bottom edge.
        dialogWindow.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_15), 0,
                (int) getResources().getDimension(R.dimen.space_15), 0);
        // to change the size of dialog

        // set the dialog´s style
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With MATCH_PARENT width this spans the screen width minus the side padding, pinned to
        // the bottom.
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initData() {
        // A value set through updateMessage before this point is not null and so takes precedence
        // over the arguments.
        if (cate_name == null)
            cate_name = getArguments().getString("cate_name");
        if (cate_detail == null)
            cate_detail = getArguments().getString("cate_detail");
    }

    @Override
    public void initView() {


        // A null value shows as empty text.
        tv_title.setText(cate_name);

        tv_detail.setText(cate_detail);
    }

    /**
     * Only stores the values; the TextViews show them the next time initView runs.
     */
    public void updateMessage(String cate_name, String cate_detail) {
        this.cate_name = cate_name;
        this.cate_detail = cate_detail;

    }


    /**
     * Replaces the whole arguments bundle with one holding only "message", so "cate_name" and
     * "cate_detail" from newInstance are gone for initData.
     */
    public void setMessage(String message) {
        Bundle b = new Bundle();
        b.putString("message", message);
        this.setArguments(b);
    }

    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }
}
