/*
 * Shows the paged list of examination reports. Pull-to-refresh requests page 1 and reaching the
 * end requests the next page; both go through getReportList. Its callback merges the result into
 * the adapter and chooses between the list, empty and error views. The page field holds the last
 * page that loaded, so it moves forward only on success. Tapping a report opens
 * HospitalReportDetailActivity with the report id.
 */
package com.lorlaro.sport.modules.hospital;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.http.HospitalReportHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.hospital.adapter.HospitalReportAdapter;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;
import com.lorlaro.sport.utils.StringUtils;

/**
 * 体检列表
 *
 */

public class HospitalReportActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, HospitalReportAdapter.OnReportQueryClickListener {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    /**
     * Page size sent with every request, and also the last-page threshold: a response shorter than
     * this ends load-more.
     */
    private static final int PAGESIZE = 10;
    private HospitalReportAdapter adapter;
    /**
     * Last page that loaded; it starts at 1 and is rewritten only in onSuccess.
     */
    private int page = 1;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hospital_report);
    }

    @Override
    public void initPresenter() {
        adapter = new HospitalReportAdapter(activity);
        adapter.setOnReportQueryClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Shows the progress view before refreshing again, as a retry from the error
                // state.
                recyclerView.showProgress();
                recyclerView.startRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        getReportList(1);
    }

    @Override
    public void onLoadMore() {
        // Because page advances only on success, a failed load-more leaves it unchanged and the
        // next attempt asks for the same page.
        getReportList(page + 1);
    }

    @Override
    public void onReportQueryClick(HospitalReportBean bean) {
        //跳转体检详情
        if (bean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // HospitalReportDetailActivity reads the id back from this key.
        bundle.putString("id", bean.getId());
        toActivity(HospitalReportDetailActivity.class, bundle);
    }

    private void getReportList(final int pageInt) {
        HospitalReportHttp.get().getHpPatientAppExamFormHistory(pageInt, PAGESIZE, new HttpCallBack<PageEntity<HospitalReportBean>>() {
            @Override
            public void onSuccess(PageEntity<HospitalReportBean> pageEntity) {
                recyclerView.setRefreshing(false);
                page = pageInt;
                // A page 1 response replaces the list rather than appending to it, so refreshing
                // does not duplicate rows.
                if (page == 1) {
                    adapter.clear();
                }
                if (pageEntity != null
                        && pageEntity.getList() != null
                        && pageEntity.getList().size() > 0) {
                    adapter.addAll(pageEntity.getList());
                }
                // Example with PAGESIZE 10: a page of 7 items stops load-more. A full last page of
                // 10 keeps load-more on, and the next request, returning no items, stops it then.
                if (pageEntity == null
                        || pageEntity.getList() == null
                        || pageEntity.getList().size() < PAGESIZE) {
                    adapter.stopMore();
                }
                // Checked after adding, so a refresh with no results shows the empty view.
                if (adapter.getCount() <= 0) {
                    recyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(String error) {
                recyclerView.setRefreshing(false);
                // A failed page 1 shows the error view, while a failed later page only stops
                // load-more, so the loaded list stays in view.
                if (pageInt != 1) {
                    adapter.stopMore();
                } else {
                    recyclerView.showError();
                }
                // The toast appears only when the callback supplies a message.
                if (!StringUtils.isEmpty(error)) {
                    showToast(error);
                }
            }
        });
    }
}
