/*
 * Hosts three swipeable tabs of collected content: encyclopedia articles, health questions, and
 * relaxation music. Tab titles come from mChannelsList, filled in initData, and the pages come
 * from setupViewPager. A given index must mean the same tab in both. initView builds the pager
 * before the MagicIndicator navigator, then binds the two so that swiping and tapping stay in
 * sync.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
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

public class CollectionBaikeListActivity extends StuBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private CommonNavigator commonNavigator;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    private BaseViewPagerFragmentAdapter mAdapter;
    //频道列表
    private List<String> mChannelsList;
    @Override
    protected void initData() {
        super.initData();
        // Title order must match the fragment order added in setupViewPager, because tab index i
        // selects page i.
        mChannelsList = new ArrayList<>();
        mChannelsList.add("百科知识");
        mChannelsList.add("健康问答");
        mChannelsList.add("心理疏导");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_baike_collection);
    }

    //设置ViewPager
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Every page is created with the same arguments (1, 0), and each fragment class reads them
        // itself.
        mAdapter.addFragment(CollectBaikeFragment.newInstance(1,0));
        mAdapter.addFragment(CollectHealthQuestionFragment.newInstance(1,0));
        mAdapter.addFragment(CollectRelaxHealthMusicFragment.newInstance(1,0));
        viewPager.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs never
        // recreates a fragment or reloads its list.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the navigator's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives zero tabs if the indicator is built before initData has
                // filled the list.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is wrapped in a badge container. setAutoCancelBadge(false) below keeps
                // any badge from being removed when the tab is selected.
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(mChannelsList.get(index));
                TextPaint paint=titleView.getPaint();
                paint.setFakeBoldText(true);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#0387FF"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager. ViewPagerHelper.bind covers the other
                        // direction, moving the indicator when the user swipes.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);
                badgeView.setAutoCancelBadge(false);
                return badgeView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels, so the 3dp-high, 60dp-wide
                // rounded line looks the same on every screen density.
                indicator.setLineHeight(DisplayUtil.dp2px(context,3.0F));
                indicator.setLineWidth(DisplayUtil.dp2px(context,60.0F));
                indicator.setYOffset(DisplayUtil.dp2px(context,3.0F));
                indicator.setRoundRadius(DisplayUtil.dp2px(context,3.0F));
                // The two interpolators make the line's start and end move at different rates, so
                // the line stretches and shrinks during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);
        // This binding forwards the pager's scroll and page-change callbacks to the indicator.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    /**
     * This screen has no presenter or extra listeners, so both hooks are intentionally empty.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }
}
