/*
 * Shows a paged list of news articles for the project id passed in the intent bundle, loaded
 * through GetNewsImpl. Pull-to-refresh resets the request to page 1, and reaching the loading
 * footer moves on one page; both send the same GetNewsRequest. The isRefrash flag, set by each
 * trigger, tells the result callbacks whether to replace the list and whether a failed page must
 * be rolled back. Tapping an item opens its redirect URL in HomeAdDetailActivity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.NewsAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetNewsView;
import com.lorlaro.sport.modules.archive.presenter.GetNewsImpl;
import com.lorlaro.sport.modules.archive.vo.GetNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewsResponse;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class InformationListActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, GetNewsView {

    NewsAdapter adapter;
    private String id;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private GetNewsImpl impl;
    private GetNewsRequest request;

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * True for a refresh and false for load-more; each trigger sets it, and both callbacks read
     * it. It starts true, so the first result replaces the list.
     */
    boolean isRefrash = true;

    @Override
    protected void initData() {
        super.initData();
        adapter = new NewsAdapter(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        id = bundle.getString("id");
        request = new GetNewsRequest();
        impl = new GetNewsImpl(this);
        // The id arrives as a string and is stored as an integer project_id.
        request.project_id = StringUtils.parseInt(id);

    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The item is looked up by its adapter position at tap time.
                bundle.putString("url", adapter.getItem(position).getRedirect_url());
                bundle.putInt("type", 2);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_message);
    }
    @Override
    protected void initView() {
        super.initView();
        //设置颜色
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
        // Footer layouts: view_more while more pages may exist, view_nomore after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        isRefrash = false;
        // The page moves on before the request, say from 3 to 4; if that load fails, the callbacks
        // set it back to 3, so the next scroll retries page 4.
        request.page = request.page + 1;
        impl.getInformationArticle(request);
    }

    @Override
    public void onRefresh() {
        isRefrash = true;
        // Refresh always restarts from page 1.
        request.page = 1;
        impl.getInformationArticle(request);
    }

    @Override
    public void getNewsViewCallBack(GetNewsResponse response) {
        // With code 0, a non-empty list is appended, after clearing first on refresh; an empty or
        // missing list ends paging via stopMore.
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null
                    && response.getData().getList().size() > 0) {
                if (isRefrash) {
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            } else {
                adapter.stopMore();
            }
        } else {
            // Only a load-more moved the page, so only then is it decremented and the footer
            // paused.
            if (!isRefrash) {
                request.page = request.page - 1;
                adapter.pauseMore();
            }
            showErrorToast(response.msg);
        }

        // Whatever the outcome, an adapter with no items switches the view to its empty state.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getNewsViewError() {
        // A failure stops the refresh spinner. A page advanced by onLoadMore is rolled back and its
        // loading footer paused.
        if (!isRefrash) {
            request.page = request.page - 1;
            adapter.pauseMore();
        }
        recyclerView.setRefreshing(false);
        showErrorToast("请求失败");
    }

    @Override
    public void initPresenter() {

    }
}
