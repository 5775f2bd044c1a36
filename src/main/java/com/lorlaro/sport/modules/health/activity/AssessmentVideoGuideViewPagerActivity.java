/*
 * Shows one swipeable page per flagged problem from the intent, each an
 * AssessmentVideoGudieFragment, under a scrolling tab strip of the problem names. initData builds
 * the titles and setupViewPager builds the fragments from the same list in the same order, so tab
 * i and page i refer to the same problem. ViewPagerHelper.bind keeps the strip in step with
 * swipes, and title clicks move the pager. Every page change posts a RefreshVideoFragmentEvent
 * carrying the new position. With a null or empty list, both the pager and the strip are empty.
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
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;
import com.lorlaro.sport.modules.health.event.RefreshVideoFragmentEvent;
import com.lorlaro.sport.modules.health.fragment.AssessmentVideoGudieFragment;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentVideoGuideViewPagerActivity extends StuBaseActivity {
    @BindView(R.id.tab_layout)
    MagicIndicator tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerFragmentAdapter mAdapter;
    private CommonNavigator commonNavigator;
    private List<String> mChannelsList;
    /**
     * record_id is handed unchanged to every fragment.
     */
    int record_id;
    List<AssessmentBadResult> assessmentBadResultList;

    @Override
    protected void initData() {
        super.initData();
        mChannelsList = new ArrayList<>();
        // Reads the record id and the problem list under the same keys the result screen writes; a
        // missing record id reads as 0.
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        assessmentBadResultList = (List<AssessmentBadResult>) getIntent().getBundleExtra("bundle").getSerializable("disease_info");
        if (assessmentBadResultList != null) {
            // Only each problem's name becomes a tab title, in list order.
            for (AssessmentBadResult result : assessmentBadResultList) {
                mChannelsList.add(result.name);
            }
        }
    }

    @Override
    protected void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posted for every selected page, including selections caused by a title click,
                // with only the position as payload.
                sendEvent(new RefreshVideoFragmentEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_guide_video_result);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpager);
        initMagicIndicator();
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // i counts fragments so each one gets its own page index, starting at 0.
        int i = 0;
        if (assessmentBadResultList != null) {
            for (AssessmentBadResult result : assessmentBadResultList) {
                // With a list of two problems, this adds fragments with indexes 0 and 1.
                mAdapter.addFragment(AssessmentVideoGudieFragment.newInstance(record_id, result, i));
                i++;
            }
        }
        viewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own width and the strip scrolls, instead of
        // splitting the available width evenly.
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Falls back to 0 for a null list, although initData always creates the list.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // The plain title is wrapped in a BadgePagerTitleView. setAutoCancelBadge(false)
                // would keep a badge after its tab is selected, but none is set here.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(i));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2A8CF8"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(i);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 30 by 3 dp with ends rounded by 1.5 dp, in the color of
                // selected titles. Its start and end edges move with different interpolators, so
                // the line stretches and shrinks while moving between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 1.5f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#2A8CF8"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        tab_layout.setNavigator(commonNavigator);
        // Needed so the strip follows swipes; without it, title clicks would move the pager but
        // the strip would not track it.
        ViewPagerHelper.bind(tab_layout, viewpager);
    }
}
