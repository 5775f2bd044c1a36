/*
 * Community page with five tabs of posts, one ZoneFragment per entry of types, under a collapsing
 * header with filter buttons and a pull-to-refresh layout. It loads no list itself: it broadcasts
 * StartRefreshFromViewPagerEvent with stype and the tab's type when a tab is selected or a pull
 * starts. EndRefreshFromViewPagerEvent stops the spinner, and ChangeRecycleTopStatusEvent for the
 * visible tab turns pulling on or off. The category filter and the publish button both fetch
 * labels through the presenter first, and the callback opens the screen remembered in afterLabels.
 * A layout listener reports the keyboard opening and closing.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.ViewPagerHelper;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.sport.event.EndRefreshFromViewPagerEvent;
import com.lorlaro.sport.event.ShowOrHideTabHost;
import com.lorlaro.sport.event.StartRefreshFromViewPagerEvent;
import com.lorlaro.sport.modules.archive.baseview.ArchivesLabelView;
import com.lorlaro.sport.modules.archive.presenter.ArchivesLabelPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.ArchivesLabelResponse;
import com.lorlaro.sport.modules.health.event.ChangeRecycleTopStatusEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

/**
 * 社区：成长录的 最新/热门/精华/本校/我的 五页（ZoneFragment），下拉刷新当前页，
 * 全部/类别/时间 筛选，发布动态。titles 与 types 一一对应。
 */
public class GrowUpViewPagerFragment extends StuBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ArchivesLabelView {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.image_publish)
    RelativeLayout image_publish;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.fl_art)
    FrameLayout fl_art;
    @BindView(R.id.fl_act)
    FrameLayout fl_act;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_art)
    TextView tv_art;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.image_all)
    ImageView image_all;
    @BindView(R.id.image_art)
    ImageView image_art;
    @BindView(R.id.image_time)
    ImageView image_time;

    /**
     * Index i of titles and types describes the same tab, and types is read by pager position in
     * onPageSelected and in refresh, so both arrays need the same length and order.
     */
    private final String[] titles = {"最新", "热门", "精华", "本校", "我的"};
    private final int[] types = {ZoneFragment.NEW_ZONE, ZoneFragment.HOT_ZONE, ZoneFragment.GOOD_ZONE, ZoneFragment.SCHOOL_ZONE, ZoneFragment.MY_ZONE};
    /**
     * 0=全校,1=班级（GetNewStudentArchivesRequest.stype）
     */
    private int stype = 0;
    private ArchivesLabelPresenterImpl labelPresenter;
    /**
     * 标签取回后打开的页面：发布或类别筛选
     */
    private Class<?> afterLabels;
    /**
     * Holds the last keyboard state sent, so the layout listener sends ShowOrHideTabHost only when
     * that state flips, not on every layout pass.
     */
    private boolean wasOpened = false;

    @Override
    public int getLayoutId() {
        return R.layout.grow_up_view_pager_fragment;
    }

    @Override
    public void initData() {
        labelPresenter = new ArchivesLabelPresenterImpl(this);
    }

    @Override
    public void initView() {
        // The toolbar spacer is given the status bar's height.
        toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(getContext());
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        for (int i = 0; i < types.length; i++) {
            // 第一页建好即加载，其余页在选中时由 StartRefreshFromViewPagerEvent 加载
            adapter.addFragment(ZoneFragment.newInstance(types[i], i == 0), titles[i]);
        }
        mViewPager.setAdapter(adapter);
        // 各页建好后保留，翻回时不重建
        mViewPager.setOffscreenPageLimit(types.length);
        initMagicIndicator();
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the five titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_blue));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so a tap jumps straight to that page; when
                        // the page changes, onPageSelected sends the load event.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below instead of
                // following the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_blue));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with the pager, so swipes and title taps both move
        // the line.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    public void initEvent() {
        swipe_layout.setDelegate(this);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page is told to load each time it becomes selected, with the current stype,
                // including when returning to a page that has already loaded.
                sendEvent(new StartRefreshFromViewPagerEvent(stype, types[position]));
            }
        });
        //全部：清除筛选，刷新当前页
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting stype to 0 and starting a refresh makes
                // onBGARefreshLayoutBeginRefreshing send the event for the current tab with the
                // cleared filter.
                stype = 0;
                swipe_layout.beginRefreshing();
            }
        });
        //类别：按音乐/美术标签筛选我的成长记录
        fl_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLabels(GrowUpFilterActivity.class);
            }
        });
        //时间：按进行中/已结束筛选校园活动
        fl_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ActivityFilterActivity.class);
            }
        });
        image_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap with the analytics counter before the labels are requested.
                CommonUtils.getCountByUmeng(getContext(), UMengType.FindPublishNewMessage);
                getLabels(PublishGrawRecordActivity.class);
            }
        });
        // 键盘弹出或收起时通知各页的评论输入框，高度为键盘遮住的像素
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards against the bound parent field having been cleared while this listener is
                // still attached.
                if (parent == null) {
                    return;
                }
                Rect r = new Rect();
                parent.getWindowVisibleDisplayFrame(r);
                // This is the height hidden below the visible frame. For example, a root height of
                // 2000 px with a visible bottom of 1200 gives 800 px.
                int keyboardHeight = parent.getRootView().getHeight() - r.bottom;
                // Anything at or below 100 dp counts as closed. At density 3 the limit is 300 px,
                // so the 800 px above counts as open.
                boolean isShown = keyboardHeight > DisplayUtil.dp2px(getContext(), 100);
                if (isShown == wasOpened) {
                    return;
                }
                wasOpened = isShown;
                sendEvent(new ShowOrHideTabHost(isShown, keyboardHeight));
            }
        });
    }

    private void getLabels(Class<?> next) {
        // The target screen is remembered before the request so the callback knows where to go. A
        // second tap before the answer replaces it, and the callback opens only the latest target.
        afterLabels = next;
        showProgress(getString(R.string.wait_moment));
        labelPresenter.getArchivesLabel();
    }

    @Override
    public void getArchivesLabelCallBack(ArchivesLabelResponse response) {
        hideProgress();
        // On code 0 the label list is handed to the remembered screen as "labelList"; any other
        // code shows response.msg instead.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // The cast requires response.data to be Serializable, otherwise it throws
            // ClassCastException.
            bundle.putSerializable("labelList", (Serializable) response.data);
            toActivity(afterLabels, bundle);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getArchivesLabelCallBackError() {
        hideProgress();
        showErrorToast("获取配置失败");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the visible tab, whose type is found by looking up
        // getCurrentItem in types.
        sendEvent(new StartRefreshFromViewPagerEvent(stype, types[mViewPager.getCurrentItem()]));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more in this layout, so only pull-down refresh is driven
        // from here.
        return false;
    }

    @Subscribe
    public void subEndRefreshFromViewPagerEvent(EndRefreshFromViewPagerEvent event) {
        // The null check covers events that arrive while the views are not bound.
        if (swipe_layout != null) {
            swipe_layout.endRefreshing();
        }
    }

    /**
     * 当前页的列表滚到顶部时才允许下拉刷新
     */
    @Subscribe
    public void subChangeRecycleTopStatusEvent(ChangeRecycleTopStatusEvent event) {
        // Events from hidden tabs are ignored by comparing event.type with the visible tab's type,
        // so only the visible list decides whether pulling down refreshes.
        if (swipe_layout != null && event.type == types[mViewPager.getCurrentItem()]) {
            swipe_layout.setPullDownRefreshEnable(event.isTop);
        }
    }
}
