/*
 * An activity with two tabs, music and painting, each showing its own fragment in a ViewPager.
 * initContentView sets the layout, and initView needs the two @Bind fields to be filled already
 * because it uses both.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;

public class PrimaryPracticeActivity extends StuBaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTablayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_primary_practice);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        // The pager gets its adapter before setupWithViewPager is called, so the tab layout is
        // linked to pages that already exist.
        setupViewPager(mViewPager);
        // setupWithViewPager removes existing tabs and rebuilds them from the pager's adapter, so
        // these two manually added tabs are replaced once the next line runs.
        mTablayout.addTab(mTablayout.newTab().setText(R.string.music));
        mTablayout.addTab(mTablayout.newTab().setText(R.string.painting));
        mTablayout.setupWithViewPager(mViewPager);
    }

    private void setupViewPager(ViewPager mViewPager){
        BaseViewPagerFragmentAdapter adapter =
                new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the page order: music first, then painting.
        adapter.addFragment(new GJMusicPracticeFragment() , getString(R.string.music));
        adapter.addFragment(new PaintingPracticeFragment() ,getString(R.string.painting));
        mViewPager.setAdapter(adapter);

    }

}
