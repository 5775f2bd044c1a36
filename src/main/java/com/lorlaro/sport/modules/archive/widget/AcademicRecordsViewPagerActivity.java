/*
 * Activity that shows two score tabs, each an AcademicRecordsFragment, under a tab bar with a line
 * indicator. initData reads a StudentArchivesScoreResponse.DataBean from the "bundle" extra.
 * initView then builds the pager from that data before wiring the indicator, so initData must run
 * first and the extra must be present. The tab titles come from CHANNELS, while the page titles
 * are passed separately in setupViewPager, so the two must stay in the same order and count. The
 * selected page index is saved with the instance state and reapplied on restore.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.modules.archive.vo.StudentArchivesScoreResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

/**
 * 成绩
 */
public class AcademicRecordsViewPagerActivity extends StuBaseActivity {

    private static final String POSITION = "position";
    public static final String A = "A";

    private BaseViewPagerFragmentAdapter mAdapter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Index 0 pairs with the first fragment added in setupViewPager and index 1 with the second.
     */
    private static final String[] CHANNELS = new String[]{"音乐", "美术"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);

    StudentArchivesScoreResponse.DataBean response;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // getBundleExtra returns null when the starting Intent has no "bundle" extra, and the next
        // line would then throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        response = (StudentArchivesScoreResponse.DataBean) bundle.getSerializable("response");
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(mViewPager);
        initMagicIndicator();

    }

    private void initMagicIndicator() {

        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            /**
             * 标题数量
             */
            @Override
            public int getCount() {
                // Matches the pager's page count only while CHANNELS and setupViewPager add the
                // same number of entries.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }


            /**
             * 标题，点击切换到对应页
             */
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#505050"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title moves the pager. ViewPagerHelper.bind, called below,
                        // feeds pager scrolling back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            /**
             * 标题下滑线指示器
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 4dp tall and 20dp wide with 3dp corners, each converted to pixels
                // for the screen density.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4.0f));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20.0f));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getApplicationContext(), R.color.theme_blue));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // type is inherited. Position 0 gives 1 and position 1 gives 2, matching the first
                // argument each fragment got in setupViewPager. ViewPager does not report the
                // initial page here, so type keeps its earlier value until a page is selected.
                type = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_record_viewpage);
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Every getter in these chains must return non-null; a missing score_list, score_record,
        // _$1 or _$2 part throws here. The first page takes the _$1 data and the second the _$2
        // data, and both share the semester.
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(1, response.getSemester(), response.getScore_list().get_$1().getScore_list(), response.getScore_record().get_$1().getScore_record()), "音乐");
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(2, response.getSemester(), response.getScore_list().get_$2().getScore_list(), response.getScore_record().get_$2().getScore_record()), "美术");
        viewPager.setAdapter(mAdapter);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page index. onRestoreInstanceState reads it back after super has restored
        // state, so the pager reopens on the same tab.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));

    }

}
