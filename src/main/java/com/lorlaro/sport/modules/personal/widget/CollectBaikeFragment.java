/*
 * Paged list of the user's collected baike entries, with pull-to-refresh, load-more, a detail
 * screen on tap and a useful/not-useful vote popup per item. One GetBaikeRequest is kept for the
 * fragment's whole life: refresh resets its page to 1, load-more increments it, and the list
 * callback clears or appends depending on isrefresh. The vote popup writes the chosen entry's id
 * and a type into one shared BaikeUsefulRequest. It then sends that request through
 * BaikeUsefulPresenter and shows progress until either reply arrives.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.baseview.BaikeUsefulView;
import com.lorlaro.sport.modules.archive.presenter.BaikeUsefulPresenter;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.archive.vo.BaikeUsefulRequest;
import com.lorlaro.sport.modules.archive.widget.PopupPublishGrowUp;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.modules.personal.adapter.CollectBaikeAdapter;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectBaikeFragment extends StuBaseFragment implements
        GetBaikeListView,
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaikeUsefulView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;
    private GetBaikePresenterImp getBaikePresenterImp;
    private GetBaikeRequest getBaikeRequest;
    CollectBaikeAdapter adapter;
    List<BaikeListBean> baikeBeans;
    /**
     * True when the pending list request came from onRefresh; the callbacks use it to decide
     * between clearing the adapter and stopping load-more.
     */
    boolean isrefresh = false;

    private PopupPublishGrowUp popupPublishGrowUp;
    /**
     * Entry whose popup was opened last; the popup's yes and no handlers read its id.
     */
    private BaikeListBean curPopBean;
    private BaikeUsefulPresenter usefulPresenter;
    private BaikeUsefulRequest usefulRequest;

    /**
     * Puts tag and even into the arguments under the keys type and position.
     */
    public static CollectBaikeFragment newInstance(int tag, int even) {

        Bundle bundle = new Bundle();
        bundle.putInt("type", tag);
        bundle.putInt("position", even);
        CollectBaikeFragment fragment = new CollectBaikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is inflated once and reused. If it is still attached to an earlier parent, it
        // is detached so the container can add it again, and ButterKnife binds it on every call.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_health_baike;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setLisenter(new ShowUsagePopLisenter() {
            @Override
            public void showpop(View view, BaikeListBean bean) {
                curPopBean = bean;
                //计算view在屏幕的x，y坐标
                int[] locations = new int[2];
                view.getLocationInWindow(locations);
                // Example: with a 1920 px screen and 80 dp at 3x density (240 px), an item whose
                // top is above y=1680 gets the popup dropped below it; lower items get it moved up
                // by 83 dp.
                if (locations[1] < DisplayUtil.getHeightInPx(getContext()) -
                        DisplayUtil.dp2px(getContext(), 80))
                    popupPublishGrowUp.showAsDropDown(view);
                else
                    popupPublishGrowUp.showAsDropDown(view, 0, -DisplayUtil.dp2px(getContext(), 83));
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The full bean is passed as Serializable along with its url and first category
                // name.
                bundle.putString("url", adapter.getItem(position).detail_url);
                bundle.putString("first_cate_name", adapter.getItem(position).first_cate_name);
                bundle.putSerializable("baike", adapter.getItem(position));
                toActivity(BaikeDetailActivity.class, bundle);
            }
        });

        popupPublishGrowUp.setListener(new PopupPublishGrowUp.PopClickListener() {
            @Override
            public void onClickYes() {
                showProgress();
                usefulRequest.id = curPopBean.id;
                // useful_type 1 is sent for the yes choice and 2 for no; the same request object
                // is reused for every vote.
                usefulRequest.useful_type = 1;
                usefulPresenter.baikeUseful(usefulRequest);
            }

            @Override
            public void onClickNo() {
                showProgress();
                usefulRequest.id = curPopBean.id;
                usefulRequest.useful_type = 2;
                usefulPresenter.baikeUseful(usefulRequest);
            }
        });
    }


    @Override
    public void initData() {
        popupPublishGrowUp = new PopupPublishGrowUp(getContext());
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        // The request object lives as long as the fragment, so page carries over between load-more
        // calls.
        getBaikeRequest.page = 1;
        getBaikeRequest.is_collect = 1;              //是否只显示收藏的,1是
        usefulPresenter = new BaikeUsefulPresenter(this);
        usefulRequest = new BaikeUsefulRequest();
        baikeBeans = new ArrayList<>();
        adapter = new CollectBaikeAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    @Override
    public void onLoadMore() {
        isrefresh = false;
        // page is advanced before the call; the next refresh sets it back to 1.
        getBaikeRequest.page++;
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        getBaikeRequest.page = 1;
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // A refresh replaces the list, so old items are cleared before the new page is added;
            // load-more keeps them.
            if (isrefresh)
                adapter.clear();
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
        // Runs for every outcome, including a non-zero code, so an empty adapter always shows the
        // empty view.
        if (adapter.getCount() <= 0)
            recyclerView.showEmpty();
    }

    @Override
    public void getBaikeListError() {
        recyclerView.setRefreshing(false);
        // On a failed load-more the footer is stopped; on a failed refresh the existing items stay
        // as they are.
        if (!isrefresh) {
            adapter.stopMore();
        }
    }

    @Override
    public void baikeUsefulCallBack(BaseResponse response) {
        // Hides the progress opened by either popup choice.
        hideProgress();
        showRightToast("提交成功");
    }

    @Override
    public void baikeUsefulError() {
        hideProgress();
    }

}
