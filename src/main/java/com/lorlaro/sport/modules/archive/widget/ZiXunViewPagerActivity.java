/*
 * Shows a tabbed news pager with three fixed channels followed by one channel per category passed
 * in the launching intent. initData builds the title list. setupViewPager builds a matching
 * fragment list, so page i and title i refer to the same channel. initMagicIndicator then attaches
 * a title strip that draws those titles and follows the pager. Both steps read the lists filled in
 * initData, so initData must have run before initView. Each page selection is announced as a
 * SelectNewsViewPage event.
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
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.sport.event.SelectNewsViewPage;
import com.lorlaro.sport.modules.main.beans.ZixunCateBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ZiXunViewPagerActivity extends StuBaseActivity{

    /**
     * Categories read from the intent. Each one adds a title after the three fixed titles and a
     * fragment after the three fixed fragments.
     */
    private ArrayList<ZixunCateBean> zixunCateBeanArrayList;

    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mAdapter;

    /**
     * Tab titles in pager order. Its size is the tab count reported to the indicator and should
     * equal the adapter's fragment count.
     */
    private List<String> mChannelsList;
    private CommonNavigator commonNavigator;

    @Override
    protected void initData() {
        super.initData();

        // The three fixed titles come first, in the same order as the three fixed fragments built
        // in setupViewPager.
        mChannelsList=new ArrayList();
        mChannelsList.add("精选");
        mChannelsList.add("热门");
        mChannelsList.add("最新");
        // The launching intent must carry a Bundle under "bundle" holding a serializable category
        // list under "cate". Both are dereferenced here and in the loop below, so a missing one
        // throws.
        Bundle extras = getIntent().getBundleExtra("bundle");
        zixunCateBeanArrayList= (ArrayList<ZixunCateBean>) extras.getSerializable("cate");
        // With two categories, for example, the titles become the three fixed ones plus the two
        // category names, five tabs in all.
        for (ZixunCateBean bean : zixunCateBeanArrayList) {
            mChannelsList.add(bean.name);
        }



    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts the newly selected page index through the inherited sendEvent, with 1 as
                // the event's second argument.
                sendEvent(new SelectNewsViewPage(position,1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zixun_viewpager);
    }

    @Override
    protected void initView() {
        super.initView();
        // The pager gets its adapter before the indicator is built and bound to it.
        setupViewPager(mViewPager);



        initMagicIndicator();
    }

    /**
     * Fragments 0 to 2 are fixed, with ids 1 to 3. Each category then adds a fragment whose id is
     * parsed from bean.id and whose position continues from 3. For example, categories with ids
     * "7" and "9" become newInstance(7,3) and newInstance(9,4).
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());

        mAdapter.addFragment(NewsFragment.newInstance(1,0));
        mAdapter.addFragment(NewsFragment.newInstance(2,1));
        mAdapter.addFragment(NewsFragment.newInstance(3,2));

        int position=3;
        for (ZixunCateBean bean : zixunCateBeanArrayList) {
            mAdapter.addFragment(NewsFragment.newInstance(StringUtils.parseInt(bean.id),position));
            position++;
        }
        viewPager.setAdapter(mAdapter);
        // The ViewPager keeps up to five pages on each side of the current one alive instead of
        // destroying them.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void initPresenter() {

    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        //是否要铺满
        commonNavigator.setAdjustMode(false);
        final CommonNavigatorAdapter adapter=new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, not fragments, so the two lists must stay the same length for
                // every title to map to a page.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The colored title is wrapped in a badge container, and the wrapper is what the
                // navigator receives.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                //文字设置title
                simplePagerTitleView.setText(mChannelsList.get(index));
                // Fake bold thickens the glyphs by painting, with no bold typeface needed.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                //未选中颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                //选中文字颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(ZiXunViewPagerActivity.this, R.color.theme_blue));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so a tap jumps the pager to that title's
                        // page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);


                // A badge set on this tab stays after the tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than the
                // title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //线条的模式
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //线条的高度
                indicator.setLineHeight(DisplayUtil.dp2px(context,4));
                //线条的宽度
                indicator.setLineWidth(DisplayUtil.dp2px(context,20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context,3));
                // The line's start edge accelerates and its end edge decelerates (factor 2), so
                // the line stretches and shrinks while a swipe is in progress.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                //线条的颜色
                indicator.setColors(ContextCompat.getColor(ZiXunViewPagerActivity.this, R.color.theme_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so the line and
        // title colors follow swipes as well as taps.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }
}
