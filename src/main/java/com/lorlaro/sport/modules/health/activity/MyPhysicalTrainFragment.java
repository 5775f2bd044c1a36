/*
 * Lists the user's physical training plan records in a paged, pull-to-refresh list and opens
 * PhysicalTrainDetailActivity for a tapped row. initData creates the presenter, the page request
 * and the adapter; initView attaches the adapter and starts the first refresh. onRefresh and
 * onLoadMore set isRefresh and request.page, and getPhysicalTrainRecordCallBack reads both to
 * replace rows, append them or step back a failed page.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.adapter.MyPhysicalTrainListAdapter;
import com.lorlaro.sport.modules.health.iview.IGetPhysicalTrainRecordView;
import com.lorlaro.sport.modules.health.presenter.PhysicalTrainRecordListPresenter;
import com.lorlaro.sport.modules.health.request.GetPageRequest;
import com.lorlaro.sport.modules.health.response.GetMyPhysicalTrainResponse;
import com.lorlaro.sport.utils.StringUtils;

public class MyPhysicalTrainFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IGetPhysicalTrainRecordView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyPhysicalTrainListAdapter adapter;
    PhysicalTrainRecordListPresenter presenter;
    GetPageRequest request;

    /**
     * Marks the latest request as a page-1 refresh, so the callback knows whether to clear rows or
     * to roll back the page.
     */
    boolean isRefresh = false;
    int cur_item;

    public static MyPhysicalTrainFragment newInstance() {
        Bundle args = new Bundle();
        MyPhysicalTrainFragment fragment = new MyPhysicalTrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new PhysicalTrainRecordListPresenter(this);
        // The page is not set here; onRefresh sets it to 1 before the first request goes out.
        request = new GetPageRequest();
        adapter = new MyPhysicalTrainListAdapter(getContext());
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The row id arrives as a string and is parsed to an int for the detail screen;
                // last_flag is always passed as 1 from this list.
                bundle.putInt("train_plan_id", StringUtils.parseInt(adapter.getItem(position).getId()));
                bundle.putInt("last_flag",1);
                toActivity(PhysicalTrainDetailActivity.class,bundle);
            }
        });

    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        // Triggers the first refresh so the list loads on its own.
        recyclerView.startRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xunlianjihua;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        request.page = 1;
        presenter.studentHealthTrainPlanLog(request);

    }


    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Raised before the call and lowered in the callback if the page fails. A failed page 2
        // returns to 1, so load-more retries page 2.
        request.page++;
        presenter.studentHealthTrainPlanLog(request);

    }


    @Override
    public void getPhysicalTrainRecordCallBack(GetMyPhysicalTrainResponse response) {
        recyclerView.setRefreshing(false);
        // Clearing comes before the response check, so a failed refresh empties the list and the
        // empty view is shown.
        if (isRefresh) {
            adapter.clear();
        }
        if (response.code == 0 && response.getData() != null) {
            // Unlike the training-record list, rows here sit one level down, in the data's list
            // field.
            adapter.addAll(response.getData().getList());
        } else if (!isRefresh) {
            request.page--;
            adapter.pauseMore();
        }
        if (adapter.getAllData() == null || adapter.getAllData().size() <= 0) {
            recyclerView.showEmpty();
        }

    }


}
