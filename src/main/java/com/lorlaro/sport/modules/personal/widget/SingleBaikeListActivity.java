/*
 * Presents one category as three tabbed pages, each a list fragment built from the category id and
 * its tab number 1 to 3. initData reads the category id and name from the launching intent and
 * fills the three tab labels. initView then sets the title and app bar colour, fills the pager
 * with the fragments and builds the tab strip. The strip's labels come from mChannelsList while
 * the pages come from the pager adapter, so both must keep the same length and order.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.content.Context;
import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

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

public class SingleBaikeListActivity extends StuBaseActivity {
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;
    private BaseViewPagerFragmentAdapter mAdapter;
    private int cate_id;
    private String cate_name;
    /**
     * Holds the tab labels in the order of the pager's fragments: label i belongs to the fragment
     * added i-th in setupViewPager.
     */
    private List<String> mChannelsList;
    private CommonNavigator commonNavigator;

    @Override
    protected void initData() {
        super.initData();
        mChannelsList = new ArrayList<>();
        mChannelsList.add("热门");
        mChannelsList.add("精选");
        mChannelsList.add("最新");
        // The bundle is read twice; getInt yields 0 if cate_id is absent.
        cate_id = getIntent().getBundleExtra("bundle").getInt("cate_id");
        cate_name = getIntent().getBundleExtra("bundle").getString("cate_name");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_baike_single_viewpager);
    }

    @Override
    public void initPresenter() {

    }


    private void setupViewPager(ViewPager mViewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // The second argument is the tab number, equal to the label's position plus one.
        mAdapter.addFragment(SingleBaikeListFragment.newInstance(cate_id, 1));
        mAdapter.addFragment(SingleBaikeListFragment.newInstance(cate_id, 2));
        mAdapter.addFragment(SingleBaikeListFragment.newInstance(cate_id, 3));
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(cate_name);
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        // The pager gets its adapter before the indicator is built and bound to it.
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the label list, not the pager adapter.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a coloured text title wrapped in a badge container; index is final
                // so the click listener can capture it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SingleBaikeListActivity.this, R.color.theme_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab selects the page at the same index.
                        mViewPager.setCurrentItem(index);

                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                // The line uses separate interpolators for its start and end, the end one
                // decelerating with factor 2.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(SingleBaikeListActivity.this, R.color.theme_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);
        // Binding happens last, once the navigator holds its adapter and the pager its pages.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

}
