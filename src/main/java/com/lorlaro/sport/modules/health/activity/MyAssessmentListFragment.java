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
import com.lorlaro.sport.modules.archive.adapter.MyAssessmentAdapter;
import com.lorlaro.sport.modules.health.iview.GetAssessmentResultView;
import com.lorlaro.sport.modules.health.iview.GetMyassessmentListView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentResultPresenter;
import com.lorlaro.sport.modules.health.presenter.GetMyAssessmentListPresenter;
import com.lorlaro.sport.modules.health.request.GetAssessmentResultRequest;
import com.lorlaro.sport.modules.health.request.GetMyAssessmentRequest;
import com.lorlaro.sport.modules.health.response.GetAssessmentResultResponse;
import com.lorlaro.sport.modules.health.response.MyAssessmentListResponse;
import com.lorlaro.sport.utils.StringUtils;

import java.io.Serializable;

/**
 * Shows the spine health assessment records with pull-to-refresh and paging. Tapping a record
 * fetches its result and opens AssessmentResultActivity.
 */
public class MyAssessmentListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,GetMyassessmentListView,GetAssessmentResultView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyAssessmentAdapter adapter;

    boolean isRefresh = false;
    GetMyAssessmentListPresenter presenter;
    GetMyAssessmentRequest request;

    GetAssessmentResultPresenter resultPresenter;
    GetAssessmentResultRequest resultRequest;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assessment;
    }
    public static MyAssessmentListFragment newInstance(){
        Bundle bundle = new Bundle();
        MyAssessmentListFragment fragment = new MyAssessmentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initData() {
        adapter = new MyAssessmentAdapter(getContext());
        presenter = new GetMyAssessmentListPresenter(this);
        request = new GetMyAssessmentRequest();
        // Every list request this fragment sends carries type 1. Only the page number changes
        // after this point.
        request.type = 1;
        resultPresenter = new GetAssessmentResultPresenter(this);
        resultRequest = new GetAssessmentResultRequest();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position)
            {
                showProgress();
                // The id is kept in a field because the result callback puts it into the bundle.
                // If a second tap happens before the first reply, the field holds the last tapped
                // id.
                record_id = StringUtils.parseInt(adapter.getItem(position).id);
                resultRequest.record_id = record_id;
                resultPresenter.spineHealthCheckingRecordResult(resultRequest);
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
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts at page 1. Load-more then asks for 2, 3 and so on.
        request.page = 1;
        presenter.studentHealthShopSignList(request);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        request.page++;
        presenter.studentHealthShopSignList(request);
    }

    /**
     * Called for both refresh and load-more replies. isRefresh tells them apart.
     */
    @Override
    public void getMyAssessmentListCallback(MyAssessmentListResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null){
                // The list is cleared only on a refresh, so load-more pages append to it. A
                // refresh with null data leaves the old items in place.
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.addAll(response.getData().getList());
            }
            else {
                // A null data or list ends paging. After this the no-more view is shown.
                adapter.stopMore();
            }
        }else {
            showToast(response.msg);
            if (!isRefresh) {
                request.page--;
                adapter.pauseMore();
            }
        }

        // The empty view shows whenever no items remain, including after an error reply.
        if (adapter.getCount() <= 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getMyAssessmentListError() {
        recyclerView.setRefreshing(false);
        // A failed load-more gives back its page and pauses the footer.
        if (!isRefresh) {
            request.page--;
            adapter.pauseMore();
        }
    }

    int record_id;
    @Override
    public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
        hideProgress();
        if (response.code == 0){
            Bundle bundle  =new Bundle();
            bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
            // The result arrives as a string and is converted with StringUtils.parseInt before it
            // is passed on.
            bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
            bundle.putInt("record_id",record_id);
            toActivity(AssessmentResultActivity.class,bundle);
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void getAssessmentResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }
}
