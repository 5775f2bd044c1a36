/*
 * Hosts two training-record lists as swipeable pages under a tab strip. initData fills the title
 * list. initView, after the base setup, adds the two fragments to the pager and builds the
 * MagicIndicator navigator from those titles. Tab order and page order must match, because a
 * title's index is used directly as the pager item: index 0 is the MyJizhuXunlianActivity list and
 * index 1 is MyPhysicalTrainFragment. ViewPagerHelper.bind keeps the indicator in step with
 * swipes.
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
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPhysicalTrainingViewPagerActivity extends StuBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    private CommonNavigator commonNavigator;
    private BaseViewPagerFragmentAdapter mAdapter;

    /**
     * Tab titles, indexed the same way as the fragments added in setupViewPager.
     */
    private List<String> mChannelsList;

    @Override
    protected void initData() {
        super.initData();
        mChannelsList = new ArrayList<>();
        mChannelsList.add("脊柱训练");
        mChannelsList.add("体质专项训练");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_train_viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The support fragment manager is used so the pages are owned by this activity.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(MyJizhuXunlianActivity.newInstance());
        mAdapter.addFragment(MyPhysicalTrainFragment.newInstance());
        viewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        // Runs after initData in the base lifecycle, since the navigator adapter reads
        // mChannelsList for its count and titles.
        super.initView();
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full strip width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs rather than an exception.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is wrapped in a badge view so a badge can be attached later without
                // rebuilding the tab.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index is used directly as the pager position, which is why both
                        // lists must keep the same order.
                        mViewPager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Keeps any badge visible when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the screen density of the
                // context passed in.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                // The line's start edge accelerates and its end edge decelerates, so the indicator
                // stretches and then contracts as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        // Links pager scroll and page changes to the indicator, so swiping moves the line and the
        // selected title.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }
}
