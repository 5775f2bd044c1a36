/*
 * Runs the explore screen. A collapsing header shows today's step arc, a bar graph, calorie and
 * distance text and a list of ongoing activities, and a ViewPager of NewsFragment channels sits
 * below it. initData creates the lists, presenters and databases. initView shows the activities
 * cached in the local database and builds the pager and tab strip, and initEvent wires listeners
 * and starts a pull-refresh 500 ms later. Each refresh reads today's steps, redraws the header,
 * requests the explore index and uploads the step count. The callbacks replace the cached rows,
 * rebuild the channel tabs and post bus events. mChannelsList, ids and mAdapter's pages are
 * parallel lists indexed by page position and must stay the same length.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.db.DBUtil;
import com.lorlaro.sport.common.views.AppBarStateChangeListener;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.StepArcView;
import com.lorlaro.sport.common.views.StepBarGraphView;
import com.lorlaro.sport.event.RefreshStepEvent;
import com.lorlaro.sport.event.RefreshTansuoEvent;
import com.lorlaro.sport.event.SelectNewsViewPage;
import com.lorlaro.sport.event.SetJingxuanDataEvent;
import com.lorlaro.sport.event.SetStepTargetEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.baseview.GetExploreIndexView;
import com.lorlaro.sport.modules.archive.baseview.SetStepDataView;
import com.lorlaro.sport.modules.archive.beans.ActivityLocalBean;
import com.lorlaro.sport.modules.archive.beans.ArticleLocalBean;
import com.lorlaro.sport.modules.archive.presenter.GetExploreIndexImpl;
import com.lorlaro.sport.modules.archive.presenter.SetStepDataPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexRequest;
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.archive.vo.SetStepDataRequest;
import com.lorlaro.sport.modules.main.adapter.HomeGoodActivityAdapter;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.personal.widget.StepDetailActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.RunUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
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

public class ExploreViewPagerFragment extends StuBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetExploreIndexView, SetStepDataView {


    /**
     * Bundle key under which onSaveInstanceState stores the current page index.
     */
    private static final String POSITION = "position";
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Tab titles read live by the navigator adapter. The first three entries are fixed, and the
     * rest come from the server's first_cate list.
     */
    private List<String> mChannelsList;
    private GetExploreIndexImpl getExploreIndex;
    private GetExploreIndexRequest request;
    /**
     * Backing list of homeGoodActivityAdapter. It is filled from the cache in initView and
     * replaced in place on refresh, so the adapter keeps the same list object.
     */
    private List<HomePageBean.ActivityingListBean> homeGoodActBeanList;
    private HomeGoodActivityAdapter homeGoodActivityAdapter;
    @Bind(R.id.image_more)
    ImageView image_more;
    @Bind(R.id.lv_good_activity)
    MyListView lv_good_activity;
    @Bind(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    private DbUtils newsDb;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.step_bar_view)
    StepBarGraphView step_bar_view;
    @Bind(R.id.step_view)
    StepArcView step_view;
    @Bind(R.id.tv_step_detail)
    TextView tv_step_detail;
    @Bind(R.id.tv_cal)
    TextView tv_cal;
    @Bind(R.id.tv_juli)
    TextView tv_juli;
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.tab_layout)
    MagicIndicator mTablayout;
    @Bind(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.toolbar)
    FrameLayout toolbar;
    @Bind(R.id.parent)
    CoordinatorLayout parent;

    /**
     * Kept as a field so that getExploreIndexViewCallBack can call notifyDataSetChanged after
     * changing mChannelsList.
     */
    private CommonNavigator commonNavigator;

    private SetStepDataPresenterImpl setStepDataPresenter;
    private SetStepDataRequest setStepDataRequest;
    /**
     * Category id for each page position, sent with SelectNewsViewPage. Positions 0 to 2 use ids 1
     * to 3, matching the NewsFragment instances created in setupViewPager.
     */
    private List<Integer> ids;
    private DbUtils stepDB;

    @Override
    public void initData() {
        // initView reads newsDb when it loads the cached activities, so this method has to run
        // before initView.
        newsDb = DBUtil.init_NEWS_DB(getContext());

        mChannelsList = new ArrayList<>();
        mChannelsList.add("精选");
        mChannelsList.add("热门");
        mChannelsList.add("最新");
        getExploreIndex = new GetExploreIndexImpl(this);
        request = new GetExploreIndexRequest();

        setStepDataPresenter = new SetStepDataPresenterImpl(this);
        setStepDataRequest = new SetStepDataRequest();


        // These three ids must match the first three entries of mChannelsList and the fragments at
        // positions 0 to 2.
        ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        ids.add(3);

        stepDB = DBUtil.initStepDb(getContext());
        // This assignment runs after the field initializer of 8000, so the target stored in the
        // login info replaces that default.
        targetStep = AppContext.getInstance().getLoginInfoFromDb().moving_target;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The handler never acts on messages. It is used only through postDelayed to run the delayed
     * refresh start and end on the main thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public void initView() {
        // From API 18 on, the toolbar spacer is set to the status-bar height, so header content is
        // not drawn beneath the status bar. On older APIs the spacer is removed.
        if (Build.VERSION.SDK_INT >= 18) {
            toolbar.getLayoutParams().height = DisplayUtil.getStatusHeight(getContext());
        } else {
            toolbar.setVisibility(View.GONE);
        }
        homeGoodActBeanList = new ArrayList<>();
        // Shows the activities saved by the last successful refresh before the network reply
        // arrives. If the database read fails, the list stays empty or partly filled, and the
        // error is only printed.
        try {
            List<ActivityLocalBean> activityLocalBeans = newsDb.findAll(ActivityLocalBean.class);
            if (activityLocalBeans != null && activityLocalBeans.size() > 0) {
                for (ActivityLocalBean activityLocalBean : activityLocalBeans) {
                    HomePageBean.ActivityingListBean activityingListBean = new HomePageBean.ActivityingListBean();
                    activityingListBean.setEtime(activityLocalBean.getEtime());
                    activityingListBean.setStime(activityLocalBean.getStime());
                    activityingListBean.setImg_url(activityLocalBean.getImg_url());
                    activityingListBean.setId(activityLocalBean.getId());
                    activityingListBean.setHot_num(activityLocalBean.getHot_num());
                    activityingListBean.setContent(activityLocalBean.getContent());
                    activityingListBean.setTitle(activityLocalBean.getTitle());
                    homeGoodActBeanList.add(activityingListBean);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        homeGoodActivityAdapter = new HomeGoodActivityAdapter(homeGoodActBeanList, getContext());
        lv_good_activity.setAdapter(homeGoodActivityAdapter);
        setupViewPager(mViewPager);
        /**
         * 顶部菜单
         */
        initMagicIndicator();
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));

    }

    /**
     * Builds the scrollable tab strip. Adjust mode is off, so tabs keep their natural width
     * instead of sharing the full strip width.
     */
    private void initMagicIndicator() {


        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount reads mChannelsList each time. After the list changes,
                // commonNavigator.notifyDataSetChanged rebuilds the tab titles to match.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.theme_blue));
                // A tab click moves the pager, and ViewPagerHelper.bind carries the pager's scroll
                // back to the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Badges on these tabs are not cleared automatically when a tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed width set below: 20 dp wide and 4
                // dp tall, with corners rounded at 3 dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                // The start edge accelerates and the end edge decelerates, so during a page swipe
                // the line stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.theme_blue));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, mViewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.explore_view_pager_fragment;
    }

    @Override
    public void initEvent() {
        tv_step_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.ExploreSportDetailOfToday);
                toActivity(StepDetailActivity.class);
            }
        });

        swipe_layout.setDelegate(this);
        // The delegate is set first, so the refresh that starts 500 ms later reaches
        // onBGARefreshLayoutBeginRefreshing and loads data when the screen opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.beginRefreshing();
            }
        }, 500);

        image_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the filter results with no filter applied: zero type and stage, and an
                // empty level and keyword.
                bundle.putInt("stype", 0);
                bundle.putInt("stage", 0);
                bundle.putString("level", "");
                bundle.putString("keyword", "");
                toActivity(ActivityFilterResultActivity.class, bundle);
            }
        });

        lv_good_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The activity id is a string in the bean and is converted with
                // StringUtils.parseInt before being passed on.
                bundle.putInt("action_id", StringUtils.parseInt(homeGoodActBeanList.get(i).getId()));
                toActivity(ActionDetailActivity.class, bundle);
            }
        });
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Pull-to-refresh is allowed only while the app bar is fully expanded. When it is
                // collapsed or part-way, a downward drag scrolls the header instead of starting a
                // refresh.
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.wtf("onStateChanged", "展开状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(true);
                        swipe_layout.setEnabled(true);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.wtf("onStateChanged", "折叠状态");
                    if (swipe_layout != null) {
                        swipe_layout.setPullDownRefreshEnable(false);
                        swipe_layout.setEnabled(false);
                    }
                } else {
                    //中间状态
                    Log.wtf("onStateChanged", "中间状态");
                    if (swipe_layout != null) {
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

                // ids.get(position) assumes ids has at least as many entries as the pager has
                // pages, which getExploreIndexViewCallBack maintains.
                sendEvent(new SelectNewsViewPage(position, ids.get(position)));
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) al_main
                        .getLayoutParams();
                // The cast assumes the layout gives al_main an AppBarLayout.Behavior, and
                // getBehavior returning null would fail on the next call. The drag callback that
                // returns true lets the user drag the app bar directly. It is installed again on
                // every page selection.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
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
     * Creates the three fixed channel fragments with category ids 1 to 3 at positions 0 to 2.
     */
    private void setupViewPager(ViewPager mViewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        mAdapter.addFragment(NewsFragment.newInstance(1, 0));
        mAdapter.addFragment(NewsFragment.newInstance(2, 1));
        mAdapter.addFragment(NewsFragment.newInstance(3, 2));
        mViewPager.setAdapter(mAdapter);
        // A limit of 5 keeps up to five pages on each side of the current one alive, so switching
        // channels does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }


    int curStep;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // curStep is also updated by refreshView, which clamps negative counts to zero.
        curStep = CommonUtils.getTodayStep();
        refreshView(curStep);

        // bar图
        step_bar_view.refreshView();
        //卡路里
        tv_cal.setText(RunUtils.getKCalorieByStep(curStep) + "KCal");
        //里程
        tv_juli.setText(RunUtils.getDistanceByStep(curStep) + "Km");

        // The explore-index request and the step upload run independently, and each reports back
        // through its own callback below.
        getExploreIndex.getExploreIndex(request);
        //获取健康豆
        setStepDataRequest.steps = curStep;
        // Upload time is in epoch seconds, cast to int. For example, 1,700,000,000,000 ms becomes
        // 1,700,000,000, which fits in an int.
        setStepDataRequest.time = (int) (System.currentTimeMillis() / 1000);
        setStepDataPresenter.setStepData(setStepDataRequest);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false disables load-more, so only pull-down refresh is handled.
        return false;
    }

    @Override
    public void getExploreIndexViewCallBack(GetExploreIndexResponse response) {
        // Any code above zero is treated as an error, and zero or below is treated as success.
        // Every branch ends with endRefresh so the spinner does not stay visible.
        if (response.code > 0) {
            showErrorToast(response.msg);
            endRefresh();
        } else {
            if (response.getData() != null) {
                // Returns to the first page before the tabs are rebuilt, so the current item stays
                // valid when later pages are removed.
                mViewPager.setCurrentItem(0);
                sendEvent(new RefreshTansuoEvent());
                if (response.getData().getActivitying_data() != null && response.getData().getActivitying_data().size() > 0) {
                    try {
                        // The cached activities are replaced only when the reply has some, and
                        // cleared otherwise, so the next cold start matches this reply.
                        newsDb.deleteAll(ActivityLocalBean.class);
                        List<ActivityLocalBean> localBeans = new ArrayList<>();
                        map2Local(response, localBeans);
                        newsDb.saveOrUpdateAll(localBeans);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    homeGoodActBeanList.clear();
                    homeGoodActBeanList.addAll(response.getData().getActivitying_data());
                    homeGoodActivityAdapter.notifyDataSetChanged();
                    tv_nodata.setVisibility(View.GONE);
                    lv_good_activity.setVisibility(View.VISIBLE);
                } else {
                    try {
                        newsDb.deleteAll(ActivityLocalBean.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    tv_nodata.setVisibility(View.VISIBLE);
                    lv_good_activity.setVisibility(View.GONE);
                }
                // Saves the old tab count before the list is reset, because the removal loop below
                // needs it.
                int size = mChannelsList.size();
                mChannelsList.clear();
                mChannelsList.add("精选");
                mChannelsList.add("热门");
                mChannelsList.add("最新");
                ids.clear();
                ids.add(1);
                ids.add(2);
                ids.add(3);
                //数据切换时 去掉3个cate之后的缓存fragment
                for (int i = 0; i < size; i++) {
                    if (i >= 3 && mAdapter.getCount() > 3) {
                        BaseFragment needRemoveFragment = mAdapter.getItem(3);
                        mAdapter.removeFragment(needRemoveFragment);
                    }
                }
                //新频道切换时 新增一级cate对应的fragment
                if (response.getData().getFirst_cate() != null && response.getData().getFirst_cate().size() > 0) {
                    // New category pages start at position 3. Each one adds a title, a fragment
                    // and an id, which keeps the three lists aligned. With two categories, ids
                    // becomes [1,2,3,a,b] and the fragments get positions 3 and 4.
                    int i = 3;
                    for (GetExploreIndexResponse.DataBean.FirstCateBean firstCateBean : response.getData().getFirst_cate()) {
                        mChannelsList.add(firstCateBean.getName());
                        mAdapter.addFragment(NewsFragment.newInstance(StringUtils.parseInt(firstCateBean.getId()), i++));
                        ids.add(StringUtils.parseInt(firstCateBean.getId()));
                    }
                }
                // Both the tab strip and the pager adapter are notified only after all three lists
                // have their final contents.
                commonNavigator.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                if (response.getData().getArticle_list() != null && response.getData().getArticle_list().size() > 0) {
                    try {
                        newsDb.deleteAll(ArticleLocalBean.class);
                        List<ArticleLocalBean> articleLocalBeans = new ArrayList<>();
                        mapNews2Local(response, articleLocalBeans);
                        newsDb.saveOrUpdateAll(articleLocalBeans);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        newsDb.deleteAll(ArticleLocalBean.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                // Posted even when the article list is null or empty, so receivers must handle
                // both cases.
                sendEvent(new SetJingxuanDataEvent(response.getData().getArticle_list()));

                endRefresh();

            } else {
                endRefresh();
            }
        }
    }


    /**
     * Copies each server article into a database row, field by field. The caller deletes the old
     * rows before saving these.
     */
    private void mapNews2Local(GetExploreIndexResponse response, List<ArticleLocalBean> articleLocalBeans) {
        for (GetExploreIndexResponse.DataBean.ArticleListBean articleListBean : response.getData().getArticle_list()) {
            ArticleLocalBean articleLocalBean = new ArticleLocalBean();
            articleLocalBean.setCate_id(articleListBean.getCate_id());
            articleLocalBean.setCate_name(articleListBean.getCate_name());
            articleLocalBean.setId(articleListBean.getId());
            articleLocalBean.setMain_picture_url(articleListBean.getMain_picture_url());
            articleLocalBean.setRedirect_url(articleListBean.getRedirect_url());
            articleLocalBean.setSub_title(articleListBean.getSub_title());
            articleLocalBean.setVisited_num(articleListBean.getVisited_num());
            articleLocalBean.setTitle(articleListBean.getTitle());

            articleLocalBeans.add(articleLocalBean);
        }
    }

    /**
     * Builds the activity rows cached in newsDb. initView later reads these rows back into
     * ActivityingListBean objects using the same fields.
     */
    private void map2Local(GetExploreIndexResponse response, List<ActivityLocalBean> localBeans) {
        for (HomePageBean.ActivityingListBean activitying_datum : response.getData().getActivitying_data()) {
            ActivityLocalBean activityLocalBean = new ActivityLocalBean();
            activityLocalBean.setContent(activitying_datum.getContent());
            activityLocalBean.setEtime(activitying_datum.getEtime());
            activityLocalBean.setStime(activitying_datum.getStime());
            activityLocalBean.setHot_num(activitying_datum.getHot_num());
            activityLocalBean.setId(activitying_datum.getId());
            activityLocalBean.setImg_url(activitying_datum.getImg_url());
            activityLocalBean.setTitle(activitying_datum.getTitle());
            localBeans.add(activityLocalBean);
        }
    }

    @Override
    public void getExploreIndexViewError() {
        endRefresh();
    }

    /**
     * The 500 ms delay keeps the refresh indicator visible briefly, even when the reply arrives at
     * once.
     */
    public void endRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.endRefreshing();
            }
        }, 500);
    }

    @Subscribe
    public void subRefreshView(RefreshStepEvent step) {
        refreshView(step.step);
    }


    public void refreshView(int stepCount) {
        // A negative count is shown as 0.
        if (stepCount < 0) {
            stepCount = 0;
        }
        curStep = stepCount;
        // The step_view null check skips drawing once unbind has cleared the views. The other
        // views are assumed to be bound whenever step_view is.
        if (step_view != null) {
            step_view.setCurrentCount(targetStep, stepCount);
            step_bar_view.refreshViewByHour();
            //卡路里
            tv_cal.setText(RunUtils.getKCalorieByStep(stepCount) + "KCal");
            //里程
            tv_juli.setText(RunUtils.getDistanceByStep(stepCount) + "Km");
        }
    }

    int targetStep = 8000;
    int jkd_mubiao_step = 1000;


    /**
     * A new step goal redraws the arc with the last known step count. Unlike refreshView, there is
     * no null check on step_view here.
     */
    @Subscribe
    public void subSetStepTargetEvent(SetStepTargetEvent event) {
        targetStep = event.step;
        step_view.setCurrentCount(targetStep, curStep);
    }

    /**
     * 上传步数 健康豆状态
     *
     * @param response
     */
    @Override
    public void setStepDataCallBack(GetJkdNumResponse response) {
        // Only code 0 counts as success. On success, UpdataJkdEvent is always posted with the
        // current jkd_num.
        if (response.code == 0) {
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().getJkd_num());
            // Status 1 marks the goal as done in the event, whether or not beans were added on
            // this upload.
            if (response.getData().getStatus() == 1) {
                //如果已完成
                updataJkdEvent.is_set_step_done = true;
            }
            if (response.getData().add_jkd_num > 0) {
                showToast("完成运动步数，获得健康豆+" + response.getData().add_jkd_num);
            }
            sendEvent(updataJkdEvent);

        }
    }

    /**
     * Upload failures are ignored: no message is shown and there is no retry until the next
     * refresh.
     */
    @Override
    public void setStepDataError() {

    }


}
