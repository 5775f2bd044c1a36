/*
 * Shows a privacy-policy dialog that cannot be cancelled; its text holds a coloured, clickable
 * policy title, and it has two buttons. onCreateView styles the window like the other dialogs here
 * and turns off cancelling, so the dialog can only be left through the buttons. initView builds
 * the spanned text and enables link clicks. click handles the buttons: confirming stores
 * SHOW_PRIVACY_POLICY as false and dismisses, and refusing exits the app through AppManager.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

public class DialogFragmentPrivacyPolicy extends BaseFragment {
    @BindView(R.id.tv_policy)
    TextView tv_policy;

    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_privacy_policy;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;

        Window window = getDialog().getWindow();
        View dialogView = window.getDecorView();
        dialogView.setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        int widthDP = displayUtil.getWidthInDp(getContext());
        if (widthDP >= 800) {
            lp.width = 540;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Without this, back or an outside touch would close the dialog without writing the
        // preference or exiting.
        setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The span offsets below depend on this exact text: characters 22 to 32 are the bracketed
        // policy title, brackets included. Editing the wording means recomputing 22 and 33.
        String codeText = "感谢您信任并使用星禾乐健康学生端！我们将通过《星禾乐健康隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用户的对应关系。如您同意，请点击下发按钮开始接受我们的服务。";

        SpannableString spannableString = new SpannableString(codeText);
        //编辑文字颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5C79F0")), 22, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clicking the title opens HomeAdDetailActivity with a bundle holding a url and a type
        // value.
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "");
                bundle.putInt("type", 4);
                toActivity(HomeAdDetailActivity.class,bundle);
            }
        }, 22, 33, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches to the ClickableSpan; without it the title would not
        // react to taps.
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy.setText(spannableString);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_confirm, R.id.tv_refuse})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The choice is written under SHOW_PRIVACY_POLICY before the dialog closes.
                SharedPreferencesUtils.setParam(getContext(), "SHOW_PRIVACY_POLICY", false);
                dismiss();
               break;
            case R.id.tv_refuse:
                AppManager.getAppManager().appExit(getContext());
                break;
        }
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener){this.onClickOkListener = onClickOkListener;}

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener){this.onClickCancleListener = onClickCancleListener;}
}
