/*
 * Shows a paged list of physical training plans above a horizontal strip of other students, and
 * opens a plan's detail screen or a student's profile on tap. initView builds both adapters and
 * asks the presenter for page 1, and the presenter answers through getPhysicalTrainCallback. That
 * callback either replaces or extends the list, depending on is_refresh and request.page, which
 * onRefresh and onLoadMore set before each request. initEvent registers listeners on the adapters,
 * so initView must have created them first. Scrolling fades in the top bar, and an Otto event
 * marks a plan as continued.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.CenterLinearLayoutManager;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.event.StartPlayPhysicalVideoEvent;
import com.lorlaro.sport.modules.health.adapter.PhysicalTrainListAdapter;
import com.lorlaro.sport.modules.health.adapter.PhysicalTrainStuHeadListAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranListBean;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainView;
import com.lorlaro.sport.modules.health.presenter.PhysicalTrainListPresenter;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainListRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainListResponse;
import com.lorlaro.sport.modules.personal.widget.FriendZoneActivity;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class  PhysicalTrainalListActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,GetPhysicalTrainView {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.ll_head_bottom)
    LinearLayout ll_head_bottom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.head_recycle_view)
    RecyclerView head_recycle_view;
    @BindView(R.id.physical_recycle)
    EasyRecyclerView physical_recycle;

    LinearLayoutManager listLayoutManager;
    PhysicalTrainListAdapter trainListAdapter;
    PhysicalTrainStuHeadListAdapter stuHeadListAdapter;
    CenterLinearLayoutManager linearLayoutManager;

    /**
     * True while the pending request is the first load or a pull-to-refresh, and false for
     * load-more; the callback reads it to decide whether to clear the list and how to handle a
     * failed response.
     */
    boolean is_refresh=false;
    PhysicalTrainListPresenter presenter;
    /**
     * One request object is reused for every call, and its page field is the paging cursor shared
     * by onRefresh, onLoadMore and the callback.
     */
    GetPhysicalTrainListRequest request;


    @Override
    protected void initEvent() {
        physical_recycle.setRefreshListener(this);

        physical_recycle.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = getScrollY();
                // The opacity grows linearly with the scroll offset, so 128 px gives 0.5 and the
                // bar is fully opaque from 256 px on.
                rl_top_bg.setAlpha(scrollY/256f);
                title.setAlpha(scrollY/256f);

            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        trainListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 holds the empty placeholder bean that a refresh inserts, so only real
                // plans open the detail screen.
                if(position>0){
                    Bundle bundle = new Bundle();
                    // The id and the continue flag arrive as strings and are parsed before being
                    // passed as train_plan_id and last_flag.
                    bundle.putInt("train_plan_id", StringUtils.parseInt(trainListAdapter.getItem(position).getId()));
                    bundle.putInt("last_flag",StringUtils.parseInt(trainListAdapter.getItem(position).getIs_continue()));
                    toActivity(PhysicalTrainDetailActivity.class, bundle);
                }
            }
        });


        stuHeadListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PhysicalTrainalListActivity.this, FriendZoneActivity.class);
                intent.putExtra("friend_student_id", StringUtils.parseInt(stuHeadListAdapter.getItem(position).getM_student_id()));
                startActivity(intent);
            }
        });


    }


    @Subscribe
    public  void  subStartPlayPhysicalVideoEvent(StartPlayPhysicalVideoEvent event){
        // Finds the first plan whose parsed id equals event.plan_id and flags it as continued; the
        // list is redrawn even when no plan matches.
        for (PhysicalTranListBean bean:trainListAdapter.getAllData()) {
            if(StringUtils.parseInt(bean.getId())==event.plan_id){
                bean.setIs_continue("1");
                break;
            }
        }
        trainListAdapter.notifyDataSetChanged();

    }

    /**
     * Estimates the offset by assuming every item is as tall as the first visible one; for
     * example, position 2 with height 300 and top -50 gives 2*300+50 = 650, and the result is 0
     * when no view is found.
     */
    public int getScrollY() {
        int position = listLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = listLayoutManager.findViewByPosition(position);
        int itemHeight = 0;
        int itemTop = 0;
        if (firstVisiableChildView != null) {
            itemHeight = firstVisiableChildView.getHeight();
            itemTop = firstVisiableChildView.getTop();
        }
        return (position) * itemHeight - itemTop;
    }



    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_train_list);
    }

    @Override
    public void initPresenter() {
        presenter = new PhysicalTrainListPresenter(this);
        request = new GetPhysicalTrainListRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // From API 18 the status-bar spacer takes the status bar height and the top background
        // grows by that height plus 40dp; below that the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            rl_top_bg.getLayoutParams().height = DisplayUtil.getStatusHeight(this)+ DisplayUtil.dp2px(this,40);
        } else {
            v_status.setVisibility(View.GONE);
        }
        // The bar and title start transparent and are faded in by the scroll listener in
        // initEvent.
        rl_top_bg.setAlpha(0);
        title.setAlpha(0);


        stuHeadListAdapter = new PhysicalTrainStuHeadListAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        head_recycle_view.setLayoutManager(manager);
        head_recycle_view.setItemAnimator(new DefaultItemAnimator());
        head_recycle_view.setAdapter(stuHeadListAdapter);


        trainListAdapter = new PhysicalTrainListAdapter(this);
        listLayoutManager = new LinearLayoutManager(this);
        physical_recycle.setLayoutManager(listLayoutManager);
        physical_recycle.setItemAnimator(new DefaultItemAnimator());
        physical_recycle.setAdapter(trainListAdapter);
        // Registers this activity as the footer's load-more listener, so reaching the footer calls
        // onLoadMore.
        trainListAdapter.setMore(R.layout.view_more, this);
        trainListAdapter.setNoMore(R.layout.view_nomore);

        // The first load counts as a refresh, so the callback inserts the header placeholder
        // before the plans.
        showGifProgress();
        is_refresh = true;
        presenter.getHealthTrainPlan(request);
    }



    @Override
    public void getPhysicalTrainCallback(GetPhysicalTrainListResponse trainListResponse) {
        // Stops both the refresh spinner and the progress overlay whatever the response is.
        physical_recycle.setRefreshing(false);
        hideGifProgress();

        if(trainListResponse!=null&&trainListResponse.code==0){
            if(is_refresh) {
                // A refresh replaces the list and puts an empty bean at position 0 as the header
                // slot that the click handler skips.
                trainListAdapter.clear();
                trainListAdapter.add(new PhysicalTranListBean());
            }
            trainListAdapter.addAll(trainListResponse.getData().getPlan_list());
            // On every successful response, including load-more, the student strip is replaced
            // rather than extended, and it is hidden when the list is null or empty.
            if(trainListResponse.getData().getTrain_other_student_arr()!=null&&trainListResponse.getData().getTrain_other_student_arr().size()>0){
                ll_head_bottom.setVisibility(View.VISIBLE);
                stuHeadListAdapter.clear();
                stuHeadListAdapter.addAll(trainListResponse.getData().getTrain_other_student_arr());
            }else{
                ll_head_bottom.setVisibility(View.GONE);
            }
        }else if(!is_refresh){
            // A failed load-more gives back its page and pauses the footer.
            request.page--;
            trainListAdapter.pauseMore();
        }

    }

    @Override
    public void onRefresh() {
        is_refresh = true;
        // Restarting from page 1 resets any pages that earlier load-more calls advanced.
        request.page = 1;
        presenter.getHealthTrainPlan(request);
    }

    @Override
    public void onLoadMore() {
        is_refresh = false;
        // The page is advanced before the call, and the callback steps it back if that page fails.
        request.page++;
        presenter.getHealthTrainPlan(request);
    }
}
