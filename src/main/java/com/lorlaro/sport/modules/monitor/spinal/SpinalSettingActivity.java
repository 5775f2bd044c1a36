/*
 * Settings screen for a spinal device. Two image options select a measuring mode, stored as the
 * int 0 or 1 under SpUtils key "0". A row opens CalibrationActivity. Each option click writes its
 * value and then calls updateJzcwMode, which reads the value back and redraws both check marks.
 * The stored value therefore decides which option appears checked.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.utils.SpUtils;

public class SpinalSettingActivity extends StuBaseActivity {
    @BindView(R.id.iv_qqw_measure)
    ImageView iv_qqw_measure;
    @BindView(R.id.iv_ddqqw_measure)
    ImageView iv_ddqqw_measure;
    @BindView(R.id.ll_setting_calibration)
    LinearLayout ll_setting_calibration;
    long device_id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_spinal_setting);
    }

    @Override
    protected void initData() {
        super.initData();
        device_id = getIntent().getLongExtra("device_id", 0);
    }

    @Override
    protected void initView() {
        // Draws the current mode from storage when the screen opens. With nothing stored, the
        // default 0 checks the first option.
        updateJzcwMode();
    }

    @Override
    protected void initEvent() {
        iv_qqw_measure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Stores mode 0 before redrawing, so updateJzcwMode reads the new value.
                SpUtils.putInt("0", 0);
                updateJzcwMode();
            }
        });
        iv_ddqqw_measure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SpUtils.putInt("0", 1);
                updateJzcwMode();
            }
        });
        ll_setting_calibration.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(CalibrationActivity.class);
            }
        });
    }

    // Marks the stored measuring mode (0 or 1) as the checked option
    public void updateJzcwMode(){
        // Any stored value other than 0 checks the second option.
        if(SpUtils.getInt("0", 0) == 0){
            iv_qqw_measure.setImageResource(R.drawable.ic_check_pressed);
            iv_ddqqw_measure.setImageResource(R.drawable.ic_check_normal);
        } else {
            iv_qqw_measure.setImageResource(R.drawable.ic_check_normal);
            iv_ddqqw_measure.setImageResource(R.drawable.ic_check_pressed);
        }
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public void initPresenter() {

    }
}
