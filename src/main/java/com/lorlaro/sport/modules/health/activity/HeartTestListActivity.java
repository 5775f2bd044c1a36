/*
 * Shows a paged list of questionnaires with pull-to-refresh and load-more, and opens a heart
 * health test screen when an item is tapped. Refresh and load-more both change the page number on
 * one shared list request and set a flag that the list callback reads to decide whether to replace
 * or append rows. A tap sends a second request carrying the item's id, and a successful reply is
 * passed on to the next activity. The presenters and requests made in initPresenter are reused by
 * every later call.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.adapter.HeartTestListAdapter;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.presenter.WenjuanListPresenter;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.view.IWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;
import com.lorlaro.sport.utils.StringUtils;

public class HeartTestListActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        IWenjuanView, IGetStudentHeartHealthView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HeartTestListAdapter adapter;
    WenjuanListPresenter presenter;
    GetWenjuanListRequest request;
    /**
     * True when the pending list request came from a refresh and false for load-more; the list
     * callback uses it to clear old rows or to roll back the page.
     */
    boolean isRefresh = false;
    HeartHealthPresenter heartHealthPresenter;
    GetStudentHeartHealthRequest getStudentHeartHealthRequest;

    @Override
    protected void initData() {
        super.initData();
        adapter = new HeartTestListAdapter(this);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showProgress();
                // The item id is parsed to an int and written into the single reused request,
                // replacing the id from any earlier tap.
                getStudentHeartHealthRequest.wenjuan_id = StringUtils.parseInt(adapter.getItem(position).getId());
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_test_list);
    }

    @Override
    public void initPresenter() {
        presenter = new WenjuanListPresenter(this);
        request = new GetWenjuanListRequest();
        heartHealthPresenter = new HeartHealthPresenter(this);
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
    }


    @Override
    protected void initView() {
        super.initView();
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
        request.page = 1;
        presenter.getStudentWenList(request);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Moves to the next page before asking, for example from page 1 to 2; a failed reply steps
        // it back.
        request.page++;
        presenter.getStudentWenList(request);
    }

    @Override
    public void getGetWenJuanResponse(GetWenJuanResponse response) {
        recyclerView.setRefreshing(false);
        if (response != null) {
            if (response.code == 0) {
                if (isRefresh) {
                    adapter.clear();
                }
                if (response.getData() != null) {
                    adapter.addAll(response.getData().getList());
                }
            } else {
                // On a failed load-more the page is stepped back, for example from 2 to 1, and
                // loading pauses, so the next load-more asks for page 2 again; a failed refresh
                // leaves the page at 1 and only shows the message.
                if (!isRefresh) {
                    request.page--;
                    adapter.pauseMore();
                }
                showToast(response.msg);
            }
        } else if (!isRefresh) {
            // A null reply is handled like a failed load-more, but no message is shown.
            request.page--;
            adapter.pauseMore();
        }
    }

    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse callbackBaseResponse) {
        hideProgress();
        if (callbackBaseResponse.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", callbackBaseResponse);
            toActivity(StartHeartHealthActivity.class, bundle);
        } else {
            // A non-zero code keeps the user on the list and shows the server's message.
            showToast(callbackBaseResponse.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        // When the request fails, a fixed network error message is shown in place of a server
        // message.
        showToast(getString(R.string.net_error));
    }
}
