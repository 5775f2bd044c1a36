/*
 * Shows a dialog listing six fixed rules in a MyListView and only allows the right-hand button to
 * be pressed once the user ticks a check row. initData builds the GongyueAdapter from the rule
 * strings, initView attaches it and disables the button, and initEvent's handler on ll_check flips
 * isCheck, swapping icon, text colour and button background in step. Pressing the button stores
 * "GONG_YUE" as true in shared preferences, hands tag to the OK listener and closes the dialog;
 * the close icon only closes it.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.main.adapter.GongyueAdapter;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认取消对话框
 */
public class DialogFragmentGongyueWithConfirm extends BaseFragment {
    /**
     * Disabled in initView; only the check row's toggle turns it on.
     */
    @BindView(R.id.tv_right)
    protected TextView tv_right;
    /**
     * Handed back unchanged to onCLickOk so the caller can tell which dialog was confirmed.
     */
    private String tag;
    private GongyueAdapter adapter;
    private String ok;
    @BindView(R.id.list)
    MyListView list;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.image_check)
    ImageView image_check;
    @BindView(R.id.tv_check)
    TextView tv_check;

    /**
     * Flipped on every tap of ll_check; tv_right is enabled exactly when this is true.
     */
    boolean isCheck = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_fragment_gongyue_with_confirm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // remove the dialog's title
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Feature requests must come before the dialog's content is set, which is why this runs
        // before super.onCreateView; the ColorDrawable of 0 above is fully transparent, so only
        // the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // get the window of the dialog
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window dialogWindow = getDialog().getWindow();
        // Pads all four sides by space_30, so the MATCH_PARENT width below still leaves that gap
        // to each screen edge.
        dialogWindow.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_30), (int) getResources().getDimension(R.dimen.space_30),
                (int) getResources().getDimension(R.dimen.space_30), (int) getResources().getDimension(R.dimen.space_30));
        // to change the size of dialog

        // set the dialog´s style
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Writing the params back to the window is what applies the new width and height.
        dialogWindow.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initEvent() {
        ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking restores the unchecked icon, text colour and button background and
                // disables tv_right; the else branch does the reverse.
                if (isCheck) {
                    isCheck = false;
                    image_check.setBackgroundResource(R.mipmap.image_gongyue_nocheck);
                    tv_check.setTextColor(Color.parseColor("#B3B3B3"));

                    tv_right.setBackgroundResource(R.drawable.gj_dialog_bg_corner_2_grey);
                    tv_right.setEnabled(false);


                } else {
                    isCheck = true;
                    image_check.setBackgroundResource(R.mipmap.image_gongyue_check);
                    tv_check.setTextColor(Color.parseColor("#446BEB"));

                    tv_right.setBackgroundResource(R.drawable.gj_dialog_bg_corner_2_blue_deep);
                    tv_right.setEnabled(true);

                }
            }
        });
    }


    @Override
    public void initData() {
        // The rules reach the adapter in this order.
        List<String> contents = new ArrayList<>();
        contents.add("同学要自觉遵守国家定制的互联网法律法规，严格遵守学校的有关制度规章和纪律要求；");
        contents.add("尊敬老师，拒绝发布危害师生关系言论；");
        contents.add("尊重同学，拒绝人身攻击和语言暴力；");
        contents.add("不信谣，不传谣；拒绝散布谣言，扰乱学校秩序，破坏同学关系；");
        contents.add("同学上网要养成定时、定量、有积极目的 、 有利于学习成长的网络学习习惯；");
        contents.add("禁止发布垃圾信息和不良图片。");
        adapter = new GongyueAdapter(contents, getContext());
    }

    @Override
    public void initView() {


        // A null or empty ok keeps the button text from the layout.
        if (!StringUtils.isEmpty(ok)) {
            tv_right.setText(ok);
        }
        // Relies on initData having already created adapter.
        list.setAdapter(adapter);

        // Confirm stays off until the check row is ticked, whatever the layout says.
        tv_right.setEnabled(false);

    }

    @OnClick({R.id.tv_right, R.id.image_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The flag is saved before the listener runs, so the listener already sees the
                // agreement stored.
                SharedPreferencesUtils.setParam(getContext(), "GONG_YUE", true);
                if (onClickOkListener != null)
                    onClickOkListener.onCLickOk(tag);
                // The listener runs first; dismiss is skipped if the fragment is no longer visible
                // by then.
                if (isVisible()) {
                    dismiss();
                }
                break;
            case R.id.image_close:
                if (isVisible()) {
                    dismiss();
                }

                break;

        }
    }


    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }
}
