/*
 * Shows the result of a tooth-brushing session: whether it was completed, how long it lasted, and
 * a medal image. initData reads is_done, the duration in milliseconds and, only when done, the
 * submit response from the intent's "bundle" extra. initView chooses image, message, accent colour
 * and medal source from is_done, then colours each digit of the duration text. The share button
 * opens SportShareEyeActivity with the response, and a PublishZoneEvent closes the screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.squareup.otto.Subscribe;

public class ToothBrushResultActivity extends StuBaseActivity {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.fl_shallow_bg)
    FrameLayout fl_shallow_bg;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;

    HealthPlanSubmitResponse data;
    /**
     * 1 means the session was completed; any other value shows the not-done layout, and 0 is also
     * the default.
     */
    int is_done = 0;
    /**
     * 刷牙时长（毫秒）
     */
    long second = 0;

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the back arrow through onBackPressed, which finishes the activity.
                onBackPressed();
            }
        });

        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Share always sends health_type 2; data is still null here unless is_done was 1.
                bundle.putInt("health_type", 2);
                bundle.putSerializable("data",data);
                toActivity(SportShareEyeActivity.class,bundle);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        // getInt returns 0 when the key is missing, so a missing value is treated as not done.
        is_done = getIntent().getBundleExtra("bundle").getInt("is_done");
        second = getIntent().getBundleExtra("bundle").getLong("second");
        // The submit response is read only for a completed session.
        if (is_done == 1) {
            data = (HealthPlanSubmitResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_tooth_brush_result);
    }

    @Override
    protected void initView() {
        super.initView();
        // From API 18 the status-bar spacer takes the status bar's height; below that, the spacer
        // is hidden.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height =  DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        String color = "";
        if (is_done == 0) {
            iv_result.setImageResource(R.mipmap.image_tooth_not_done);
            tv_1.setText("本次刷牙时间过短，未完成本次刷牙");
            ll_option.setVisibility(View.GONE);
            color = "#FFAB4C";
            // In the not-done case the medal image comes from index 2 of the student task's medal
            // list, so that list needs at least three entries.
            ImageLoaderUtils.loadImageWithPlaceholder(this, AppContext.getStudentTask(this).getData().getMedal_list().get(2).getMedal_img(), iv_order);
        } else {
            iv_result.setImageResource(R.mipmap.image_tooth_done);
            tv_1.setText("你已完成今日睡前刷牙，继续保持良好的\n口腔牙齿清洁习惯");
            color = "#4B93FE";
            ll_option.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImageWithPlaceholder(this, data.getData().getMedal_img(), iv_order);
        }

        // Milliseconds become whole seconds by integer division, so 95800 ms gives 95 before
        // formatting.
        String time = "时长：" + CommonUtils.paserSecond((int) (second / 1000));
        SpannableString spannableString = new SpannableString(time);
        //设置特定位置文本前景色
        char[] word_char = time.toCharArray();
        // Each digit in the formatted text gets its own one-character span in the branch's accent
        // colour; all other characters keep the default colour.
        for (int j = 0; j < word_char.length; j++) {
            //判断字符是否为数字
            if (Character.isDigit(word_char[j])) {
                //设置特定位置文本前景色
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), j,j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        tv_time.setText(spannableString);

        // Draws a white background with an 8 dp corner and an 8 dp shadow with no offset around
        // the result card.
        ShadowDrawable.setShadowDrawable(fl_shallow_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(this, 8), Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(this, 8), 0, 0);
    }

    @Subscribe
    public void subPublishZoneEvent(PublishZoneEvent event) {
        finish();
    }
}
