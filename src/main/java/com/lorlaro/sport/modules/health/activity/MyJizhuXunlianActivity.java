/*
 * Lists the user's training records in a paged, pull-to-refresh list, and lets a row with state 1
 * start a training session. A tap stores the row position in cur_item and calls the detail
 * presenter's start method. On success, getJizhuXunlianStart opens JizhuXunlianPlayActivity with
 * the returned record id and that row's item. When an Otto CompleteXunlianVideoEvent arrives, the
 * same cur_item row gets its train_num raised by one. Paging follows the refresh/load-more
 * pattern: isRefresh and recordRequest.page are set before each call and read back in the record
 * callbacks.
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
import com.lorlaro.sport.modules.health.adapter.MyXunlianListAdapter;
import com.lorlaro.sport.modules.health.event.CompleteXunlianVideoEvent;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianDetailView;
import com.lorlaro.sport.modules.health.iview.JIzhuxunlianRecordView;
import com.lorlaro.sport.modules.health.presenter.JizhuxunllianDetailPresenter;
import com.lorlaro.sport.modules.health.presenter.JizhuxunllianrecordPresenter;
import com.lorlaro.sport.modules.health.request.JizhuXunlianDetailRequest;
import com.lorlaro.sport.modules.health.request.JizhuxunlianRecordRequest;
import com.lorlaro.sport.modules.health.response.JizhuXunlianDetailResponse;
import com.lorlaro.sport.modules.health.response.JizhuXunlianRecordResponse;
import com.lorlaro.sport.modules.health.response.JizhuXunlianStartResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class MyJizhuXunlianActivity extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, JIzhuxunlianRecordView, JIzhuxunlianDetailView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyXunlianListAdapter adapter;

    JizhuxunllianrecordPresenter jizhuxunllianrecordPresenter;
    JizhuxunlianRecordRequest recordRequest;
    /**
     * Serves only the session start here; its request object is reused, with only the id changed
     * on each tap.
     */
    JizhuxunllianDetailPresenter detailPresenter;
    JizhuXunlianDetailRequest detailRequest;
    boolean isRefresh = false;
    /**
     * Position of the last row whose session was started. The start callback and the completion
     * event handler both read it.
     */
    int cur_item;

    public static MyJizhuXunlianActivity newInstance() {
        Bundle args = new Bundle();
        MyJizhuXunlianActivity fragment = new MyJizhuXunlianActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        detailPresenter = new JizhuxunllianDetailPresenter(this);
        detailRequest = new JizhuXunlianDetailRequest();
        jizhuxunllianrecordPresenter = new JizhuxunllianrecordPresenter(this);
        recordRequest = new JizhuxunlianRecordRequest();
        recordRequest.page = 1;
        adapter = new MyXunlianListAdapter(getContext());
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A state string that parses to anything other than 1 makes the tap do nothing: no
                // progress is shown and no request is sent.
                if (StringUtils.parseInt(adapter.getItem(position).getState()) == 1) {
                    // The position is stored before the request, because the success callback has
                    // only the response and needs the row to pass on.
                    cur_item = position;
                    showProgress();
                    detailRequest.id = StringUtils.parseInt(adapter.getItem(position).getId());
                    detailPresenter.studentHealthTrainStart(detailRequest);
                }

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
        recordRequest.page = 1;
        jizhuxunllianrecordPresenter.studentHealthTrainRecordList(recordRequest);

    }


    @Override
    public void onLoadMore() {
        isRefresh = false;
        recordRequest.page++;
        jizhuxunllianrecordPresenter.studentHealthTrainRecordList(recordRequest);

    }

    @Override
    public void getJizhuXunlianRecord(JizhuXunlianRecordResponse response) {
        recyclerView.setRefreshing(false);
        // A refresh clears the rows before the response is checked, so a failed refresh leaves the
        // list empty and the empty view follows.
        if (isRefresh) {
            adapter.clear();
        }
        // Null data or an error code on a next page gives back the page and pauses the footer.
        if (response.code == 0 && response.getData() != null) {
            // Here the response data is the row list itself and is added directly.
            adapter.addAll(response.getData());
        } else if (!isRefresh) {
            recordRequest.page--;
            adapter.pauseMore();
        }
        // Null-safe check, since getAllData is tested for null before its size is read.
        if (adapter.getAllData() == null || adapter.getAllData().size() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getJizhuXunlianRecordError() {
        recyclerView.setRefreshing(false);
        if (!isRefresh) {
            recordRequest.page--;
            adapter.pauseMore();
        }

    }

    @Override
    public void getJizhuXunlianStart(JizhuXunlianStartResponse response) {
        hideProgress();
        // A null response, an error code or missing data only hides the progress dialog; no screen
        // opens and no message is shown.
        if (response != null && response.code == 0 && response.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("record_id", response.getData().getId());
            // putSerializable requires the adapter's item type to be Serializable for the play
            // screen to receive the row.
            bundle.putSerializable("data", adapter.getItem(cur_item));
            toActivity(JizhuXunlianPlayActivity.class, bundle);
        }

    }

    @Override
    public void getJizhuXunlianStartError() {

        hideProgress();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xunlianjihua;
    }

    @Override
    public void getJizhuXunlianDetailError() {


    }


    @Override
    public void getJizhuXunlianDetailSuccess(JizhuXunlianDetailResponse response) {


    }

    @Subscribe
    public void subCompleteXunlianVideoEvent(CompleteXunlianVideoEvent event) {
        // Parses the current count and adds one, so "4" becomes 5 and is stored back as "5". The
        // row is then redrawn. This relies on cur_item still pointing at the started row.
        int train_num = StringUtils.parseInt(adapter.getItem(cur_item).getTrain_num()) + 1;
        adapter.getItem(cur_item).setTrain_num(String.valueOf(train_num));
        adapter.notifyItemChanged(cur_item);
    }
}
