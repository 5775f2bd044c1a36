/*
 * Shows the user's heart health assessment records as a paged, pull-to-refresh list and opens
 * HeartReportDetailActivity for a tapped row. initData builds the adapter, the presenters and
 * their request objects; initEvent and initView then use the adapter, so initData must run first.
 * onRefresh and onLoadMore set isRefresh and request.page before calling the record presenter. Its
 * callbacks read those same two fields to decide whether to replace rows, append them or step the
 * page back. The questionnaire-result callbacks also open the detail screen, using the record id
 * held in resultRequest.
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
import com.lorlaro.sport.modules.archive.adapter.MyHeartAssessmentAdapter;
import com.lorlaro.sport.modules.health.iview.GetHeartHealthRecortListView;
import com.lorlaro.sport.modules.health.presenter.GetHeartHealthAssessmentRecordListPresenter;
import com.lorlaro.sport.modules.health.presenter.GetWenjuanResultPresenter;
import com.lorlaro.sport.modules.health.request.GetMyAssessmentRequest;
import com.lorlaro.sport.modules.health.response.HeartHealthAssessRecordListResponse;
import com.lorlaro.sport.modules.main.view.GetStudentWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthResultRequest;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;

/**
 * Each list action goes through the presenter, which answers through the record-list view
 * callbacks below.
 */
public class MyHeartAssessmentListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetHeartHealthRecortListView, GetStudentWenjuanView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyHeartAssessmentAdapter adapter;
    GetHeartHealthAssessmentRecordListPresenter presenter;
    GetMyAssessmentRequest request;
    GetWenjuanResultPresenter resultPresenter;
    GetStudentHeartHealthResultRequest resultRequest;
    int cur_mode = 1;
    /**
     * True while the latest request is a page-1 refresh. The callbacks use it to choose between
     * clearing rows and rolling back a failed next page.
     */
    boolean isRefresh = false;

    public static MyHeartAssessmentListFragment newInstance() {
        Bundle args = new Bundle();
        MyHeartAssessmentListFragment fragment = new MyHeartAssessmentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

        adapter = new MyHeartAssessmentAdapter(getContext());
        presenter = new GetHeartHealthAssessmentRecordListPresenter(this);
        request = new GetMyAssessmentRequest();
        // The request object is reused for every page, so this type value goes with each refresh
        // and load-more call.
        request.type = 2;
        resultPresenter = new GetWenjuanResultPresenter(this);
        resultRequest = new GetStudentHeartHealthResultRequest();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Both ids come from the same adapter item, the row at the tapped position.
                bundle.putString("record_id", adapter.getItem(position).getRecord_id());
                bundle.putString("id", adapter.getItem(position).getId());
                toActivity(HeartReportDetailActivity.class, bundle);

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
        // Starts the first refresh, so the list fills without a pull from the user.
        recyclerView.startRefresh();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_heart_assessment;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting to 1 restarts paging. Later load-more calls then ask for pages 2, 3 and so on.
        request.page = 1;
        presenter.getHeartHealthRecortList(request);

    }


    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is raised before the call. If that page fails, the callbacks lower it again: a
        // failed page 3 puts it back to 2, so the next load-more asks for 3 again.
        request.page++;
        presenter.getHeartHealthRecortList(request);

    }


    @Override
    public void heartHealthAssessRecordListCallBack(HeartHealthAssessRecordListResponse response) {
        // The spinner stops whatever the outcome.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null) {
                // On a refresh, old rows are dropped only once a usable list has arrived, so page
                // 1 replaces the list instead of adding to it.
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            } else {
                // A null data or list on a success code is taken as the end of paging, and the
                // footer turns to the no-more layout.
                adapter.stopMore();
            }

        } else {
            showToast(response.msg);
            // Only a failed next page is rolled back. A failed refresh keeps page 1 and the rows
            // already shown.
            if (!isRefresh) {
                request.page--;
                adapter.pauseMore();
            }
        }
        // The empty view is checked after every response, including errors, so a first load that
        // fails shows it.
        if (adapter.getCount() <= 0) recyclerView.showEmpty();
    }

    @Override
    public void heartHealthAssessRecordListError() {
        // On a request error the spinner stops, and a next-page request steps the page back and
        // pauses the footer. The adapter rows are left as they are.
        recyclerView.setRefreshing(false);
        if (!isRefresh) {
            request.page--;
            adapter.pauseMore();
        }

    }

    @Override
    public void getWenjuanResultCallback(GetWenjuanResultResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // Prefixing an empty string turns the record id into text, which putString needs.
            bundle.putString("record_id", "" + resultRequest.record_id);
            toActivity(HeartReportDetailActivity.class, bundle);
        } else {
            showToast(response.msg);
        }

    }

    @Override
    public void getWenjuanResultError() {
        hideProgress();
        showToast(R.string.net_error);

    }


}
