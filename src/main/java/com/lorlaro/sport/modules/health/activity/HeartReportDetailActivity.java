/*
 * Shows a detail report for one record as tabbed pages, one fragment per child item in the server
 * response. initPresenter reads the record id from the intent bundle and builds the request,
 * initData sends it through the presenter, and the presenter answers with
 * getHeartReportDetailCallBack or getHeartReportDetailError. On success the child list and mode
 * are stored, the ViewPager gets one HeartReportDetailFragment per child, and the MagicIndicator
 * tab strip is bound to the pager. Each fragment later reads mode back through getMode, and the
 * refresh button resends the same request object.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.NoDoubleClickListener;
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
import com.lorlaro.sport.modules.health.iview.HeartReportDetailView;
import com.lorlaro.sport.modules.health.presenter.HeartReportDetailPresenter;
import com.lorlaro.sport.modules.health.request.HeartReportDetailRequest;
import com.lorlaro.sport.modules.health.response.HeartAnswerDetailResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class HeartReportDetailActivity extends BaseActivity implements HeartReportDetailView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    /**
     * Private and never assigned in this class, so it stays 0.0; setupViewPager compares each
     * child's parsed id against it.
     */
    private double cur_id;
    /**
     * Null until a successful callback with a nonzero student record id; setupViewPager and the
     * navigator adapter both index into it, so its order is the tab and page order.
     */
    private List<HeartAnswerDetailResponse.DataBean.WenjuanChildBean> child;
    private HeartReportDetailPresenter presenter;
    /**
     * Set in the callback before setupViewPager creates the fragments, so getMode already returns
     * it when they fill their views.
     */
    private String mode;

    private String record_id;
    /**
     * Built once in initPresenter and reused for every retry, so a refresh asks for the same
     * record.
     */
    private HeartReportDetailRequest request;
    private CommonNavigator commonNavigator;

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Hiding the panel before retrying lets a new failure show it again with fresh
                // text.
                ll_error.setVisibility(View.GONE);
                presenter.getHeartReportDetail(request);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getHeartReportDetail(request);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_report);
    }

    @Override
    public void initPresenter() {
        // The intent must carry a "bundle" extra with a "record_id" string; if either is missing,
        // the equals call below throws a NullPointerException.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        record_id=bundle.getString("record_id");
        presenter = new HeartReportDetailPresenter(this);
        request = new HeartReportDetailRequest();
        request.record_id = record_id;
        // A record_id of "0" also sends the "id" extra as student_record_id, so the request
        // carries both fields.
        if (record_id.equals("0")){
            request.student_record_id=bundle.getString("id");
        }
    }

    private void setupViewPager(ViewPager viewPager) {

        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int i=0;
        for (HeartAnswerDetailResponse.DataBean.WenjuanChildBean bean : child) {

            // The second argument is true only when the child's parsed id equals cur_id, which is
            // 0.0, so only a child whose id parses to 0 gets true. child.get(i) is the same bean
            // as the loop variable, so each page title matches its fragment.
            adapter.addFragment(HeartReportDetailFragment.newInstance(bean, StringUtils.parseInt(bean.getId())==(cur_id),i), child.get(i).getTitle());
            i++;
        }
        viewPager.setAdapter(adapter);
        // ViewPager keeps up to this many pages alive on each side of the current one, so in
        // practice no report page is destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(100);
    }
    private void initMagicIndicator() {


        commonNavigator = new CommonNavigator(this);
        // The first call is always overridden below: with more than two children adjust mode ends
        // up false, and with one or two it ends up true.
        commonNavigator.setAdjustMode(false);
        if (child.size() > 2) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard covers a call made before any data has arrived. The callback only
                // builds the navigator once child is non-null.
                return child == null ? 0 : child.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(child.get(index).getTitle());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#636363"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab moves the pager. ViewPagerHelper.bind below handles the
                        // other direction, moving the strip when the pager is swiped.
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are given in dp and converted to pixels, so the indicator keeps the same
                // physical size on every screen density.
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

        commonNavigator.setAdapter(adapter);
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, viewPager);
    }

    @Override
    public void getHeartReportDetailCallBack(HeartAnswerDetailResponse response) {
        // Code 0 means success; any other code puts the server's msg in the error panel.
        if (response.code == 0) {
            // A student record id of 0 means there is no answered questionnaire. A fixed message
            // is shown and no pages are built.
            if (response.getData().getStudent_record_id() == 0) {
                ll_error.setVisibility(View.VISIBLE);
                tv_error.setText("该问卷未作答");
            } else {
                child = response.getData().getWenjuan_child();
                mode = response.getData().getMode();
                if (child != null && child.size() > 0) {
                    if (child.size() > 1) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        // With a single child the tab strip is hidden. The pager gets new
                        // match_parent params with zero top margin, which replace its layout
                        // params and so drop any rules or margins set in XML.
                        tabLayout.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.topMargin = 0;
                        viewPager.setLayoutParams(layoutParams);
                    }
                }

                // An empty list still gets an empty adapter and strip, and tabLayout's visibility
                // stays unchanged because the size check above skipped both branches.
                if (child != null) {
                    setupViewPager(viewPager);
                    initMagicIndicator();
                    viewPager.setCurrentItem(0);
                }
            }
        } else {
            ll_error.setVisibility(View.VISIBLE);
            tv_error.setText(response.msg);
        }
    }

    @Override
    public void getHeartReportDetailError(String msg) {
        // Only this error path calls hideProgress; the success callback does not.
        hideProgress();
        ll_error.setVisibility(View.VISIBLE);
        tv_error.setText("网络异常");
    }

    /**
     * Called by each HeartReportDetailFragment; returns null before a successful callback or when
     * the response has no mode.
     */
    public String getMode() {
        return mode;
    }

}
