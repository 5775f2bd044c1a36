/*
 * Confirmation dialog for a height and weight entry: it shows the value lines that fall outside
 * the accepted range and reports the button the user pressed. The caller sets height, weight, a
 * tag and the two listeners before the dialog is shown, because initView reads height and weight
 * when the view is built. onCreateView styles and sizes the dialog window and then lets the base
 * fragment inflate getLayoutId. Both buttons pass the same tag to their listener, so one listener
 * can serve several dialogs.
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
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

/**
 *有两个按钮的身高体重确认dialog
 */

public class DialogWithConfirmInHeartHealthStuBMI extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before the base class inflates the content, and the title feature
        // is requested at this point, before any content exists.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);/* 去掉标题栏 */
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;/* 添加动画 */
        Window dialogWindow = getDialog().getWindow();
        // Horizontal padding on the decor view keeps a gap between the dialog and the screen edges
        // when the width is MATCH_PARENT.
        dialogWindow.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        new DisplayUtil(getContext());
        int width = DisplayUtil.getWidthInDp(getContext());
        // The screen width is measured in dp but the fixed width is in px: a screen 900 dp wide
        // gets a 540 px dialog, while a 600 dp screen gets a full-width one.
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
    @BindView(R.id.tv_h)
    protected TextView tv_h;
    @BindView(R.id.tv_w)
    protected TextView tv_w;
    /**
     * Raw text as entered. It is parsed only for the range check and is shown unchanged in the
     * warning lines.
     */
    String height, weight;
    /**
     * Passed back unchanged to whichever listener fires, so the caller can tell which dialog
     * answered.
     */
    private String tag;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_with_confirm_in_health_heart_stu_bmi;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    @Override
    public void initView() {
        // 只在数值超出正常范围时显示提示
        if (!(StringUtils.parseFloat(height) < 50) && !(StringUtils.parseFloat(height) > 200)) {
            // Height from 50 to 200 inclusive counts as normal, so its line is hidden. Only values
            // below 50 or above 200 are shown.
            tv_h.setVisibility(View.GONE);
        } else {
            tv_h.setVisibility(View.VISIBLE);
            // The span starts at index 3, just after the three-character label "身高：", and runs to
            // 5 + length. For "210" the text "身高：210cm" is 8 characters long and the span 3..8
            // colours both the number and "cm". The weight line below works the same way.
            CommonUtils.setTextColor("身高：" + height + "cm", tv_h, 3, 5 + height.length(), Color.parseColor("#F29100"));
        }
        // Weight from 15 to 200 inclusive counts as normal; anything outside that range is shown
        // with its value highlighted.
        if (!(StringUtils.parseFloat(weight) < 15) && !(StringUtils.parseFloat(weight) > 200)) {
            tv_w.setVisibility(View.GONE);
        } else {
            tv_w.setVisibility(View.VISIBLE);
            CommonUtils.setTextColor("体重：" + weight + "kg", tv_w, 3, 5 + weight.length(), Color.parseColor("#F29100"));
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
                // Cancel closes the dialog first and then notifies the listener.
                dismiss();
                //给点击事件传递一个标识
                if (onClickCancleListener != null)onClickCancleListener.onClickCancle(tag);
                break;
            case R.id.tv_right:
                // Confirm notifies the listener first. The dismiss that follows is skipped when
                // the fragment is no longer visible, for example after the listener has already
                // closed it.
                if (onClickOkListener != null)
                    onClickOkListener.onCLickOk(tag);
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
