/*
 * Shows a paged list of key news ("重点资讯") with pull-to-refresh and load-more. onRefresh sets
 * request.page to 1 and onLoadMore increments it; both send the same request object through
 * GetZhongdianNewsImpl, which answers through getNewsViewCallBack or getNewsViewError. isRefrash
 * tells the callback whether the adapter is cleared before the page is added. Tapping an item
 * opens HomeAdDetailActivity with that item's redirect url. The adapter and request are created in
 * initData and used by initView and initEvent, so initData must run first.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.ZhongdianAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetZhongdianNewsView;
import com.lorlaro.sport.modules.archive.presenter.GetZhongdianNewsImpl;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetZhongdianNewsResponse;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 重点资讯列表
 */
public class ZhongdianListActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetZhongdianNewsView {
    ZhongdianAdapter adapter;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private GetZhongdianNewsRequest request;
    private GetZhongdianNewsImpl impl;
    private String id;
    /**
     * True for a refresh, false for load-more; the callback clears the list only when it is true.
     */
    boolean isRefrash = true;

    @Override
    protected void initData() {
        super.initData();
        adapter = new ZhongdianAdapter(this);
        request = new GetZhongdianNewsRequest();
        request.type = 1;

        impl = new GetZhongdianNewsImpl(this);
        request.project_id = StringUtils.parseInt(id);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", adapter.getItem(position).getRedirect_url());
                bundle.putInt("type", 2);
                // The tap is counted as a UMeng event before the detail screen opens.
                CommonUtils.getCountByUmeng(ZhongdianListActivity.this, UMengType.InformationListTouch);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_zhongdian_message);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText("重点资讯");
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorPrimaryLight,
                R.color.colorAccent);
        // setMore adds the view_more footer and registers this activity as the load-more listener;
        // the view_nomore footer is used once stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        isRefrash = false;
        // Each load-more asks for the next page, for example from page 1 to page 2, reusing the
        // other request fields.
        request.page++;
        impl.getInformationArticle(request);
    }

    @Override
    public void onRefresh() {
        isRefrash = true;
        request.page = 1;
        impl.getInformationArticle(request);
    }

    @Override
    public void getNewsViewCallBack(GetZhongdianNewsResponse response) {
        // Code 0 is success. A non-empty list is added, after clearing on a refresh; an empty or
        // missing list ends load-more. Example: a refresh returns 10 items, so the list is cleared
        // and holds 10; a later empty page calls stopMore and the 10 stay.
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                if (isRefrash) {
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            } else {
                adapter.stopMore();
            }
        } else {
            showErrorToast(response.msg);
        }
        // The empty view appears whenever the list ends up with no items, including after an error
        // response on the first load.
        if (adapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getNewsViewError() {
        // On a failed request the refresh spinner is stopped and the list is left unchanged.
        recyclerView.setRefreshing(false);
        showErrorToast("请求失败");
    }
}
