/*
 * Shows a tabbed list of health questions: a fixed "最新" tab followed by one tab for each category
 * returned by the list request, with a ViewPager of fragments kept in step with a MagicIndicator
 * title bar and a filter popup. A pull-down refresh runs the list request. Its callback rebuilds
 * three lists that are indexed by page position: titles in mChannelsList, category ids in ids, and
 * top-of-list flags in is_recycle_top_list. It then removes and re-adds the category fragments.
 * Pull-to-refresh is allowed only when the app bar is expanded and, on page change or Otto event,
 * when the page's list is at its top. initView and initEvent read objects that initData creates,
 * so initData must run first.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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
import com.lorlaro.sport.common.views.AppBarStateChangeListener;
import com.lorlaro.sport.event.SelectHQViewPage;
import com.lorlaro.sport.event.SetHQZuixinDataEvent;
import com.lorlaro.sport.modules.archive.baseview.HealthQuestionLitView;
import com.lorlaro.sport.modules.archive.beans.ChangeHQRecycleTopStatusEvent;
import com.lorlaro.sport.modules.archive.beans.HealthQuestionCateListBean;
import com.lorlaro.sport.modules.archive.beans.TopStatus;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionListImpl;
import com.lorlaro.sport.modules.archive.presenter.HealthSmallToolPresenter;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthSmallToolsView;
import com.lorlaro.sport.modules.health.activity.ConsultDepartmentListActivity;
import com.lorlaro.sport.modules.health.activity.MyHealthQaViewPagerActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthQuestionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, HealthQuestionLitView,GetHealthSmallToolsView {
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
    private GetHealthQuestionListRequest request;
    private GetHealthQuestionListImpl getHealthQuestionList;
    private CommonNavigator commonNavigator;
    private BaseViewPagerFragmentAdapter mAdapter;
    private PopupFliterHealthQuestionCate popupFliterHealthQuestionCate;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.fl_fliter)
    FrameLayout fl_fliter;
    @BindView(R.id.rl_indicator)
    RelativeLayout rl_indicator;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    @BindView(R.id.iv_creat)
    ImageView iv_creat;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_mine_zixun)
    ImageView iv_mine_zixun;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_to_zixun)
    ImageView iv_to_zixun;
    /**
     * Tab titles; entry i is page i's title and lines up with ids.get(i) and
     * is_recycle_top_list.get(i).
     */
    private List<String> mChannelsList;
    private static final String POSITION="position";
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    /**
     * Category id for each page position, with 0 for the "最新" page at position 0; onPageSelected
     * reads it to tag the SelectHQViewPage event.
     */
    private List<Integer> ids;//将id存储至一个集合中

    /**
     * Used only for delayed posts (the first refresh and endRefresh), which onDestroy cancels.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    HealthSmallToolPresenter smallToolPresenter;
    @Override
    public void initData() {
        // The popup, the title list and the id list are created here because initView and
        // initEvent use them straight away.
        popupFliterHealthQuestionCate =new PopupFliterHealthQuestionCate(this);
        mChannelsList=new ArrayList<>();
        mChannelsList.add("最新");
        getHealthQuestionList=new GetHealthQuestionListImpl(this);
        request=new GetHealthQuestionListRequest();
        ids=new ArrayList<>();
        // Seeds id 0 to pair with the "最新" title added above, keeping both lists the same length.
        ids.add(0);
    }

    @Override
    public void onDestroy() {
        // Drops any pending beginRefreshing or endRefreshing runnable so none runs against the
        // destroyed activity's views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // On API 18 and above the top FrameLayout is sized to the status bar height; on older
        // versions it is hidden instead.
        if (Build.VERSION.SDK_INT >= 18) {
            toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        } else {
            toolbar.setVisibility(View.GONE);
        }
        // The pager gets its adapter before the indicator is built and bound to it.
        setupViewPager(mViewPager);
        initMagicIndicator();
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));

    }

    /**
     * The navigator adapter reads mChannelsList live, so after the list changes,
     * commonNavigator.notifyDataSetChanged() in the list callback is what redraws the titles.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list is treated as zero tabs.
                return mChannelsList ==null? 0:mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView, and setAutoCancelBadge(false)
                // stops selection from clearing a badge.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context, DisplayUtil.dp2px(context, 15));
                titleView.setText(mChannelsList.get(index));
                TextPaint tp = titleView.getPaint();
                tp.setFakeBoldText(true);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#3A61FF"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects its page; index is captured per title when the
                        // view is built.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                badgeTitleView.setAutoCancelBadge(false);
                return badgeTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, not at the
                // title's width.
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
        commonNavigator.setLeftPadding(DisplayUtil.dp2px(this, 15));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes and page selection move the underline
        // and the title colours.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.health_question_view_pager_fragment);
    }

    @Override
    public void initPresenter() {
        smallToolPresenter=new HealthSmallToolPresenter(this);
    }

    @Override
    public void initEvent() {
        iv_to_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(ConsultDepartmentListActivity.class);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        popupFliterHealthQuestionCate.setItemClickListener(new PopupFliterHealthQuestionCate.PopItemClickListener() {
            @Override
            public void popItemClickListener(int id) {
                // The value the popup passes is used directly as the page index.
                mViewPager.setCurrentItem(id);
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // Shows progress before the tool request; getHealthSmallToosCallBack hides it
                // again.
                smallToolPresenter.getHealthToolTitle();//获取小tool数据
            }
        });
        iv_mine_zixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(MyHealthQaViewPagerActivity.class);
            }
        });
        iv_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HealthQuestionActivity.this,HealthQuestionCreatActivity.class);
                // Opens the create screen with the "replay_zhuanjia" extra set to false.
                intent.putExtra("replay_zhuanjia",false);
                startActivity(intent);
            }
        });

        // The delegate is set before the delayed refresh below, so that beginRefreshing reaches
        // onBGARefreshLayoutBeginRefreshing and fires the first list request.
        swipe_layout.setDelegate(this);
        // Starts the first load 500 ms after setup by driving the refresh layout, which runs
        // onBGARefreshLayoutBeginRefreshing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.beginRefreshing();
            }
        },500);

        fl_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow turns 0→180 when the popup opens; the dismiss listener below turns it
                // back 180→0.
                CommonUtils.rotateAnimation(0,180,iv_fliter);
                popupFliterHealthQuestionCate.showAsDropDown(fl_fliter, 0, DisplayUtil.dp2px(HealthQuestionActivity.this,2));
                popupFliterHealthQuestionCate.startShowAnimation();
            }
        });
        popupFliterHealthQuestionCate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.rotateAnimation(180,0,iv_fliter);
            }
        });

        //AppBarlayout状态改变回调
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded sets status 0 and enables pull-down refresh without checking the
                // current page's top flag. Collapsed and any in-between state set status 1 and
                // disable it. The swipe_layout null checks cover callbacks that arrive after the
                // views are unbound.
                if(state == State.EXPANDED) {
                    cur_app_bar_status = 0;
                    //展开状态
                    Log.wtf("onStateChanged","展开状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(true);
                        swipe_layout.setEnabled(true);
                    }

                }else if(state == State.COLLAPSED){
                    cur_app_bar_status = 1;
                    Log.wtf("onStateChanged","折叠状态");
                    //折叠状态
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }
                }else {
                    cur_app_bar_status = 1;
                    Log.wtf("onStateChanged","中间状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }
                }
            }
        });


        //ViewPager页面切换监听 根据状态决定是否可下拉刷新
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                   @Override
                   public void onPageScrollStateChanged(int state) {
                   }

                   @Override
                   public void onPageScrolled(int position, float positionOffset,
                                              int positionOffsetPixels) {

                   }
                   @Override
                   public void onPageSelected(int position) {
                       // Refresh is enabled only if the newly selected page's list is at its top
                       // and the app bar is expanded. For example, if page 2 is scrolled down
                       // (is_top false), refresh stays disabled even while the bar is expanded.
                       if (is_recycle_top_list.get(position).is_top&&cur_app_bar_status==0){
                           swipe_layout.setPullDownRefreshEnable(true);
                           swipe_layout.setEnabled(true);
                       }else {
                           swipe_layout.setPullDownRefreshEnable(false);
                           swipe_layout.setEnabled(false);
                       }

                       // Sends the position with that page's category id. With ids [0, 12, 15],
                       // selecting position 1 sends (1, 12).
                       sendEvent(new SelectHQViewPage(position, ids.get(position)));
                       //允许拖动AppBarLayout
                       CoordinatorLayout.LayoutParams params =
                               (CoordinatorLayout.LayoutParams) al_main.getLayoutParams();
                       // The cast assumes the app bar's layout params carry an
                       // AppBarLayout.Behavior. A drag callback that returns true lets touches on
                       // the app bar itself drag it, and it is set again on every page selection.
                       AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                       behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                           @Override
                           public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                               return true;
                           }
                       });

                   }
               });
    }
    /**
     * One TopStatus per page, in the same order as mChannelsList. subChangeRecycleTopStatusEvent
     * updates it, and onPageSelected reads it.
     */
    private ArrayList<TopStatus> is_recycle_top_list = new ArrayList<>();// 用于判断页面View是否滑动到最顶端 和 根据这个值来改变【手动下拉刷新】是否可用
    //用于判断AppBarLayout的展开折叠状态
    private int cur_app_bar_status=0;//app_bar 当前状态 0->展开 1->折叠
    /**
     * Starts with a single fragment for category 0 at position 0; the list callback adds the
     * category pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(HealthQuestionCateFragment.newInstance(0,0));
        viewPager.setAdapter(mAdapter);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected page index under the "position" key.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Each pull-down sends the same request object; the result arrives in
        // getHealthQuestionListCallBack or getHealthQuestionListError.
        getHealthQuestionList.getHealthQuestionList(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more, so only pull-down refresh is handled.
        return false;
    }
    /**
     * Ends the refresh animation 500 ms later on the handler; onDestroy cancels it if still
     * pending.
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
        // Any positive code is treated as a failure: its message is shown and the refresh stops
        // without touching the tabs.
        if (response.code>0){
            showErrorToast(response.msg);
            endRefresh();
            return;
        }
        if (response.getData()==null){
            endRefresh();
            return;
        }
        // Selects page 0 first, so that the page showing is not one of those removed below.
        mViewPager.setCurrentItem(0);
        // The old page count is taken before the titles are cleared, because it bounds the removal
        // loop.
        int old_fragment_count = mChannelsList.size();
        mChannelsList.clear();
        mChannelsList.add("最新");
        is_recycle_top_list.clear();
        is_recycle_top_list.add(new TopStatus());
        ids.clear();
        ids.add(0);
        // Removes the fragment at index 1 once for each old page after the first, so that only the
        // "最新" fragment at index 0 remains. With 4 old pages, i = 1, 2 and 3 give three removals.
        // The getCount()>1 check skips a removal if the adapter already holds fewer fragments than
        // there were titles.
        for (int i=0;i<old_fragment_count;i++){
            if (i>=1){
                if (mAdapter.getCount()>1) {
                    BaseFragment fragment = mAdapter.getItem(1);
                    mAdapter.removeFragment(fragment);
                }
            }
        }
        // The popup list is a built-in "最新" entry (position 0, id "0") followed by the server
        // categories, whose positions are set in the loop below.
        List<HealthQuestionCateListBean> beans=new ArrayList<>();
        HealthQuestionCateListBean b=new HealthQuestionCateListBean();
        b.setPosition(0);
        b.setId("0");
        b.setName("最新");
        beans.add(b);
        if (response.getData().getCate_list()!=null&&response.getData().getCate_list().size()>0){
            int currentPosition=1;
            // Each category adds a top flag, a title, a fragment and an id, all at the same
            // position. For example, categories A (id "12") and B (id "15") give titles [最新, A,
            // B], ids [0, 12, 15] and positions 1 and 2.
            for (HealthQuestionCateListBean hb:response.getData().getCate_list()){
                is_recycle_top_list.add(new TopStatus());
                hb.setPosition(currentPosition);
                mChannelsList.add(hb.getName());
                mAdapter.addFragment(HealthQuestionCateFragment.newInstance(StringUtils.parseInt(hb.getId()),currentPosition));
                ids.add(StringUtils.parseInt(hb.getId()));
                currentPosition++;
            }
            // Added after the loop, so these same objects already carry the positions set above.
            beans.addAll(response.getData().getCate_list());
        }
        popupFliterHealthQuestionCate.initView(beans);
        // Both the indicator and the pager adapter are refreshed only after all the lists have
        // been rebuilt, so their counts agree.
        commonNavigator.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        // The list data from the response is passed by event to whichever subscriber shows the
        // "最新" page.
        sendEvent(new SetHQZuixinDataEvent(response.getData().getList()));
        endRefresh();
    }

    @Override
    public void getHealthQuestionListError() {
        // On failure, the only action is to stop the refresh animation; the current tabs are kept.
        endRefresh();
    }


    /**
     * Otto subscriber: a page reports whether its list is at its top. A position outside the flag
     * list is ignored. A true value while the bar is expanded enables refresh. A false value
     * leaves the refresh state as it is.
     */
    @Subscribe
    public void subChangeRecycleTopStatusEvent(ChangeHQRecycleTopStatusEvent event){
        if (event.position>=0&&event.position<is_recycle_top_list.size()){
            is_recycle_top_list.get(event.position).is_top=event.isTop;
        }

        if (event.isTop&&cur_app_bar_status==0){
            swipe_layout.setPullDownRefreshEnable(true);
            swipe_layout.setEnabled(true);
        }
    }

    @Override
    public void getHealthSmallToosCallBack(GetHealthSmallResponse response) {
        // Hides the progress shown by the search click. Code 0 opens the tools screen with the
        // whole response serialized under "data", any other code shows its message, and a null
        // response does nothing more.
        hideProgress();
        if (response!=null){
            if (response.code==0){
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",response);
                toActivity(HealthSmallToolsActivity.class,bundle);
            }else{
                showToast(response.msg);
            }
        }
    }
}
