/*
 * Shows feedback entries for one record as three pager tabs under a tab strip. Each tab is a
 * HealthFeedBackFragment for the same record_id with a different status value. initData reads the
 * id and the title list, then initView builds the pager and after it the strip. The strip takes
 * its count and titles from mChannelsList, so that list must match the pages added in
 * setupViewPager; tapping a title moves the pager, and ViewPagerHelper keeps the strip in step
 * with paging.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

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
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.sport.modules.health.fragment.HealthFeedBackFragment;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthFeedBackRecordActivity extends StuBaseActivity {
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    int record_id;
    private CommonNavigator commonNavigator;
    /**
     * Tab titles in page order; entry i must name page i, since tapping a title jumps to that
     * index.
     */
    private List<String> mChannelsList;
    @Override
    protected void initData() {
        super.initData();
        // Read straight from the intent extras, not from a nested bundle; a missing key yields 0.
        record_id = getIntent().getIntExtra("record_id",0);
        mChannelsList = new ArrayList<>();
        mChannelsList.add("全部");
        mChannelsList.add("审核中");
        mChannelsList.add("已处理");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_feed_back);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpage);
        initMagicIndicator();
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        // The second argument goes with the title: -1 for 全部, 0 for 审核中, 1 for 已处理.
        adapter.addFragment(HealthFeedBackFragment.newInstance(record_id,-1), "全部");
        adapter.addFragment(HealthFeedBackFragment.newInstance(record_id,0), "审核中");
        adapter.addFragment(HealthFeedBackFragment.newInstance(record_id,1), "已处理");
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 covers every other page from any position, so all three
        // fragments stay alive and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
    }
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the strip's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The plain title view is wrapped in a BadgePagerTitleView; with auto-cancel off,
                // a badge set on it stays when its tab is selected.
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.getPaint();
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2A8CF8"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title moves the pager
                        // to page 1.
                        viewpage.setCurrentItem(index);
                    }
                });
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                titleView.setAutoCancelBadge(false);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the line at the fixed 23dp width set below. All sizes go
                // through dp2px, so they scale with screen density.
                int w = (DisplayUtil.dp2px(context, 23.0f));
                int h = (DisplayUtil.dp2px(context, 3.0f));
                indicator.setLineHeight(h);
                indicator.setLineWidth(w);
                indicator.setYOffset(DisplayUtil.dp2px(context, 6.0f));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 2.0f));
                // The line's start and end edges use different interpolators, so they move at
                // different rates while paging and the line stretches, then settles.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#2A8CF8"));
                return indicator;
            }
        });

        tab_layout.setNavigator(commonNavigator);
        // Keeps the strip's selected title and indicator following the pager's scrolling and page
        // changes.
        ViewPagerHelper.bind(tab_layout, viewpage);
    }

    @Override
    protected void initEvent() {

    }
}
