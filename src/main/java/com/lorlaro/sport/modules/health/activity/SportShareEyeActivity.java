/*
 * Shows a finished-session card for one of two health plans, chosen by health_type, and lets the
 * user share it as an image. initData reads health_type and the submit response from the intent's
 * "bundle" extra. initView fills the title, labels, medal image, name, cumulative count and rank
 * from them. The share button captures rl_share on a background task and then opens
 * PublishGrawRecordActivity. initView relies on initData having run first; a missing bundle extra
 * or a null data makes these steps throw a NullPointerException.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.ScreenShotHelper;

public class SportShareEyeActivity extends StuBaseActivity {

    @BindView(R.id.tv_done)
    TextView tv_done;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.iv_order)
    ImageView iv_order;

    int health_type;
    HealthPlanSubmitResponse data;

    @Override
    protected void initData() {
        super.initData();
        // getInt returns 0 when health_type is missing, and 0 matches neither branch in initView.
        health_type = getIntent().getBundleExtra("bundle").getInt("health_type"); //1 爱护眼睛  2 护齿时刻
        data = (HealthPlanSubmitResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_share_eye);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_share:
                // The progress dialog stays up until onPostExecute hides it, after the screenshot
                // call has returned.
                showProgress("正在生成图片");
                new ImageAsyn().execute();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Any other health_type, such as 0, leaves the title and both labels with whatever text
        // the layout gives them.
        if (health_type == 1) {
            //爱护眼睛
            toolbar_title.setText("爱护眼睛");
            tv_done.setText("你已完成护眼");
            tv_3.setText("累计护眼");

        } else if (health_type == 2) {
            //护齿时刻
            toolbar_title.setText("护齿时刻");
            tv_done.setText("你已完成护齿");
            tv_3.setText("累计护齿");
        }
        ImageLoaderUtils.loadImageWithPlaceholder(this, data.getData().getMedal_img(), iv_order);
        tv_order_name.setText(data.getData().getMedal_name());
        tv_times.setText(String.valueOf(data.getData().getLeiji_num()));
        tv_paiming.setText(String.valueOf(data.getData().getRank()));

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }

    class ImageAsyn extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // This runs off the main thread while the progress dialog covers the screen. The task
            // returns null because only the side effect of saving is used.
            ScreenShotHelper.saveScreenShotInEye(rl_share);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            hideProgress();
            Bundle bundle = new Bundle();
            bundle.putInt("publishTime", 1);
            bundle.putInt("share_image", 1);
            // health_plan_do_type is set only for types 1 and 2; for any other value the key is
            // absent from the bundle sent on.
            if (health_type == 1) {
                bundle.putString("health_plan_do_type", "eye");
            } else if (health_type == 2) {
                bundle.putString("health_plan_do_type", "tooth");
            }
            toActivity(PublishGrawRecordActivity.class, bundle);
            finish();
        }
    }
}
