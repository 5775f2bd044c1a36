/*
 * Shows the student's jkd change records as a paged list with pull to refresh and load-more.
 * GetStudentJkdRecordPresent fetches the page described by the shared recordRequest and reports
 * back through getStudentJkdRecordCallback or getStudentJkdRecordError. isRefresh is set before
 * each request and tells the callback whether to replace the rows or append to them. The adapter
 * is created in initData and the request in initPresenter, and both must exist before initView
 * attaches the adapter and starts a refresh.
 */
package com.lorlaro.sport.modules.personal.widget;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.adapter.ChangeJkdAdapter;
import com.lorlaro.sport.modules.personal.presenter.GetStudentJkdRecordPresent;
import com.lorlaro.sport.modules.personal.view.GetStudentJkdRecordView;
import com.lorlaro.sport.modules.personal.vo.GetJkdRecordRequest;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentJkdRecordResponse;
import com.google.android.material.appbar.AppBarLayout;

public class ChangeJkdRecordActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetStudentJkdRecordView {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    ChangeJkdAdapter adapter;
    GetStudentJkdRecordPresent present;
    GetJkdRecordRequest recordRequest;
    /**
     * Starts as true, so the first response is treated as a refresh.
     */
    boolean isRefresh = true;

    @Override
    protected void initData() {
        super.initData();
        adapter = new ChangeJkdAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_change_jkd_record);
    }

    @Override
    public void initPresenter() {
        present = new GetStudentJkdRecordPresent(this);
        recordRequest = new GetJkdRecordRequest();
        recordRequest.page = 1;
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);

        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always goes back to page 1, and isRefresh makes the callback clear the old
        // rows before adding the new ones.
        recordRequest.page = 1;
        present.getStudentJkdRecord(recordRequest);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advances from the last page requested; for example, after a refresh on page 1, the first
        // load-more asks for page 2.
        recordRequest.page++;
        present.getStudentJkdRecord(recordRequest);
    }

    @Override
    public void getStudentJkdRecordCallback(GetStudentJkdRecordResponse response) {
        // The spinner is turned off on every response, whether it succeeded or failed.
        recyclerView.setRefreshing(false);
        // A code of 0 counts as success. A successful page with a null or empty list adds nothing
        // and stops paging, so an empty page marks the end of the data.
        if (response.code == 0) {
            if (isRefresh) {
                adapter.clear();
            }
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                adapter.stopMore();
            }
        } else {
            // On a server error, a failed refresh keeps the rows already shown, while a failed
            // load-more stops paging.
            showToast(response.msg);
            if (!isRefresh) {
                adapter.stopMore();
            }
        }
        // This runs after every response, so a refresh that returns no rows, or an error with
        // nothing loaded yet, shows the empty view.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getStudentJkdRecordError() {
        recyclerView.setRefreshing(false);
        // Handles a request failure the same way as the server-error branch, but without a toast.
        if (!isRefresh) {
            adapter.stopMore();
        }
    }
}
