/*
 * Shows a list of live-course rows in a recycler view with pull-to-refresh and load-more. initData
 * creates the adapter, and initView and initEvent both use it, so initData must run before them.
 * initView attaches the adapter with a progress placeholder and more/no-more footers, then fills
 * it with ten empty LiveBean rows. The refresh and load-more callbacks only set isRefresh.
 */
package com.lorlaro.sport.modules.health.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.adapter.LiveListAdapter;
import com.lorlaro.sport.modules.health.bean.LiveBean;

/**
 * 我的课程 列表
 */
public class MyLiveCareActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    LiveListAdapter adapter;
    /**
     * True after a pull-to-refresh, false after a load-more request.
     */
    boolean isRefresh=false;

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initData() {
        super.initData();
        adapter=new LiveListAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is ignored, so every row opens the same detail screen.
                toActivity(LiveDetailActivity.class);
            }
        });
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_live_care);

    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        //test
        for (int i = 0; i < 10; i++) {
            adapter.add(new LiveBean());
        }
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
    }

}
