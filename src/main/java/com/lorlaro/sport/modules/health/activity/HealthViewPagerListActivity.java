/*
 * Hosts two fixed tabs over a ViewPager. Each tab shows a HealthListActivity fragment built with
 * the same from_eye value and a second argument of 1 or 2. initData reads from_eye and fills the
 * tab labels. initView then sets the pager adapter and afterwards the indicator, which takes its
 * tab count from the label list. Tapping a tab moves the pager, and ViewPagerHelper.bind keeps the
 * indicator in step when the pager is swiped.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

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

public class HealthViewPagerListActivity extends StuBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private CommonNavigator commonNavigator;
    private BaseViewPagerFragmentAdapter mAdapter;
    private List<String> mChannelsList;
    /**
     * Stays 0 unless the starting bundle supplies from_eye; only the value 1 sets the toolbar
     * title, and the value is passed to both fragments.
     */
    int from_eye;

    @Override
    protected void initData()
    {
        super.initData();
        // Without a bundle extra, from_eye keeps its default of 0.
        if(getIntent().getBundleExtra("bundle")!=null)
        {
            from_eye=getIntent().getBundleExtra("bundle").getInt("from_eye",0);
        }
        //写死
        mChannelsList = new ArrayList<>();
        mChannelsList.add("市级");
        mChannelsList.add("校级");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Fragments are added in tab order, so page index and tab index stay equal.
        mAdapter.addFragment(HealthListActivity.newInstance(from_eye, 1));
        mAdapter.addFragment(HealthListActivity.newInstance(from_eye, 2));
        viewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView()
    {
        super.initView();
        // For any other from_eye value the title is not set here.
        if (from_eye == 1) {
            toolbar_title.setText("视力档案");
        }
        // The pager gets its adapter before the indicator is bound to it.
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void initMagicIndicator()
    {

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mChannelsList, which initData fills before initView builds
                // this adapter.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            //单个指示器 对应 tab
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgeView = new BadgePagerTitleView(context);
                final SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(mChannelsList.get(index));
                titleView.getPaint().setFakeBoldText(true);
                //标题颜色 灰色 深罗兰(深蓝)
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#0387FF"));
                //标题
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // index is final, so each listener keeps the position of its own tab.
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
                // Sizes are given in dp and converted to pixels for the current display.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                // Same colour as the selected tab title.
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    public void initPresenter() {

    }
}
