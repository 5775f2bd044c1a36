/*
 * Shows a check screen that puts CheckTrumpetFragment into the fl_content container and closes
 * when the toolbar's back icon is tapped. It has no presenter. initView tints the app bar and
 * places the fragment, and it depends on the inherited fragmentManager and mToolbar being ready by
 * then.
 */
package com.lorlaro.sport.modules.personal.widget;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.MyToolBar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 检测
 */
public class CheckActivity extends StuBaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout al_main;

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

        // replace leaves a single fragment in the container. The transaction is not added to the
        // back stack, so pressing back leaves the activity instead of removing the fragment.
        fragmentManager.beginTransaction().replace(R.id.fl_content, new CheckTrumpetFragment()).commit();
    }
}
