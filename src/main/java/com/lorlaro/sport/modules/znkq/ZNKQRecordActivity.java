/*
 * Shows check records as a paged list loaded through ZNKQHttp, ten per page, with pull-to-refresh,
 * load-more and a retry text. onRefresh and onLoadMore both go through
 * getStudentSelfCheckMouthList. Its callback commits the page number only on success, clears the
 * list for page 1 and stops load-more on a short page. Tapping a record opens ZNKQReportActivity
 * with that record's id.
 */
package com.lorlaro.sport.modules.znkq;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.bean.ZNKQRecordListBean;
import com.lorlaro.sport.http.ZNKQHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQRecordAdapter;

/**
 * 智能口腔
 * 去收集记录
 */
public class ZNKQRecordActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * The last page loaded successfully. It starts at 1 and changes only in the success callback,
     * so a failed load-more asks for the same page again next time.
     */
    int page = 1;
    /**
     * Sent to the server as the page size, and also the threshold for detecting the last page.
     */
    int pagesize = 10;
    ZNKQRecordAdapter adapter;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_znkq_record);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new ZNKQRecordAdapter(activity);

    }

    @Override
    protected void initView() {
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener with the view_more footer. view_nomore
        // is the footer used after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ZNKQRecordListBean.InfoBean bean = adapter.getItem(position);
                Bundle bundle = new Bundle();
                // Only the record's id is passed on, under the key "mouth_id".
                bundle.putString("mouth_id", bean.getId());
                toActivity(ZNKQReportActivity.class, bundle);
            }
        });
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                recyclerView.showProgress();
                recyclerView.startRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always restarts from page 1. Clearing happens in the success callback, so the old list
        // stays until the reply arrives.
        getStudentSelfCheckMouthList(1);
    }

    @Override
    public void onLoadMore() {
        getStudentSelfCheckMouthList(page+1);
    }

    public void getStudentSelfCheckMouthList(int pageInt) {
        // pageInt is captured by the callback, so page only moves to the requested value once that
        // request succeeds.
        ZNKQHttp.get().getStudentSelfCheckMouthList(pageInt,pagesize, new HttpCallBack<ZNKQRecordListBean>() {
            @Override
            public void onSuccess(ZNKQRecordListBean response) {
                recyclerView.setRefreshing(false);
                page = pageInt;
                if (page == 1) adapter.clear();
                if (response.getInfo() != null && response.getInfo().size() > 0) {
                    adapter.addAll(response.getInfo());
                }
                // A reply with fewer than pagesize items, or none, counts as the last page. With
                // 23 records, pages 1 and 2 return 10 each and page 3 returns 3, so load-more
                // stops. With exactly 20, page 3 returns 0 and stops it.
                if (response.getInfo() == null || response.getInfo().size() < pagesize) adapter.stopMore();
                // The empty view appears only when the adapter holds nothing at all, which after a
                // clear means page 1 came back empty.
                if (adapter.getCount() <= 0) {
                    //set default show page
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String message) {
                recyclerView.setRefreshing(false);
                // On page 1 the error view is shown; for later pages only the load-more footer is
                // stopped, so the loaded list stays in view.
                if (pageInt != 1) adapter.stopMore();
                else recyclerView.showError();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
