/*
 * Pages through error-report records filtered by record_id and a state value, shown in a list with
 * pull-to-refresh and a load-more footer. Refresh resets the shared page counter in recordRequest
 * to 1, and load-more increments it. Both then call the same presenter method. The isRefresh flag
 * tells the single callback whether to replace the list or append to it.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetErrorRecordView;
import com.lorlaro.sport.modules.archive.vo.GetHealthErrorRecordRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthUploadErrorRecordResponse;
import com.lorlaro.sport.modules.health.adapter.HealthFeedBackAdapter;
import com.lorlaro.sport.modules.health.presenter.GetStuErrorRecordPresenter;

public class HealthFeedBackFragment extends StuBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetErrorRecordView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    /**
     * The flag is set just before each request and read by the callback, so it always reflects the
     * most recently sent request.
     */
    boolean isRefresh=true;
    HealthFeedBackAdapter healthPlanAdapter;

    GetStuErrorRecordPresenter presenter;
    GetHealthErrorRecordRequest recordRequest;
    int record_id;
    int type;

    /**
     * Arguments are (record_id, type), the reverse order of the other fragments' newInstance.
     */
    public static HealthFeedBackFragment newInstance(int record_id,int type) {

        Bundle args = new Bundle();
        args.putInt("record_id", record_id);
        args.putInt("type", type);
        HealthFeedBackFragment fragment = new HealthFeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        record_id = getArguments().getInt("record_id");
        type = getArguments().getInt("type");
        healthPlanAdapter = new HealthFeedBackAdapter(getContext());
        presenter = new GetStuErrorRecordPresenter(this);
        recordRequest = new GetHealthErrorRecordRequest();
        recordRequest.record_id = record_id;
        // The "type" argument is sent as the request's state filter.
        recordRequest.state = type;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(healthPlanAdapter);
        // The view_more footer calls onLoadMore when it is reached; view_nomore is the layout for
        // when no more pages are available.
        healthPlanAdapter.setMore(R.layout.view_more, this);
        healthPlanAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // Loading starts here, right after the listener is attached, so that listener receives the
        // first refresh.
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        isRefresh=true;
        // Example trace: a refresh sets page 1, and two load-mores raise it to 3. A failed third
        // load-more goes to 4 and then back to 3 in the callback, so the next attempt asks for
        // page 4 again.
        recordRequest.page=1;
        presenter.getStudentHealthErrorList(recordRequest);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        recordRequest.page++;
        presenter.getStudentHealthErrorList(recordRequest);
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_feedback_fragment;
    }

    @Override
    public void getErrorRecordCallback(GetHealthUploadErrorRecordResponse response) {
        recyclerView.setRefreshing(false);
        // A null response or a non-zero code leaves the list untouched; a failed load-more gives
        // back its page and pauses the footer.
        if (response!=null&&response.code==0){
            if (isRefresh){
                healthPlanAdapter.clear();
            }
            healthPlanAdapter.addAll(response.getData());
            // The empty view is shown only when the total is zero after adding, so an empty later
            // page does not hide rows already loaded.
            if (healthPlanAdapter.getAllData().size()==0){
                recyclerView.showEmpty();
            }
        }else if (!isRefresh){
            recordRequest.page--;
            healthPlanAdapter.pauseMore();
        }
    }
}
