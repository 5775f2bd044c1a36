/*
 * Shows one category's questionnaires in a paged, pull-to-refresh list and opens the one tapped.
 * newInstance stores the category, a load-now flag and the pager index in the arguments, and
 * initData reads them back before it builds the adapter and both presenter requests. The first
 * load starts either in initView, when the flag is set, or when a RefreshHHTypeEvent names this
 * page. onRefresh and onLoadMore share one request and set its page, and getGetWenJuanResponse
 * uses isRefresh to decide whether the results replace the rows or are added to them.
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
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.modules.archive.adapter.HeartHealthAdapter;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.event.RefreshHHTypeEvent;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.presenter.WenjuanListPresenter;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.view.IWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class HeartHealthListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, IGetStudentHeartHealthView, IWenjuanView {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HHCateListBean cateBean;
    boolean can_load = false;
    /**
     * Set once the first load has started, so a later selection of this page does not reload the
     * list.
     */
    boolean load_ed = false;
    /**
     * This fragment's index in the pager, compared with RefreshHHTypeEvent.position.
     */
    int position = 0;
    HeartHealthAdapter adapter;
    WenjuanListPresenter presenter;
    GetWenjuanListRequest request;
    HeartHealthPresenter heartHealthPresenter;
    GetStudentHeartHealthRequest getStudentHeartHealthRequest;

    public static HeartHealthListFragment newInstance(HHCateListBean bean, boolean can_load, int position) {
        Bundle args = new Bundle();
        HeartHealthListFragment fragment = new HeartHealthListFragment();
        args.putSerializable("data", bean);
        args.putBoolean("can_load", can_load);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_health_list;
    }

    @Override
    public void initData() {
        // getArguments() must hold the keys that newInstance writes; a fragment created any other
        // way has no arguments, and this line fails.
        cateBean = (HHCateListBean) getArguments().getSerializable("data");
        can_load = getArguments().getBoolean("can_load");
        position = getArguments().getInt("position");
        adapter = new HeartHealthAdapter(getContext());
        presenter = new WenjuanListPresenter(this);
        request = new GetWenjuanListRequest();
        // The list request stays tied to this page's category, and only its page number changes
        // after this.
        request.cate_id = StringUtils.parseInt(cateBean.getId());
        heartHealthPresenter = new HeartHealthPresenter(this);
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showProgress();
                getStudentHeartHealthRequest.wenjuan_id = StringUtils.parseInt(adapter.getItem(position).getId());
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        });
    }

    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse callbackBaseResponse) {
        hideProgress();
        // Code 0 hands the whole response to StartHeartHealthActivity under "data"; any other code
        // only shows the server's msg.
        if (callbackBaseResponse.code == 0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", callbackBaseResponse);
            toActivity(StartHeartHealthActivity.class,bundle);
        }else {
            showToast(callbackBaseResponse.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        // Only the page whose category matches the one the activity opened with loads at once.
        if (can_load) {
            load_ed = true;
            recyclerView.startRefresh();
        }
    }

    @Subscribe
    public void subRefreshHHTypeEvent(RefreshHHTypeEvent event) {
        // Loads only the page the event names, and only once; initView also sets load_ed, so the
        // page that loaded first is not refreshed again.
        if (position == event.position && !load_ed) {
            //刷新数据
            load_ed = true;
            recyclerView.startRefresh();
        }
    }

    /**
     * Tells getGetWenJuanResponse whether the pending call came from onRefresh or onLoadMore.
     */
    boolean isRefresh = false;

    @Override
    public void onRefresh() {
        isRefresh = true;
        request.page = 1;
        presenter.getStudentWenList(request);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Example: from page 2 this asks for page 3; if that call fails the page goes back to 2,
        // so the next load-more asks for 3 again.
        request.page++;
        presenter.getStudentWenList(request);
    }


    @Override
    public void getGetWenJuanResponse(GetWenJuanResponse response) {
        recyclerView.setRefreshing(false);
        // A failed or error-coded load-more gives back its page and pauses the footer.
        if (!isRefresh && (response == null || response.code != 0)) {
            request.page--;
            adapter.pauseMore();
        }
        if (response != null) {
            if (response.code == 0) {
                // A success without a data list is taken as the end of the data and switches the
                // footer to no-more; when a list is present, a refresh clears the old rows first.
                if (response.getData() != null && response.getData().getList() != null) {
                    if (isRefresh) adapter.clear();
                    adapter.addAll(response.getData().getList());
                } else {
                    adapter.stopMore();
                }
            } else {
                showToast(response.msg);
            }
            // Runs after any non-null response, so an error on an empty list also shows the empty
            // view.
            if (adapter.getCount() <= 0) {
                recyclerView.showEmpty();
            }
        }
    }
}
