/*
 * Screen that shows health-question categories as tabs over a ViewPager, under a collapsing app
 * bar, with pull-down refresh. initData builds the one-tab starting state, initView builds the
 * pager and tab strip, and initEvent wires the listeners and starts the first refresh. A refresh
 * asks the presenter for the list; the callback rebuilds the tab titles, category ids, per-page
 * top flags and page fragments in step, indexed by page position. Pull-down refresh is enabled
 * only while the app bar is fully expanded, and page changes and top-status events re-check that
 * state.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.views.AppBarStateChangeListener;
import com.lorlaro.sport.event.SelectHQViewPage;
import com.lorlaro.sport.event.SetHQZuixinDataEvent;
import com.lorlaro.sport.modules.archive.baseview.HealthQuestionLitView;
import com.lorlaro.sport.modules.archive.beans.ChangeHQRecycleTopStatusEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateListBean;
import com.lorlaro.sport.modules.archive.beans.TopStatus;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionListImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;
import com.lorlaro.sport.modules.practice.widget.PopupFliterHealthQuestionCate;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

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

public class HealthQuestionFragment extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, HealthQuestionLitView {

    /**
     * Bundle key under which onSaveInstanceState stores the pager's current page index.
     */
    private static final String POSITION="position"; //保存viewpager当前所在页面的键

    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;

    private CommonNavigator commonNavigator;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private List<String> mChannelsList; //顶部标题集合

    private BaseViewPagerFragmentAdapter mAdapter; //viewpager切换页面Fragment的适配器

    @Bind(R.id.toolbar)
    FrameLayout toolbar;

    @Bind(R.id.fl_fliter)
    FrameLayout fl_fliter;

    @Bind(R.id.rl_indicator)
    RelativeLayout rl_indicator;

    @Bind(R.id.al_main)
    AppBarLayout al_main;

    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Bind(R.id.parent)
    CoordinatorLayout parent;

    @Bind(R.id.iv_fliter)
    ImageView iv_fliter;

    @Bind(R.id.iv_creat)
    ImageView iv_creat;

    @Bind(R.id.iv_back)
    ImageView iv_back;

    @Bind(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;

    private PopupFliterHealthQuestionCate popupFliterHealthQuestionCate; //筛选弹出层

    private GetHealthQuestionListImpl getHealthQuestionList;

    private GetHealthQuestionListRequest request;

    /**
     * Runs the delayed refresh start and refresh end. onDestroy clears its queue so those
     * runnables cannot touch views after the screen is gone.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Category id for each page, by page position. Index 0 is always 0, for the "最新" page.
     */
    private List<Integer> ids;

    /**
     * Whether each page's list is scrolled to the top, by page position. It is filled by the
     * refresh callback and updated by ChangeHQRecycleTopStatusEvent.
     */
    private ArrayList<TopStatus> is_recycle_top_list=new ArrayList<>();

    /**
     * 0 while the app bar is fully expanded; 1 when it is collapsed or in between.
     */
    private int cur_app_bar_status=0;

    @Override
    public void initData() {

        popupFliterHealthQuestionCate = new PopupFliterHealthQuestionCate(this);

        mChannelsList = new ArrayList<String>();
        mChannelsList.add("最新");

        getHealthQuestionList = new GetHealthQuestionListImpl(this);
        request = new GetHealthQuestionListRequest();

        ids=new ArrayList<>();
        ids.add(0);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // On API 18 and above, the toolbar spacer takes the height from
        // DisplayUtil.getStatusHeight. Below API 18 it is hidden.
        if (Build.VERSION.SDK_INT >= 18) {
            toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            toolbar.setVisibility(View.GONE);
        }

        setupViewPager(mViewPager); //建立viewpaper与Fragment间的联系

        initMagicIndicator();

        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));

    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        // getCount and getTitleView read mChannelsList directly, so
        // commonNavigator.notifyDataSetChanged after a rebuild redraws the tabs from the new
        // titles.
        CommonNavigatorAdapter mCommonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context,DisplayUtil.dp2px(context,15));
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3A61FF"));
                // The captured index makes a tab tap move the pager to that same position.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3A61FF"));
                return indicator;
            }
        };

        commonNavigator.setLeftPadding(DisplayUtil.dp2px(this,15));
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.health_question_view_pager_fragment);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Popup positions match pager positions, because the popup list starts with the "最新" entry
        // at 0 and each category at 1, 2 and so on.
        popupFliterHealthQuestionCate.setItemClickListener(new PopupFliterHealthQuestionCate.PopItemClickListener() {
            @Override
            public void popItemClickListener(int position) {
                mViewPager.setCurrentItem(position);

            }
        });

        iv_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HealthQuestionFragment.this, HealthQuestionCreatActivity.class);
                intent.putExtra("replay_zhuanjia",false);
                startActivity(intent);

            }
        });

        // The delegate is set before the delayed beginRefreshing below. That refresh start is what
        // calls onBGARefreshLayoutBeginRefreshing and issues the first request.
        swipe_layout.setDelegate(this);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.beginRefreshing();
            }
        },500);

        fl_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the filter arrow from 0 to 180 degrees when the popup opens; the dismiss
                // listener turns it back.
                CommonUtils.rotateAnimation(0,180,iv_fliter);
                popupFliterHealthQuestionCate.showAsDropDown(fl_fliter, 0, DisplayUtil.dp2px(HealthQuestionFragment.this,2));

                popupFliterHealthQuestionCate.startShowAnimation();
            }
        });

        popupFliterHealthQuestionCate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.rotateAnimation(180,0,iv_fliter);

            }
        });

        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state enables refresh. Collapsed and intermediate states
                // both disable it, so a pull cannot start while the bar is partly scrolled.
                if(state== State.EXPANDED){
                    //展开状态
                    cur_app_bar_status=0;
                    Log.wtf("onStateChanged", "展开状态");

                    if(swipe_layout!=null){
                        swipe_layout.setPullDownRefreshEnable(true);
                        swipe_layout.setEnabled(true);
                    }

                }else if(state== State.COLLAPSED){
                    //折叠状态
                    cur_app_bar_status=1;

                    Log.wtf("onStateChanged", "折叠状态");

                    if(swipe_layout!=null){
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }

                }else {
                    //中间状态
                    cur_app_bar_status=1;

                    Log.wtf("onStateChanged", "中间状态");

                    if(swipe_layout!=null){
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Refresh is enabled on the new page only if its list is at the top and the app
                // bar is expanded (status 0). Either condition failing disables it.
                if(is_recycle_top_list.get(position).is_top&&cur_app_bar_status==0){
                    swipe_layout.setPullDownRefreshEnable(true);
                    swipe_layout.setEnabled(true);
                }else {
                    swipe_layout.setPullDownRefreshEnable(false);
                    swipe_layout.setEnabled(false);
                }

                // Announces the selected position together with its category id from ids, for
                // example position 2 with ids [0,5,9] gives id 9.
                sendEvent(new SelectHQViewPage(position,ids.get(position)));

                CoordinatorLayout.LayoutParams params =(CoordinatorLayout.LayoutParams) al_main.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)params.getBehavior();
                // The drag callback always returns true, so the app bar can be dragged by touching
                // it directly on every page.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback(){
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 建立viewpaper与Fragment间的联系
     * @param mViewPager
     */
    private void setupViewPager(ViewPager mViewPager) {
        // Starts with a single page: category 0 at position 0, matching ids[0] and the first title
        // "最新".
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(HealthQuestionCateFragment.newInstance(0,0));

        mViewPager.setAdapter(mAdapter);
    }

    /**
     * 保存viewpager当前所在的页面
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current page index under POSITION.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getHealthQuestionList.getHealthQuestionList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Every outcome of a request ends here, so the spinner stops half a second later. The delay
     * goes through handler, whose queue is cleared on destroy.
     */
    public void endRefresh(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.endRefreshing();
            }
        },500);
    }

    @Override
    public void getHealthQuestionListCallBack(GetHealthQuestionListResponse response) {
        // A positive code is treated as a failure: the server message is shown and the tabs are
        // left as they were.
        if (response.code > 0) {
            showErrorToast(response.msg);
            endRefresh();
        } else {

            if(response.getData()!=null){

                // Moves to the kept first page before the later pages are removed.
                mViewPager.setCurrentItem(0);

                // The old tab count is read before the titles are cleared, because the loop below
                // needs it.
                int size = mChannelsList.size();

                mChannelsList.clear();
                mChannelsList.add("最新");

                is_recycle_top_list.clear();
                is_recycle_top_list.add(new TopStatus());

                ids.clear();
                ids.add(0);

                // Each pass with i ≥ 1 removes the fragment at index 1 while more than one remain.
                // For example, 4 old tabs give 3 removals, leaving only the first page.
                for(int i=0;i<size;i++){

                    if(i>=1&&mAdapter.getCount()>1){
                        BaseFragment f = mAdapter.getItem(1);
                        mAdapter.removeFragment(f);
                    }

                }

                // The popup list starts with a "最新" entry (id "0", position 0) ahead of the
                // server's categories.
                List<HealthQuestionCateListBean> cateListBeanList=new ArrayList<>();
                HealthQuestionCateListBean cate_list1 = new HealthQuestionCateListBean();
                cate_list1.setPosition(0);
                cate_list1.setId("0");
                cate_list1.setName("最新");

                cateListBeanList.add(cate_list1);

                if(response.getData().getCate_list()!=null&&response.getData().getCate_list().size()>0){
                    int i=1;

                    // Each category gets position i starting at 1. It appends, at that same index,
                    // a title, a fragment built from the parsed id and i, the id, and a fresh
                    // TopStatus. For example, ids "5" and "9" give titles [最新, A, B], ids [0,5,9]
                    // and 3 pages.
                    for(HealthQuestionCateListBean cate_list:response.getData().getCate_list()){

                        is_recycle_top_list.add(new TopStatus());

                        cate_list.setPosition(i);
                        mChannelsList.add(cate_list.getName());

                        mAdapter.addFragment(HealthQuestionCateFragment.newInstance(StringUtils.parseInt(cate_list.getId()),i));

                        ids.add( StringUtils.parseInt(cate_list.getId()));

                        i=i+1;

                    }
                    cateListBeanList.addAll(response.getData().getCate_list());

                }

                popupFliterHealthQuestionCate.initView(cateListBeanList);

                // The navigator and the adapter are notified only after all the lists have been
                // rebuilt, so both read the finished data.
                commonNavigator.notifyDataSetChanged();

                mAdapter.notifyDataSetChanged();

                // Sends the response's latest list as an event; no page here receives it directly.
                sendEvent(new SetHQZuixinDataEvent(response.getData().getList()));

                endRefresh();

            } else {
                // A success with no data leaves the tabs unchanged and only stops the spinner.
                endRefresh();
            }

        }
    }

    @Override
    public void getHealthQuestionListError() {
        endRefresh();

    }

    @Subscribe
    public void subChangeRecycleTopStatusEvent(ChangeHQRecycleTopStatusEvent event){

        // The bounds check ignores positions outside the top-status list, so events for pages not
        // yet built are dropped.
        if(event.position>=0&&event.position<is_recycle_top_list.size()){
            is_recycle_top_list.get(event.position).is_top=event.isTop;
        }

        // This handler only enables refresh: when the list is at the top and the bar is expanded.
        // Disabling is left to the page-change and app-bar listeners.
        if(event.isTop&&cur_app_bar_status==0){
            swipe_layout.setPullDownRefreshEnable(true);
            swipe_layout.setEnabled(true);
        }
    }


}
