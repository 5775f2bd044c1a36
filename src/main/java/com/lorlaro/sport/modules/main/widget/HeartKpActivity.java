/*
 * Loads a category tree and shows one HeartKpFragment page per child category, under a tab strip.
 * initPresenter builds a request for cate_id "0" and the presenter, and initData sends that
 * request. getHeartKpCallback stores the children in child, then builds the pager adapter and the
 * tab navigator, which both read child, and then selects page 0. Title views made by the navigator
 * adapter are collected in titleViewList, which each tab click walks to reset every title before
 * bolding the tapped one.
 */
package com.lorlaro.sport.modules.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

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
import com.lorlaro.sport.modules.health.activity.HeartKpFragment;
import com.lorlaro.sport.modules.main.presenter.HeartKpPresenter;
import com.lorlaro.sport.modules.main.presenter.HeartKpView;
import com.lorlaro.sport.modules.main.vo.request.HeartKpRequest;
import com.lorlaro.sport.modules.main.vo.request.HeartKpResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HeartKpActivity extends StuBaseActivity implements HeartKpView {
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private HeartKpRequest request;
    private HeartKpPresenter presenter;
    /**
     * Child categories from the latest successful response; page order and tab order both follow
     * this list.
     */
    private List<HeartKpResponse.DataBean.CateBean.ChildBean> child;
    private CommonNavigator commonNavigator;
    private List<SimplePagerTitleView> titleViewList;
    /**
     * Compared as a double with each child's id parsed to int, to flag one fragment.
     */
    private double cur_id;

    @Override
    protected void initData() {
        super.initData();
        presenter.getHeartKp(request);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_kp);
    }

    @Override
    public void initPresenter() {
        request = new HeartKpRequest();
        request.setCate_id("0");
        presenter = new HeartKpPresenter(this);
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int index = 0;
        for (HeartKpResponse.DataBean.CateBean.ChildBean childBean : child) {
            // Each fragment gets its child, whether that child's id equals cur_id, and its
            // position. The title is read by the same index, so it is the child's own name.
            adapter.addFragment(HeartKpFragment.newInstance(childBean, StringUtils.parseInt(childBean.getId()) ==cur_id,index), child.get(index).getName());
            index++;
        }
        viewPager.setAdapter(adapter);
        // A limit of 100 keeps up to 100 pages on each side alive instead of destroying them on
        // swipes.
        viewPager.setOffscreenPageLimit(100);
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        // With five or more children adjust mode stays off; with four or fewer it is switched on.
        if (child.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return child == null ? 0 : child.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The simple title sits inside a badge wrapper. The inner title, not the wrapper,
                // goes into titleViewList so clicks can restyle it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(child.get(index).getName());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        // Every collected title is reset to normal weight, then the one at the
                        // tapped index is set to a bold typeface.
                        for (SimplePagerTitleView pagerTitle : titleViewList) {
                            pagerTitle.getPaint().setFakeBoldText(false);
                            pagerTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
                // Exact mode draws the underline at the fixed 30dp width below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        tabLayout.setNavigator(commonNavigator);
        // Ties the tab strip to the pager so swipes and tab selection stay in step.
        ViewPagerHelper.bind(tabLayout, viewPager);
    }


    @Override
    public void getHeartKpCallback(HeartKpResponse response) {
        // The list is recreated on every response, so titles from an earlier response are not
        // kept.
        titleViewList = new ArrayList<>();
        if (response.code == 0) {
            child = response.getData().getCate().getChild();
            setupViewPager(viewPager);
            initMagicIndicator();
            // Opens on the first child category.
            viewPager.setCurrentItem(0);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHeartError() {
        // On a request error, progress is hidden and a fixed network-error toast is shown.
        hideProgress();
        showToast("网络异常");
    }
}
