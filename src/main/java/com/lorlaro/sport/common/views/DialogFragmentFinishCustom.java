/*
 * Shows a finish dialog after one training day of a health plan. Before the view is built, the
 * caller passes the completion and plan responses, the elapsed time and a zero-based day index
 * through setResponse, and may also set button labels, a tag and two listeners. initView then
 * fills the day headline, the number of entries in that day's list, the time and three reward
 * lines whose numbers are highlighted. The left button dismisses the dialog and reports the tag to
 * the cancel listener. The right button shows progress, captures ll_1 on an AsyncTask, then
 * reports the tag to the ok listener and dismisses.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ScreenShotHelper;
import com.lorlaro.sport.utils.StringUtils;

public class DialogFragmentFinishCustom extends BaseFragment {



    /**
     * These are filled only by setResponse. initView dereferences them without null checks, so
     * setResponse must be called before the view is built.
     */
    GetHealthPlanDetailResponse planDetailResponse;
    CompleteHealthPlanResponse response;
    String time;
    /**
     * Zero-based index into the plan's video array; the headline shows day + 1.
     */
    int day;

    @BindView(R.id.tv_left)
    protected TextView tv_left;
    @BindView(R.id.tv_right)
    protected TextView tv_right;


    @BindView(R.id.ll_1)
    protected LinearLayout ll_1;

    @BindView(R.id.tv_time)
    protected TextView tv_time;
    @BindView(R.id.tv_num)
    protected TextView tv_num;
    @BindView(R.id.tv_day)
    protected TextView tv_day;


    @BindView(R.id.tv_1)
    protected TextView tv_1;
    @BindView(R.id.tv_2)
    protected TextView  tv_2;
    @BindView(R.id.tv_3)
    protected TextView  tv_3;

    /**
     * Optional button labels. When one is null or empty, initView leaves the layout's own text on
     * that button.
     */
    private String cancel;
    private String ok;
    /**
     * Handed back unchanged to whichever listener fires, so one listener can tell its callers
     * apart.
     */
    private String tag;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent background and no title bar leave only the layout's own card visible. The
        // title feature is requested before the base class inflates the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();

        // A horizontal inset of space_30 on both sides keeps the card away from the screen edges.
        window.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_30), 0,
                (int) getResources().getDimension(R.dimen.space_30), 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // On screens at least 800 dp wide the width is capped at 540, and LayoutParams widths are
        // in pixels. Narrower screens take the full width minus the decor padding.
        if (new DisplayUtil(getContext()).getWidthInDp(getContext()) >= 800)
            params.width = 540;
        else
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setResponse(CompleteHealthPlanResponse response, GetHealthPlanDetailResponse planDetailResponse, String time, int day) {
        this.response = response;
        this.planDetailResponse = planDetailResponse;
        this.time = time;
        this.day = day;
    }

    @Override
    public void initView() {
        if (!StringUtils.isEmpty(ok)) {
            tv_right.setText(ok);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tv_left.setText(cancel);
        }

        // The prefix before the number is 7 characters, so the 26 dp size span starts at index 7
        // and covers the digits of day + 1. For day 2 the number is 3 and the span is 7..8.
        SpannableString ss = new SpannableString("你已坚持训练第" + (day + 1) + "天");
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(26, true);
        ss.setSpan(absoluteSizeSpan, 7, 7 + String.valueOf(day + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_day.setText(ss);
        // Shows how many entries this day's list holds. day must be a valid index into the video
        // array, or get throws IndexOutOfBoundsException.
        tv_num.setText(String.valueOf(planDetailResponse.getData().getVedio_arr().get(day).getList().size()));
        tv_time.setText(time);

        // The 6-character prefix puts '+' at index 6, so the colour span 6..7+digits covers the
        // plus sign and the number. For 20 the span is 6..9, over "+20".
        SpannableString ss2 = new SpannableString("本次训练完成+" + response.getData().getAdd_jkd_num() + "健康豆");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFA411"));
        ss2.setSpan(foregroundColorSpan, 6, 7 + String.valueOf(response.getData().getAdd_jkd_num()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_1.setText(ss2);

        // Same pattern with a 4-character prefix: '+' sits at index 4 and the span ends at 5 +
        // digits.
        SpannableString ss3 = new SpannableString("分享后再+" + response.getData().getShare_add_jdk_num() + "健康豆");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFFFA411"));
        ss3.setSpan(foregroundColorSpan2, 4, 5 + String.valueOf(response.getData().getShare_add_jdk_num()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_2.setText(ss3);

        // A 9-character prefix puts '+' at index 9, so the span ends at 10 + digits.
        SpannableString ss4 = new SpannableString("本计划训练全部完成+" + response.getData().getComplete_add_jkd_num() + "健康豆");
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#FFFFA411"));
        ss4.setSpan(foregroundColorSpan3, 9, 10 + String.valueOf(response.getData().getComplete_add_jkd_num()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_3.setText(ss4);
    }


    @OnClick({R.id.tv_left, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
            case R.id.tv_right:
                // The progress indicator stays up until ImageAsyn.onPostExecute hides it.
                showProgress("正在生成图片");
                new ImageAsyn().execute();
                break;
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * The ok and cancel labels are read only in initView, so they must be set before the view is
     * built to take effect.
     */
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_finish_custom;
    }


    /**
     * Captures ll_1 in doInBackground and finishes on the main thread in onPostExecute. The String
     * result is always null.
     */
    class ImageAsyn extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // The helper's outcome is not examined, so the ok listener is notified whatever the
            // capture did.
            ScreenShotHelper.saveScreenShotInEye(ll_1);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgress();
            if (onClickOkListener != null) {
                onClickOkListener.onCLickOk(tag);
            }
            // Dismisses only if the dialog is still visible, since it can be closed while the task
            // runs.
            if(isVisible()){
                dismiss();
            }
        }
    }



}
