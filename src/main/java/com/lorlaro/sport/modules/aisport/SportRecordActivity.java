/*
 * A two-tab screen: a ViewPager holds a personal record fragment at index 0 and a training task
 * fragment at index 1, and a MagicIndicator tab strip is bound to it. initPresenter reads "type"
 * from the intent's "bundle" extra, and initEvent then builds the pager and tab strip and chooses
 * the first page from that value. Selecting a page sends a RefreshHHTypeEvent with the page index.
 * An AiSportAddEvent reloads the task list in the fragment at index 1. titleViewList, created in
 * initView, must exist before the navigator asks for title views, because each one is added to it.
 */
package com.lorlaro.sport.modules.aisport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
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
import com.lorlaro.sport.event.AiSportAddEvent;
import com.lorlaro.sport.modules.aisport.fragment.SportRecordFragment;
import com.lorlaro.sport.modules.aisport.fragment.SportRecordPersonFragment;
import com.lorlaro.sport.modules.health.event.RefreshHHTypeEvent;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SportRecordActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    /**
     * Navigator for the tab strip, assigned only in initMagicIndicator.
     */
    private CommonNavigator commonNavigator;//顶部栏

    /**
     * Stays 0 unless the intent bundle says otherwise; 0 opens the training task page (index 1),
     * and any other value opens the personal record page (index 0).
     */
    int type = 0;

    @Override
    protected void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0 or 1 here, matching the two fragments added in setupViewPager.
                sendEvent(new RefreshHHTypeEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter must be set before setCurrentItem below, since a ViewPager with no adapter
        // has no page to move to.
        setupViewPager(viewPager);
        initMagicIndicator();

        // Example: no bundle leaves type 0, so the pager opens on page 1; type 3 opens page 0.
        if (type == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_record);
    }


    @Override
    public void initPresenter() {

        // Guards against an intent with no "bundle" extra; a bundle without the "type" key still
        // yields 0.
        if (null != getIntent().getBundleExtra("bundle")) {
            type = getIntent().getBundleExtra("bundle").getInt("type", 0);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Must be created before the tab strip is built, because getTitleView appends each title
        // view to this list.
        titleViewList = new ArrayList<>();
    }

    /**
     * The parameter shadows the field of the same name; both refer to the bound pager.
     */
    private void setupViewPager( ViewPager viewPager) {

        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // The order of addFragment fixes the page indices: person records are 0 and tasks are 1,
        // which the tab titles and subAiSportAddEvent rely on.
        adapter.addFragment(SportRecordPersonFragment.newInstance());
        adapter.addFragment(SportRecordFragment.newInstance());
        viewPager.setAdapter(adapter);
        // A limit far above the two pages keeps both fragments alive when they are off screen,
        // instead of being torn down on swipe.
        viewPager.setOffscreenPageLimit(100);
    }


    /**
     * Inner title views in the order getTitleView created them; the click handler looks them up by
     * tab index, so list position must equal tab index.
     */
    private List<SimplePagerTitleView> titleViewList;

    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        // Only this second call counts, so adjust mode ends up true.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments in the pager.
                return 2;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the plain title view; the badge is returned to the
                // navigator, while the inner view goes into titleViewList.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Index 0 shows "personal sport record" and any other index shows "training task".
                simplePagerTitleView.setText(index == 0 ? "个人运动记录" : "训练任务");
                // Every title starts with fake bold; the click handler below turns it off for all
                // of them.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6B2D"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After switching page, every title is reset to normal weight and only the
                        // tapped one gets a BOLD typeface, so fake bold stays off after the first
                        // tap.
                        viewPager.setCurrentItem(index);

                        for (SimplePagerTitleView simplePagerTitleView : titleViewList) {
                            simplePagerTitleView.getPaint().setFakeBoldText(false);
                            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                    }
                });

                badgeTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Turned off so that any badge is not removed automatically when its tab is
                // selected.
                badgeTitleView.setAutoCancelBadge(false);

                titleViewList.add(simplePagerTitleView);

                return badgeTitleView;
            }

            //指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels, so the line keeps its look across
                // screen densities.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The indicator starts its move accelerating and ends it decelerating, with a
                // factor of 2 for a sharper slow-down.
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF6B2D"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scroll and page changes.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    //运动添加通知事件[事件订阅],刷新训练任务列表
    @Subscribe
    public void subAiSportAddEvent(AiSportAddEvent map) {
        // The cast relies on setupViewPager having set a BaseViewPagerFragmentAdapter, and index 1
        // is the training task fragment; the instanceof check skips the reload for any other
        // fragment type.
        PagerAdapter adapter = viewPager.getAdapter();
        BaseViewPagerFragmentAdapter pagerAdapter = (BaseViewPagerFragmentAdapter) adapter;
        BaseFragment baseFragment = pagerAdapter.getItem(1);
        if (baseFragment instanceof SportRecordFragment) {
            ((SportRecordFragment) baseFragment).getStuHomeworkSportTaskRecordList(1);
        }
    }
}
