/*
 * Shows a general confirm dialog with a title, a message and two buttons. Callers fill the
 * message, title, labels, tag and listeners through setters. initView copies each non-empty value
 * into its view, so empty values keep the layout's defaults. The bound click method sends the
 * right button to the ok listener and the left button to the cancel listener, and both pass the
 * stored tag.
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

public class DialogFragmentWithConfirm extends BaseFragment {
  /**
   * Read only by initView, so setters called after the views are set up do not change what is
   * shown.
   */
  private String message;
  /**
   * Passed unchanged to both listeners; it stays null when setTag is never called.
   */
  private String tag;
  private String ok;
  private String cancel;

  private String title;

  @BindView(R.id.text_title)
  protected TextView text_title;
  @BindView(R.id.tv_message)
  protected TextView tv_message;
  @BindView(R.id.tv_left)
  protected TextView tv_left;
  @BindView(R.id.tv_right)
  protected TextView tv_right;

  public void setMessage(String message) {
    this.message = message;
  }

  protected OnClickOkListener onClickOkListener;
  protected OnClickCancleListener onClickCancleListener;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_fragment_with_confirm;
  }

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
    // At 800 dp or wider the width is fixed at 540 pixels; otherwise the dialog fills the width
    // minus the padding.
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

    // Each block below replaces layout text only when the value is non-empty. For example, with
    // setOk("Yes") and no cancel label, only the right button changes.
    if (!TextUtils.isEmpty(message)) {
      tv_message.setText(message);
    }
    if (!StringUtils.isEmpty(ok)) {
      tv_right.setText(ok);
    }

    if (!StringUtils.isEmpty(cancel)) {
      tv_left.setText(cancel);
    }
    if (!StringUtils.isEmpty(title)){
      text_title.setText(title);
    }

  }

  @Override
  public void initEvent() {

  }

  @OnClick({R.id.tv_left, R.id.tv_right})
  public void click(View v) {
    switch (v.getId()) {
      case R.id.tv_right:
        // The ok listener runs before dismiss. Dismiss is skipped if the fragment is no longer
        // visible by then, such as after the listener has closed it.
        if (onClickOkListener != null) {
          onClickOkListener.onCLickOk(tag);
        }
        if (isVisible()) {
          dismiss();
        }
        break;
      case R.id.tv_left:
        // The cancel path dismisses first and notifies afterwards.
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

  public void setTitle(String title) {
    this.title = title;
  }

  public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
    this.onClickOkListener = onClickOkListener;
  }

  public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
    this.onClickCancleListener = onClickCancleListener;
  }
}
