/*
 * Shows the user's favourited health Q&A answers as a paged, pull-to-refresh list. initData
 * creates the presenter, one reusable request and the adapter. initView wires the list and
 * triggers the first load, so it relies on initData having run. The presenter answers through
 * getCollectHQCallback or getCollectHQError. isRefresh, set before each request, tells those
 * callbacks whether to replace the list or append to it. Tapping a row opens
 * HealthQuestionDetailActivity with that row's qa_id.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.baseview.ICollectHQView;
import com.lorlaro.sport.modules.archive.presenter.GetCollectHealthQuestionListImpl;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQListResponse;
import com.lorlaro.sport.modules.archive.vo.GetCollectHQRequest;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionDetailActivity;
import com.lorlaro.sport.modules.personal.adapter.MyCollectHealthQuestionAdapter;
import com.lorlaro.sport.modules.personal.holder.CollectHealthQuestionHolder;

/**
 * My collections › answered health questions I favourited (getHealthQaAnswerFavoriteList), paged
 * from page 0; a row opens the question.
 */
public class CollectHealthQuestionFragment extends StuBaseFragment implements ICollectHQView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, CollectHealthQuestionHolder.OnItemClick {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    MyCollectHealthQuestionAdapter adapter;
    private GetCollectHealthQuestionListImpl presenter;
    /**
     * Reused for every page; only its page number is changed between calls.
     */
    private GetCollectHQRequest request;
    /**
     * True for a page-0 reload and false for a load-more; both callbacks read it to decide between
     * replacing and appending.
     */
    private boolean isRefresh = true;

    public static CollectHealthQuestionFragment newInstance(int type, int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putInt("position", position);
        CollectHealthQuestionFragment fragment = new CollectHealthQuestionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates once and reuses the same root on later view creations; it is detached from any
        // old parent first, because a view can have only one parent and adding it again would
        // throw.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        presenter = new GetCollectHealthQuestionListImpl(this);
        request = new GetCollectHQRequest();
        adapter = new MyCollectHealthQuestionAdapter(getContext(), this);
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Starts the first page load right away, which needs request and adapter from initData.
        onRefresh();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_health_relax;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Pages start at 0, and a refresh always restarts there.
        request.page = 0;
        presenter.getHealthQaAnswerFavoriteList(request);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advances before asking, e.g. after the first page (0) the next load requests page 1.
        request.page++;
        presenter.getHealthQaAnswerFavoriteList(request);
    }

    @Override
    public void getCollectHQCallback(GetCollectHQListResponse response) {
        // The refresh spinner is cleared whatever the outcome.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (isRefresh) {
                // Cleared only after a successful refresh response, so the old rows stay visible
                // until new ones arrive.
                adapter.clear();
            }
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                // An empty or missing page ends paging: the adapter shows the no-more footer
                // instead of asking again.
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
            adapter.stopMore();
        }
        // Covers both an empty first page and a failed refresh that leaves nothing in the list.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getCollectHQError() {
        recyclerView.setRefreshing(false);
        // A failed refresh leaves the current rows untouched; only a failed load-more has to stop
        // the footer's loading state.
        if (!isRefresh) {
            adapter.stopMore();
        }
    }

    @Override
    public void itemClick(int position) {
        // Negative positions are ignored, so getItem is only reached with a non-negative index.
        if (position < 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("qa_id", adapter.getItem(position).getQa_id());
        toActivity(HealthQuestionDetailActivity.class, bundle);
    }
}
