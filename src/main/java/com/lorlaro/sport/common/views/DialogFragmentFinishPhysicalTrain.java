/*
 * Shows a completion dialog for a physical-training session, built from plain strings set through
 * setResponse: name, elapsed time, day label and bonus amount. initView writes the name, the time
 * and a highlighted day label into two sets of views, and shows the share-bonus line only when the
 * amount is positive. Tapping close dismisses the dialog and reports the tag to the cancel
 * listener. Tapping share shows progress, captures rl_share2 on an AsyncTask, then reports the tag
 * to the ok listener and dismisses.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ScreenShotHelper;
import com.lorlaro.sport.utils.StringUtils;

public class DialogFragmentFinishPhysicalTrain extends BaseFragment {

    /**
     * The region that ImageAsyn saves as the share image.
     */
    @BindView(R.id.rl_share2)
    RelativeLayout rl_share2;

    String name;
    String time;
    /**
     * Day label as text. initView calls day.length(), so it must be non-null before the view is
     * built.
     */
    String day;
    /**
     * Bonus amount as text, parsed in initView to decide whether the share line appears.
     */
    String add_health_dou;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_add_dou)
    TextView tv_add_dou;



    /**
     * A second set of name, day and time views, filled with the same values as the first.
     */
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;


    GetHealthPlanDetailResponse planDetailResponse;
    CompleteHealthPlanResponse response;

    private String tag;
    protected OnClickOkListener onClickOkListener;
    protected OnClickCancleListener onClickCancleListener;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        Window window = getDialog().getWindow();

        // Side insets of space_30 plus a bottom inset of space_60 frame the card.
        window.getDecorView().setPadding(
                (int) getResources().getDimension(R.dimen.space_30), 0,
                (int) getResources().getDimension(R.dimen.space_30), (int) getResources().getDimension(R.dimen.space_60));
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is capped at 540 pixels on screens at least 800 dp wide and is full width
        // otherwise.
        if (new DisplayUtil(getContext()).getWidthInDp(getContext()) >= 800)
            params.width = 540;
        else
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setResponse(String name, String time, String day,String add_health_dou) {
        this.name = name;
        this.time = time;
        this.day = day;
        this.add_health_dou = add_health_dou;
    }

    @Override
    public void initView() {

        // The styled range 1..1+day.length() skips the leading character and covers just the day
        // text. For day "12" the label has four characters and the range is 1..3.
        CommonUtils.setTextColorAndSize("第" + day + "天", tv_day, 1, 1 + day.length(), 23, Color.parseColor("#0387FF"));
        tv_name.setText(name);


        tv_time.setText(time);


        // Only a parsed amount above zero shows the bonus line. Zero or less hides it with GONE,
        // so it takes no space.
        if(StringUtils.parseInt(add_health_dou)>0){
            tv_add_dou.setText("分享后 +" + add_health_dou + " 健康豆");
            tv_add_dou.setVisibility(View.VISIBLE);
        }else{
            tv_add_dou.setVisibility(View.GONE);
        }


        // Repeats the day styling on the second set of views.
        CommonUtils.setTextColorAndSize("第" + day + "天", tv_day2, 1, 1 + day.length(), 23, Color.parseColor("#0387FF"));
        tv_name2.setText(name);

        tv_time2.setText(time);

    }


    @OnClick({R.id.iv_close, R.id.fl_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Dismisses before notifying the cancel listener.
                dismiss();
                if (onClickCancleListener != null) {
                    onClickCancleListener.onClickCancle(tag);
                }
                break;
            case R.id.fl_share:
                // The progress indicator stays up until the task's onPostExecute hides it.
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

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    public void setOnClickCancleListener(OnClickCancleListener onClickCancleListener) {
        this.onClickCancleListener = onClickCancleListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_finish_physical_train;
    }


    /**
     * Runs the capture in doInBackground and the UI follow-up in onPostExecute on the main thread.
     */
    class ImageAsyn extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            ScreenShotHelper.saveScreenShotInEye(rl_share2);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgress();
            // The ok listener is told after the image step, whatever the helper did.
            if (onClickOkListener != null) {
                onClickOkListener.onCLickOk(tag);
            }
            // Dismisses only if the dialog is still showing, since it can be closed while the task
            // runs.
            if(isVisible()){
                dismiss();
            }
        }
    }



}
