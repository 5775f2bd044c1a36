/*
 * Shows a two-button dialog saying that a training session was too short to save. Callers set the
 * tag, the button labels and the listeners through setters before the views are set up. initView
 * applies any non-empty labels and builds the message with a bold part. The bound click method
 * routes the right button to the ok listener and the left button to the cancel listener, and both
 * pass the stored tag along.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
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

public class DialogFragmentStopCustom extends BaseFragment {
    /**
     * The value handed to both listeners. It is set only through setTag and is null when never
     * set.
     */
    private String tag;
    private String ok;
    private String cancel;
    @BindView(R.id.tv_message)
    protected TextView tv_message;
    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;

    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_stop_custom;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //内容区域背景设置为透明色,定位更准确
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        //切换上下的动画
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // Uses the wider space_50 side padding, so this dialog sits further in from the screen
        // edges than the others.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_50), 0, (int) getResources().getDimension(R.dimen.space_50), 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        // At 800 dp or wider the width is fixed at 540 pixels; narrower screens fill the width
        // minus the padding.
        if (displayUtil.getWidthInDp(getContext()) >= 800){
            attributes.width = 540;
        }else {
            attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        }

        //计算身高
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // A null or empty label keeps the button text from the layout. A label set after initView
        // has run does not reach the button.
        if (!StringUtils.isEmpty(ok)) {
            tv_right.setText(ok);
        }

        if (!StringUtils.isEmpty(cancel)) {
            tv_left.setText(cancel);
        }
        SpannableString spannableString = new SpannableString("训练时间过短无法保存记录");
        // Bolds only the characters at indices 4 and 5, the fifth and sixth of the fixed sentence.
        // Changing the sentence means moving these indices.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD), // 使用StyleSpan来设置字形为粗体
                4, // 粗体字形从这个索引开始
                6, // 粗体字形在这个索引结束
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 标志来指示文本范围不包含变化
        );
        tv_message.setText(spannableString);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The ok listener runs while the dialog is still showing. dismiss is then skipped
                // if the fragment is no longer visible, such as after the listener has closed it.
                if (onClickOkListener != null) {
                    onClickOkListener.onCLickOk(tag);
                }
                if (isVisible()) {
                    dismiss();
                }
                break;
            case R.id.tv_left:
                // The cancel path dismisses first and notifies afterwards, so the listener sees
                // the dialog already closing.
                dismiss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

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
