/*
 * Shows a second-level health toolbox as swipeable pages under a scrollable row of tabs. initData
 * reads a GetHealthSmallResponse from the intent's "bundle" extra, and setupViewPager turns each
 * of its info items into both a tab title and a HealthSmallToolsFragment page, in the same order,
 * so tab index and page index match. initMagicIndicator then builds the tab views from that title
 * list and ties the tab strip to the pager, so tapping a tab selects its page and swiping restyles
 * the tabs. Each page change is recorded and posted as a BaikeViewPagerChangeEvent.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.event.BaikeViewPagerChangeEvent;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallResponse;
import com.lorlaro.sport.modules.main.beans.HealthToolsBean;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康工具箱二级页
 */

public class HealthSmallToolsActivity extends StuBaseActivity {
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Tab titles, filled in step with the pager's fragments; its size is the tab count.
     */
    private List<HealthToolsBean> mChannelsList;
    GetHealthSmallResponse response;
    private CommonNavigator commonNavigator;
    /**
     * Index of the page last reported by the pager listener; it stays 0 until a page change is
     * reported.
     */
    int cur_position;

    @Override
    protected void initData() {
        super.initData();
        // Expects the starting intent to carry a bundle extra named "bundle" that holds the
        // response under "data".
        response = (GetHealthSmallResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        mChannelsList = new ArrayList<>();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cur_position = position;
                // Each selection is also posted with its index for any listener of
                // BaikeViewPagerChangeEvent.
                sendEvent(new BaikeViewPagerChangeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化视图布局
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_small_tools);
    }


    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // 判断服务器返回的fragments是否存在
        if (response != null && response.getData() != null && response.getData().getInfo() != null) {
            // 存在，增加动态的fragments!
            for (GetHealthSmallResponse.DataBean.InfoBean bean : response.getData().getInfo()) {
                mChannelsList.add(new HealthToolsBean(bean.getName(), bean.getAbbreviation()));
                mAdapter.addFragment(HealthSmallToolsFragment.newInstance(bean));
            }
        }

        viewPager.setAdapter(mAdapter);

        // Up to five pages on each side of the current one are kept alive, so moving between
        // nearby tools does not recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initPresenter() {

    }


    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        super.initView();

        // The pager and title list must be filled before initMagicIndicator runs, because its
        // adapter reads mChannelsList for the tab count and titles.
        setupViewPager(mViewPager);
        //初始化magicIndicator, 将magicIndicator和viewPager绑定
        initMagicIndicator();

    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);//设置为可滑动的模式

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the title list, which setupViewPager filled one-for-one
                // with the pages.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(HealthSmallToolsActivity.this);
                commonPagerTitleView.setContentView(R.layout.tab_small_health_tools);//设置title的布局

                //点击事件
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab's position, which equals its page's position in the
                        // adapter.
                        mViewPager.setCurrentItem(index);
                    }
                });

                final RoundTextView titleText = commonPagerTitleView.findViewById(R.id.tv_tab);

                titleText.setText(mChannelsList.get(index).name);
                // Only the first tab gets an extra 15dp left margin, set on the title text inside
                // its layout.
                if (index == 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(HealthSmallToolsActivity.this, 15);
                    titleText.requestLayout();
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab gets white text on a blue fill with a zero-width border;
                        // onDeselected sets grey text on white with a 1dp light grey border.
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                        titleText.setBackgroungColor(Color.parseColor("#3A61FF"));
                        titleText.setBoradColor(Color.parseColor("#D1D1D1"), DisplayUtil.dp2px(HealthSmallToolsActivity.this, 0));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#777777"));
                        titleText.setBackgroungColor(Color.parseColor("#ffffff"));
                        titleText.setBoradColor(Color.parseColor("#D1D1D1"), DisplayUtil.dp2px(HealthSmallToolsActivity.this, 1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied, so selection shows only through the title styling.
                return null;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);

        mTablayout.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection changes to the tab strip so that it follows
        // swipes.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }
}
