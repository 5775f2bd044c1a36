/*
 * About screen that loads activity_about and writes the app version into tv_version.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.utils.TDevice;
import com.google.android.material.appbar.AppBarLayout;

public class AboutActivity extends StuBaseActivity {


    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * No presenter is set up; the screen shows only static content and the version label.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView() {
        super.initView();
        // Prefixes the version name, so a name of 2.1.0 is shown as 当前版本号：v2.1.0.
        tv_version.setText("当前版本号：v" + TDevice.getVersionName());
    }

    @Override
    protected void initEvent() {

    }
}
