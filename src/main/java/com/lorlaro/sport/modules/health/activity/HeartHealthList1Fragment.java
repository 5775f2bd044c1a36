/*
 * Lists the questionnaires of one heart health category in a paged, pull-to-refresh list and
 * starts the chosen one after an info check. initData reads the category, the can_load flag and
 * the tab position from the arguments and sends a first list request; initView sets up the adapter
 * and refreshes at once only when can_load is true, otherwise the first RefreshHHTypeEvent for
 * this position does. A tapped item first asks whether the user's info is confirmed: unconfirmed
 * users go to CheckInfoActivity, confirmed ones get the questionnaire fetched and
 * StartHeartHealthActivity opened.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.interfaces.OnItemClickListener;
import com.lorlaro.sport.modules.archive.adapter.HeartHealthTypeAdapter;
import com.lorlaro.sport.modules.health.bean.HHCateListBean;
import com.lorlaro.sport.modules.health.event.RefreshHHTypeEvent;
import com.lorlaro.sport.modules.health.iview.ConfirmInfoView;
import com.lorlaro.sport.modules.health.presenter.ConfirmInfoPresenter;
import com.lorlaro.sport.modules.health.response.ConfirmInfoResponse;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.presenter.WenjuanListPresenter;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.view.IWenjuanView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetWenjuanListRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenJuanResponse;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.otto.Subscribe;

public class HeartHealthList1Fragment extends BaseFragment implements OnRefreshLoadMoreListener, IWenjuanView, IGetStudentHeartHealthView, ConfirmInfoView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private HeartHealthTypeAdapter adapter;
    private WenjuanListPresenter presenter;
    private GetWenjuanListRequest request;
    private HHCateListBean cateBean;

    private GetStudentHeartHealthRequest getStudentHeartHealthRequest;
    private HeartHealthPresenter heartHealthPresenter;

    private ConfirmInfoPresenter confirmInfoPresenter;
    /**
     * Index of the tapped item, read again when the confirm reply arrives to find that item's id.
     */
    private int selectPosition;
    /**
     * can_load says whether this tab refreshes on creation; load_ed is set once the first refresh
     * has run so later events don't repeat it.
     */
    boolean can_load = false;
    boolean load_ed = false;
    int position = 0;

    /**
     * Arguments carry the category bean, the immediate-load flag and the tab position used to
     * match refresh events.
     */
    public static HeartHealthList1Fragment newInstance(HHCateListBean data, boolean can_load, int position) {
        Bundle bundle = new Bundle();
        HeartHealthList1Fragment fragment = new HeartHealthList1Fragment();
        bundle.putSerializable("data", data);
        bundle.putBoolean("can_load", can_load);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heart_kp;
    }

    @Override
    public void initData() {
        confirmInfoPresenter = new ConfirmInfoPresenter(this);
        cateBean = (HHCateListBean) getArguments().getSerializable("data");
        can_load = getArguments().getBoolean("can_load");
        position = getArguments().getInt("position");
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        heartHealthPresenter = new HeartHealthPresenter(this);
        presenter = new WenjuanListPresenter(this);
        request = new GetWenjuanListRequest();
        // The category id string is parsed into the request, and a list request goes out with the
        // request's initial page before any view exists.
        request.cate_id = StringUtils.parseInt(cateBean.getId());
        presenter.getStudentWenList(request);
    }

    @Override
    public void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // adapter is created in initView, so initView must run before initEvent.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                showProgress();
                selectPosition = position;
                confirmInfoPresenter.getConfirmInfo();
            }

            @Override
            public void onConnectionPointClick(View view, ImageView iv_arrow, int position, int top, int bottom) {

            }
        });
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new HeartHealthTypeAdapter(getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        if(can_load){
            load_ed = true;
            // onRefresh resets the request to page 1, so its reply replaces the adapter data.
            onRefresh(refreshLayout);
        }

    }

    @Subscribe
    public void subRefreshHHTypeEvent(RefreshHHTypeEvent event){
        // Events for other tab positions are ignored, and load_ed lets only the first matching
        // event trigger a load.
        if(position == event.position){
            if(!load_ed){
                load_ed = true;
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent; the footer is closed at once, not when
        // the reply arrives.
        request.page++;
        presenter.getStudentWenList(request);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request.page = 1;
        presenter.getStudentWenList(request);
        // The header stops at once; the data arrives later through getGetWenJuanResponse.
        refreshLayout.finishRefresh();
    }

    @Override
    public void getGetWenJuanResponse(GetWenJuanResponse data) {
        if(data != null) {
            // Page 1 replaces the list and later pages append; the empty view then follows the
            // adapter's total count, so page 2 with zero items keeps it hidden if page 1 had
            // items.
            if(request.page == 1){
                adapter.setDataList(data.getData().getList());
            }else{
                adapter.addDataList(data.getData().getList());
            }
            if (adapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
            }
        }else if(request.page > 1){
            // A failed load-more gives back its page.
            request.page--;
        }
    }

    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        hideProgress();
        // Code 0 opens the start screen with the whole response; other codes toast the server
        // message.
        if(response.code == 0) {
            Bundle b = new Bundle();
            b.putSerializable("data", response);
            toActivity(StartHeartHealthActivity.class, b);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    @Override
    public void getConfirmInfoCallBack(ConfirmInfoResponse response) {
        hideProgress();
        if(response != null) {
            // is_confirm 0 sends the user to fill in their info with the item's id; any other
            // value fetches the questionnaire by that same id, and a null response only ends the
            // progress.
            if (response.getData().getIs_confirm() == 0) {
                Intent intent = new Intent(getLifecycleActivity(), CheckInfoActivity.class);
                intent.putExtra("from_login", false);
                intent.putExtra("is_city", false);
                intent.putExtra("id", StringUtils.parseInt(adapter.getData().get(selectPosition).getId()));
                startActivity(intent);
            } else {
                getStudentHeartHealthRequest.wenjuan_id = StringUtils.parseInt(adapter.getData().get(selectPosition).getId());
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        }
    }

    @Override
    public void getConfirmInfoError() {
        hideProgress();
        // Same handling as a failed heart health request: progress ends and the network error
        // string is shown.
        showToast(getString(R.string.net_error));
    }
}
