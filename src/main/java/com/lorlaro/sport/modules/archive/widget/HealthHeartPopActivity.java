/*
 * Shows a slide-up panel with one tab and one HHPopFragment page per list entry of the response
 * passed in the intent bundle. initData collects the titles and the sizes. initView builds the
 * pager and tab strip, then animates the panel up from a full screen height below. Back, or a tap
 * on the background, slides it down again and then finishes. Fragments report drags through
 * DragPopListener, moving the panel's top margin, which snaps back to 100dp on release.
 * titleViewList and last_index keep only the selected title bold.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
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
import com.lorlaro.sport.modules.archive.vo.DragPopListener;
import com.lorlaro.sport.modules.health.response.GetXinliChildInfoResultResponse;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each fragment gets this activity through setDragPopListener, so its drag gestures move this
 * activity's panel.
 */
public class HealthHeartPopActivity extends BaseActivity implements DragPopListener {
    /**
     * One title per list entry, in the same order as the fragments, so tab index i matches page i.
     */
    private List<String> mChannelsList;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Filled by getTitleView and indexed by page position in onPageSelected, which relies on entry
     * i being the title view for page i.
     */
    private List<SimplePagerTitleView> titleViewList;

    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;

    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;

    /**
     * Screen height in pixels, used as the off-screen translationY where the show and hide
     * animations start and end.
     */
    private int hight;

    GetXinliChildInfoResultResponse resultResponse;

    /**
     * cur_top_margin is the baseline that drags are measured from, and dp_100 is the resting
     * margin and the floor; both start at 100dp.
     */
    private int cur_top_margin;
    private int dp_100;
    int screen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initData() {
        super.initData();

        mChannelsList = new ArrayList<>();

        cur_top_margin = DisplayUtil.dp2px(this,100);
        dp_100 = cur_top_margin;
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);

        // The response is read from the "data" key inside the "bundle" extra; its list drives both
        // the titles here and the pages in setupViewPager.
        resultResponse = (GetXinliChildInfoResultResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        for (GetXinliChildInfoResultResponse.DataBean.ListBean listBean : resultResponse.getData().getList()) {
            mChannelsList.add(listBean.getTitle());
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpager);

        initMagicIndicator();
        //初始化动画隐藏
        rl_pop.setTranslationY(hight);

        ObjectAnimator mObjectAnimator = new ObjectAnimator();
        // Slides translationY from hight to 0 over 500ms; the listener makes the panel visible
        // when the animation starts.
        mObjectAnimator = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        android.animation.AnimatorSet mSet = new AnimatorSet();
        mSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mSet.playTogether(mObjectAnimator);
        mSet.setDuration(500);
        mSet.setStartDelay(300);
        mSet.start();

    }
    /**
     * Page whose title is currently bold; it starts at 0 to match the bold set for index 0 in
     * getTitleView.
     */
    int last_index = 0;

    @Override
    protected void initEvent() {
            //点击空白处退出
            fl_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            //滑动viewpage
            @Override
            public void onPageSelected(int i) {
                // The previous title is un-bolded before the new one is bolded, and invalidate
                // forces each one to redraw with its new typeface.
                titleViewList.get(last_index).setTypeface(null, Typeface.NORMAL);
                titleViewList.get(last_index).invalidate();

                titleViewList.get(i).setTypeface(null, Typeface.BOLD);
                titleViewList.get(i).invalidate();
                last_index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        //先下滑动画之后再finish
        ObjectAnimator mObjectAnimator = new ObjectAnimator();
        // super.onBackPressed is not called; the activity finishes only in onAnimationEnd after
        // the 300ms slide to hight, followed by the fade transition.
        mObjectAnimator = ObjectAnimator.ofFloat(rl_pop, "translationY", 0f,hight);
        android.animation.AnimatorSet mSet = new AnimatorSet();
        mSet.playTogether(mObjectAnimator);
        mSet.setDuration(300);
        mSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mSet.start();

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hh_pop);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {
        // One fragment per list entry, all added with the same "pop" title; the visible tab labels
        // come from mChannelsList instead.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        for (GetXinliChildInfoResultResponse.DataBean.ListBean listBean : resultResponse.getData().getList()) {
            HHPopFragment hhPopFragment = HHPopFragment.newInstance(listBean);
            mAdapter.addFragment(hhPopFragment, "pop");
            hhPopFragment.setDragPopListener(this);
        }
        viewPager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        titleViewList = new ArrayList<>();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                // Page 0 is shown first, so its title starts bold before any onPageSelected call.
                if (index == 0){
                    simplePagerTitleView.setTypeface(null, Typeface.BOLD);
                    simplePagerTitleView.invalidate();
                }
                // The loop only serves to find entry index. Status 1 and status 2 each set the
                // same normal and selected color, so the title keeps one color when selected;
                // other statuses keep the defaults.
                for (int i = 0;i<resultResponse.getData().getList().size();i++ )
                {
                    if (i == index) {
                        switch (resultResponse.getData().getList().get(i).getStatus()) {
                            case 1:
                                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));

                                break;
                            case 2:
                                simplePagerTitleView.setNormalColor(Color.parseColor("#FF7A6B"));
                                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF7A6B"));
                                break;
                        }
                        break;
                    }
                }

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title changes the page, and the bold switch then happens in
                        // onPageSelected.
                        viewpager.setCurrentItem(index);
                    }
                });

                titleViewList.add(simplePagerTitleView);

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);


                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line height, width, corner radius and y offset are given in dp and converted to
                // pixels for the current screen.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(DisplayUtil.dp2px(context, 5));
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_blue));

                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, viewpager);
    }

    @Override
    public void dragPop(float detY) {
        // detY is added to the baseline, and moves that would put the margin below 100dp are
        // ignored, so the panel cannot be dragged higher than its resting spot. For example, at
        // 300px baseline a detY of -20 is ignored, while 50 gives 350.
        if (cur_top_margin + detY >= dp_100) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + detY);
            rl_pop.requestLayout();
        }
    }

    @Override
    public void dragStopPop(float detY) {
        // Resets the baseline, then animates topMargin from its current value back to dp_100 over
        // 300ms, requesting layout on each frame.
        cur_top_margin  = dp_100;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator anim = new ValueAnimator();
        anim = ValueAnimator.ofInt(layoutParams.topMargin, dp_100);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer)animation.getAnimatedValue();
                ((FrameLayout.LayoutParams) rl_pop.getLayoutParams()).topMargin = currentValue;
                rl_pop.requestLayout();
            }
        });

        anim.setDuration(300);
        anim.start();
    }

    @Override
    public void dragFlingClose() {
        // A fling close reuses the back path, so the panel slides down before the activity
        // finishes.
        onBackPressed();
    }
    }
