/*
 * General two-button message dialog. The caller may replace the message and button texts, and each
 * button reports back with a tag. Setters store the texts, and initView copies them into the views
 * once they are bound, so the setters only take effect when called before the dialog is shown.
 * onCreateView sizes the window the same way as the BMI dialog, and the click handling and
 * listener order match that dialog.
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
 *有两个按钮和一条消息的通用dialog
 */

public class DialogWithConfirmInHeartHealthStuInfo extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);/* 去掉标题栏 */
        // The animation style is set through the window attributes, so it applies whenever this
        // dialog window opens or closes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;/* 添加动画 */
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        new DisplayUtil(getContext());
        int width = DisplayUtil.getWidthInDp(getContext());
        // A 540 px fixed width is used when the screen is at least 800 dp wide; narrower screens
        // use the full width minus the decor padding.
        if (width >= 800) {/** 宽屏时使用固定px宽度 */
            lp.width = 540;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;
    @BindView(R.id.tv_message)
    protected TextView tv_message;
    /**
     * Each text may stay null. initView then leaves the text that the layout already supplies.
     */
    String left_str, right_str, message;
    private String tag;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_with_confirm_in_health_heart_stu_info;
    }

    public void setLeft_str(String left_str) {
        this.left_str = left_str;
    }

    public void setRight_str(String right_str) {
        this.right_str = right_str;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void initView() {
        // The empty checks keep the layout's default wording when a text was not set or was set to
        // an empty string.
        if (!StringUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        if (!StringUtils.isEmpty(left_str)) {
            tv_left.setText(left_str);
        }
        if (!StringUtils.isEmpty(right_str)) {
            tv_right.setText(right_str);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Cancel dismisses before notifying the listener, while confirm notifies first;
                // changing this order changes what a listener sees when it checks the dialog's
                // state.
                dismiss();
                //给点击事件传递一个标识
                if (onClickCancleListener != null)onClickCancleListener.onClickCancle(tag);
                break;
            case R.id.tv_right:
                if (onClickOkListener != null)
                    onClickOkListener.onCLickOk(tag);
                // Dismiss only when the fragment is still visible, which covers a listener that
                // has already closed it.
                if (isVisible()) dismiss();
                break;
            default:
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
