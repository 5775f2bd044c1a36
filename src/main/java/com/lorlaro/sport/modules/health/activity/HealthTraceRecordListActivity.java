/*
 * Shows the paged history of one health trace type, taken from health_trace_type in the starting
 * Intent's bundle. A single HealthTraceRequest holds that type and the page number and is reused
 * for every call to GetHealthWeightRecordPresenter. Pull-to-refresh resets to page 1 and replaces
 * the rows, while load-more advances the page and appends. isRefrash records which of the two is
 * in flight, so the callbacks know whether to clear rows or roll the page back.
 */
package com.lorlaro.sport.modules.health.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthTraceRecordAdapter;
import com.lorlaro.sport.modules.health.iview.GetHealthTraceRecordView;
import com.lorlaro.sport.modules.health.presenter.GetHealthWeightRecordPresenter;
import com.lorlaro.sport.modules.health.request.HealthTraceRequest;
import com.lorlaro.sport.modules.health.response.GetHealthTraceRecordResponse;

public class HealthTraceRecordListActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetHealthTraceRecordView
{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HealthTraceRecordAdapter adapter;
    String health_trace_type;
    private GetHealthWeightRecordPresenter impl;
    private HealthTraceRequest request;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * True for a refresh, false for a load-more; both callbacks read it.
     */
    boolean isRefrash = true;

    @Override
    protected void initData() {
        super.initData();
        // The starting Intent must carry a bundle extra named bundle; without health_trace_type
        // the type is the empty string.
        health_trace_type = getIntent().getBundleExtra("bundle").getString("health_trace_type", "");
        adapter = new HealthTraceRecordAdapter(this, health_trace_type);
        request = new HealthTraceRequest();
        request.do_type = health_trace_type;
        impl = new GetHealthWeightRecordPresenter(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {
        //下拉刷新
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhongdian_message);
    }


    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(HealthTraceRecordListActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        //开始显示正在加载
        recyclerView.startRefresh();
    }


    @Override
    public void onLoadMore() {
        isRefrash = false;
        // The page is raised before the request, and the failure paths take it back.
        request.page++;
        impl.healthTraceHistoryList(request);
    }

    @Override
    public void onRefresh() {
        isRefrash = true;
        request.page = 1;
        impl.healthTraceHistoryList(request);
    }

    @Override
    public void getHealthTraceRecordCallBack(GetHealthTraceRecordResponse response) {
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                // Rows are cleared only on refresh and only once new rows arrive, so a failed
                // refresh keeps the old ones.
                if (isRefrash) adapter.clear();
                adapter.addAll(response.getData().getList());
            } else {
                // An empty page, from either refresh or load-more, calls stopMore and leaves the
                // page counter as it is.
                adapter.stopMore();

            }
        } else {
            // Rolls back only a load-more increment: a failed page 3 returns the counter to 2, so
            // the next load-more asks for 3 again.
            if (!isRefrash) request.page--;
            recyclerView.setRefreshing(false);
            showErrorToast(response.msg);
        }
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getHealthTraceRecordError() {
        if (!isRefrash) request.page--;
        recyclerView.setRefreshing(false);
        showErrorToast("请求失败");
    }
}
