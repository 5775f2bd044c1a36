/*
 * Shows the outcome of a relaxation session. It reads a completion flag from the intent's "bundle"
 * extra and, on success, the submit response and music entity too, then shows a success or failure
 * image, text and a medal picture. initView branches on the fields initData fills, so initData has
 * to run first. The share button opens the publish screen with the music entity, and a
 * PublishZoneEvent closes this screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.squareup.otto.Subscribe;

/**
 * 放松心情结果
 */
public class RelaxHeartMusicResultActivity extends StuBaseActivity {
    //status_bar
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
    @BindView(R.id.fl_shallow_bg)
    FrameLayout fl_shallow_bg;
    @BindView(R.id.ll_option)
    LinearLayout ll_option;
    /**
     * 1 means the session was completed. 0, the default, means it was not, and it leaves data and
     * music_bean null.
     */
    int is_done = 0;
    HealthPlanSubmitResponse data;
    MusicEntity music_bean;
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the shared play mode on the service before leaving for the publish
                // screen.
                PlayService.cur_play_mode = 0;
                // The publish screen receives the music entity plus fixed values for publish time,
                // share image and the "relax" plan type.
                Bundle bundle = new Bundle();
                bundle.putInt("publishTime", 1);
                bundle.putInt("share_image", 2);
                bundle.putString("health_plan_do_type", "relax");
                bundle.putSerializable("music_bean", music_bean);
                toActivity(PublishGrawRecordActivity.class, bundle);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Throws if the intent carries no "bundle" extra. A missing is_done key reads as 0, the
        // failure case.
        is_done = getIntent().getBundleExtra("bundle").getInt("is_done");
        if (is_done == 1) {
            data = (HealthPlanSubmitResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
            music_bean = (MusicEntity) getIntent().getBundleExtra("bundle").getSerializable("music_bean");
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_relax_heart_result);
    }

    @Override
    protected void initView() {
        super.initView();
        // Below API 18 the status bar spacer is hidden; otherwise it is sized to the status bar
        // height.
        if (Build.VERSION.SDK_INT >= 18) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        // Failure layout: the option row is hidden, and the medal image comes from the student
        // task's medal list rather than the response.
        if(is_done==0){
            iv_result.setImageResource(R.mipmap.image_relax_failure);
            // The text says the session was shorter than the 15-second minimum and was not
            // completed.
            tv_1.setText("本次放松时间过短未达到最小时长15秒\n未完成本次放松");
            ll_option.setVisibility(View.GONE);
            // Only the fourth medal (index 3) is shown, so a list of three or fewer medals leaves
            // iv_order without an image.
            if(AppContext.getStudentTask(this).getData().getMedal_list().size()>=4){
                ImageLoaderUtils.loadImageWithPlaceholder(this,AppContext.getStudentTask(this).getData().getMedal_list().get(3).getMedal_img(),iv_order);
            }
        }else{

            iv_result.setImageResource(R.mipmap.image_relax_success);
            tv_1.setText("你已完成今日放松时刻，继续保持");
            ll_option.setVisibility(View.VISIBLE);
            // The success layout reads the medal image from the submit response, which is loaded
            // only when is_done was 1.
            ImageLoaderUtils.loadImageWithPlaceholder(this,data.getData().getMedal_img(),iv_order);

        }
        // Draws a shadowed white background behind fl_shallow_bg, with both 8 dp sizes converted
        // to pixels for the screen density.
        ShadowDrawable.setShadowDrawable(fl_shallow_bg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(this, 8),
                Color.parseColor("#153F3F3F"), DisplayUtil.dp2px(this, 8), 0, 0);
    }
    /**
     * Runs when an Otto bus this activity is registered on posts a PublishZoneEvent, and it closes
     * the result screen.
     */
    @Subscribe
    public void subPublishZoneEvent(PublishZoneEvent evt){
        finish();
    }
}
