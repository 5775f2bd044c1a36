/*
 * Shows the outcome of a finished eye-care session from a HealthPlanSubmitResponse passed in the
 * launching intent. initView reads the response that initData stored, so initData must run first.
 * The response fills the achievement line and the medal image. Buttons go back, open the share
 * screen with the same response, or start a new session and close this one. A PublishZoneEvent
 * delivered on the event bus also closes the screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.squareup.otto.Subscribe;

public class CareEyeResultActivity extends StuBaseActivity {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_restart)
    TextView tv_restart;
    @BindView(R.id.tv_chengjiu)
    TextView tv_chengjiu;
    @BindView(R.id.fl_shallow_bg)
    FrameLayout fl_shallow_bg;

    /**
     * Response read from the intent in initData; it stays null until then, and initView
     * dereferences it without a check.
     */
    HealthPlanSubmitResponse data;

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
                Bundle bundle = new Bundle();
                // Passes type 1 together with the whole response so the share screen can render
                // this result.
                bundle.putInt("health_type",1);
                bundle.putSerializable("data", data);
                toActivity(SportShareEyeActivity.class, bundle);
            }
        });
        tv_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh session screen and finishes this one, so going back from the new
                // session does not return here.
                toActivity(CareEyeViewPageActivity.class);
                finish();
            }
        });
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
        finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the intent to carry a bundle extra named "bundle" holding the serialized
        // response under "data"; if the bundle is missing this line throws.
        data = (HealthPlanSubmitResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_care_eye_result);
    }

    @Override
    protected void initView() {
        super.initView();

        // From API 18 the spacer view takes the status bar height so content sits below it; on
        // older versions the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        ShadowDrawable.setShadowDrawable(fl_shallow_bg,
                Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(this,8),
                Color.parseColor("#153F3F3F"),
                DisplayUtil.dp2px(this,8),
                0,
                0);

        // The line appears only for a positive award; for example 3 gives "完成本次任务+3成就点", while 0
        // or less hides it.
        if (data.getData().getAdd_achieve_num()> 0){
            tv_chengjiu.setVisibility(View.VISIBLE);
            tv_chengjiu.setText("完成本次任务+"+data.getData().getAdd_achieve_num()+"成就点");
        }else {
            tv_chengjiu.setVisibility(View.GONE);
        }
        ImageLoaderUtils.loadImageWithPlaceholder(this,data.getData().getMedal_img(),iv_order);

    }

    /**
     * Otto calls this when a PublishZoneEvent is posted to a bus this activity is registered on,
     * which closes the screen.
     */
    @Subscribe
    public void subPublishZoneEvent(PublishZoneEvent event){
        finish();
    }
}
