package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe :  我的评估，脊柱健康评估和心理健康评估
 */

public class MyAssessmentViewPagerActivity extends StuBaseActivity {

    /**
     * Hosts two tabs, spine health assessment and mental health assessment. Each tab has its own
     * list fragment.
     */
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private List<String> mChannelsList;
    private CommonNavigator commonNavigator;
    //初始显示的tab位置，默认为0
    int cur_position = 0;
    @Override
    protected void initData() {
        super.initData();
        // The activity must be started with a "bundle" extra. Without it, bundle is null and
        // getInt throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        cur_position = bundle.getInt("cur_position",0);
        mChannelsList = new ArrayList<>();
        // The order of these titles must match the order of the fragments in setupViewPager. The
        // tab index is used directly as the page index.
        mChannelsList.add("脊柱健康评估");
        mChannelsList.add("心理健康评估");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_assessment_view_pager);
    }

    @Override
    protected void initView() {
        super.initView();
        // The list must exist before initMagicIndicator runs, because getTitleView adds to it.
        titleViewList = new ArrayList<>();
        setupViewPager(view_pager);
        //设置滑动展示
        initMagicIndicator();

        // This runs after the indicator is bound, so the indicator follows the starting page.
        view_pager.setCurrentItem(cur_position);
    }
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(MyAssessmentListFragment.newInstance(), "脊柱健康评估");
        adapter.addFragment(MyHeartAssessmentListFragment.newInstance(), "心理健康评估");
        viewPager.setAdapter(adapter);
    }
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        //初始自适应宽度
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                final SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                // At first every title uses fake bold. A tap switches to typeface styles, leaving
                // only the tapped one bold.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view_pager.setCurrentItem(index);
                        // This lookup assumes getTitleView ran once per index, in order. Each call
                        // appends, so building the titles again would shift the indexes.
                        for (SimplePagerTitleView titleView : titleViewList) {
                            titleView.getPaint().setFakeBoldText(false);
                            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            titleView.invalidate();
                        }
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                badgePagerTitleView.setAutoCancelBadge(false);

                titleViewList.add(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                // MODE_EXACTLY draws a fixed 70dp line under each tab, whatever the text width.
                indicator.setLineWidth(DisplayUtil.dp2px(context, 70));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }


        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, view_pager);

    }

    /**
     * This field is filled by getTitleView and read by the tab click handlers.
     */
    private List<SimplePagerTitleView> titleViewList;

    @Override
    public void initPresenter() {

    }
}
