/*
 * Shows one category of articles as a refreshable list. newInstance packs a child category into
 * the fragment arguments, initView creates the list and its adapter, initData reads the category
 * back and requests its articles, and initEvent wires refresh and item taps. Replies come back
 * through getHeartKpCallback, which fills the adapter and toggles the empty view, or through
 * getHeartError, which shows a toast.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.main.adapter.HeartKqAdapter;
import com.lorlaro.sport.modules.main.presenter.HeartKpPresenter;
import com.lorlaro.sport.modules.main.presenter.HeartKpView;
import com.lorlaro.sport.modules.main.vo.request.HeartKpRequest;
import com.lorlaro.sport.modules.main.vo.request.HeartKpResponse;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HeartKpFragment extends BaseFragment implements OnRefreshLoadMoreListener, HeartKpView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HeartKqAdapter adapter;
    private HeartKpPresenter presenter;
    private HeartKpResponse.DataBean.CateBean.ChildBean bean;
    private HeartKpRequest request;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * The category is stored as a Serializable under "data", next to the flags "can_load" and
     * "position"; initData reads only "data" back.
     */
    public static HeartKpFragment newInstance(HeartKpResponse.DataBean.CateBean.ChildBean cateBean, boolean can_load, int position) {
        Bundle args = new Bundle();
        HeartKpFragment heartKpFragment = new HeartKpFragment();
        args.putSerializable("data",cateBean);
        args.putBoolean("can_load",can_load);
        args.putInt("position",position);
        heartKpFragment.setArguments(args);
        return heartKpFragment;
    }

    @Override
    public void initData() {
        // Assumes arguments were set through newInstance; without a "data" entry the bean is null
        // and building the request fails.
        bean = (HeartKpResponse.DataBean.CateBean.ChildBean) getArguments().getSerializable("data");
        request = new HeartKpRequest();
        // The request is built once and reused by every refresh and load-more call.
        request.setCate_id(bean.getId());
        presenter = new HeartKpPresenter(this);
        presenter.getHeartKp(request);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Uses the adapter created in initView, so initView must run before initEvent.
        adapter.setOnItemClickListener1(new HeartKqAdapter.OnItemClickListener1() {
            @Override
            public void setOnItemClickListener(Object... source) {
                // The tapped item's URL is taken from the second click argument and shown in the
                // detail screen with type 5.
                String url = (String) source[1];
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                bundle.putInt("type",5);
                toActivity(HomeAdDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is given the host activity, not the fragment, as its context.
        adapter = new HeartKqAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_kp;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.getHeartKp(request);
        // The spinner is stopped right after the request is sent, without waiting for the reply.
        refreshlayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getHeartKp(request);
        refreshlayout.finishRefresh();
    }


    @Override
    public void getHeartKpCallback(HeartKpResponse response) {
        // Only a code of 0 updates the list; any other code leaves the current items and empty
        // view as they were.
        if (response.code == 0) {
            adapter.setDataList(response.getData().getInfo());
            // The empty layout follows the adapter's item count after the update: shown at 0
            // items, hidden otherwise.
            if (adapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getHeartError() {
        showErrorToast("网络异常");
    }



}
