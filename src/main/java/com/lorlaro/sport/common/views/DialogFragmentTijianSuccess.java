/*
 * Shows a dialog with confirm and cancel buttons. It takes no arguments, and its text comes from
 * the layout. onCreateView styles the window before handing on to the base class. Confirm reports
 * the value of getTag() to the registered listener without closing the dialog, and cancel only
 * dismisses it without notifying anyone.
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

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.utils.DisplayUtil;

public class DialogFragmentTijianSuccess extends BaseFragment {


    private OnSingleConfirmClickListener onSingleConfirmClickListener;

    /**
     * args is ignored, and the fragment always gets an empty Bundle as its arguments.
     */
    public static DialogFragmentTijianSuccess newInstance(String... args) {
        Bundle args2 = new Bundle();
        DialogFragmentTijianSuccess fragment = new DialogFragmentTijianSuccess();
        fragment.setArguments(args2);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_tijian_tip;
    }

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_1)
    TextView tv_1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //内容区域背景设置为透明色,定位更准确
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        //切换上下的动画
        getDialog().getWindow().getAttributes().windowAnimations =
                R.style.dialogAnim;
        Window window = getDialog().getWindow();
        // Adds space_30 as left and right padding on the window's decor view.
        window.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_30), 0, (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayUtil displayUtil = new DisplayUtil(getContext());
        // At 800 dp or wider the width is fixed at 540 pixels; otherwise the dialog fills the
        // width minus the padding.
        if (displayUtil.getWidthInDp(getContext()) >= 800){
            attributes.width = 540;
        }else {
            attributes.width = WindowManager.LayoutParams.FILL_PARENT;
        }

        //计算身高
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the width, the height and the animation style, all set on this same attributes
        // object.
        window.setAttributes(attributes);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {


    }

    @Override
    public void initEvent() {
        // Confirm leaves closing the dialog to the listener. With no listener set, a press does
        // nothing.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSingleConfirmClickListener != null){
                    onSingleConfirmClickListener.onConfirmClick(getTag());
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setOnSingleConfirmClickListener(OnSingleConfirmClickListener onSingleConfirmClickListener) {
        this.onSingleConfirmClickListener = onSingleConfirmClickListener;
    }

    public interface OnSingleConfirmClickListener{
        void onConfirmClick(String tag);
    }
}
