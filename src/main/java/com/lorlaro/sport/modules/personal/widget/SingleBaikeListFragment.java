/*
 * Shows a paged, pull-to-refresh list of baike entries for one category, filtered by one of three
 * select types, and lets the user mark an entry as useful or not useful through a popup. initView
 * and initEvent use the adapter, popup and request objects that initData creates, so initData has
 * to run first. A refresh resets the shared request to page 1, and the list is cleared when its
 * result arrives; load-more increments the page and appends. The isrefresh flag, set by whichever
 * request started last, tells the shared callbacks which case they are answering. curPopBean
 * carries the entry whose popup is open into the yes and no handlers.
 */
package com.lorlaro.sport.modules.personal.widget;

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
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.modules.archive.baseview.BaikeUsefulView;
import com.lorlaro.sport.modules.archive.presenter.BaikeUsefulPresenter;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.archive.vo.BaikeUsefulRequest;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;
import com.lorlaro.sport.modules.personal.adapter.CollectBaikeAdapter;
import com.lorlaro.sport.modules.practice.widget.PopupPublishGrowUp;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleBaikeListFragment extends BaseFragment implements GetBaikeListView, RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaikeUsefulView{
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    CollectBaikeAdapter adapter;
    private GetBaikePresenterImp getBaikePresenterImp;
    private GetBaikeRequest getBaikeRequest;
    List<BaikeListBean> baikeBeans;
    private int cate_id;
    private int select_type = 1;
    private BaikeUsefulPresenter usefulPresenter;
    private BaikeUsefulRequest usefulRequest;
    private BaikeListBean curPopBean;
    private PopupPublishGrowUp popupPublishGrowUp;

    /**
     * Puts cate_id and select_type into the arguments Bundle so they survive fragment re-creation;
     * initData reads them back under the same keys.
     */
    public static SingleBaikeListFragment newInstance(int cate_id, int select_type) {

        Bundle args = new Bundle();
       args.putInt("cate_id",cate_id);
        args.putInt("select_type",select_type);
        SingleBaikeListFragment fragment = new SingleBaikeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

        // getArguments() must be non-null, so the fragment has to be built through newInstance; a
        // missing key reads as 0, which matches none of the select types.
        cate_id = getArguments().getInt("cate_id");
        select_type = getArguments().getInt("select_type");
        popupPublishGrowUp = new PopupPublishGrowUp(getContext());
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        // The page starts at 1; onRefresh resets it to 1 and onLoadMore increments it.
        getBaikeRequest.page = 1;
        getBaikeRequest.cate_id = cate_id;
        usefulPresenter = new BaikeUsefulPresenter(this);
        usefulRequest = new BaikeUsefulRequest();
        baikeBeans = new ArrayList<>();
        adapter = new CollectBaikeAdapter(getContext());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baike_single;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setLisenter(new ShowUsagePopLisenter() {
            @Override
            public void showpop(View view, BaikeListBean baikeBean) {
                // Stored so the popup's yes and no handlers know which entry to submit.
                curPopBean = baikeBean;
                int[] location = new int[2] ;
                view.getLocationInWindow(location);
                // If the anchor's top in the window lies above the screen height minus 80dp, the
                // popup drops below the anchor; otherwise it is raised by 83dp so it stays on
                // screen. For example, with a 1920px screen and 80dp as 240px, an anchor at y=1700
                // gets the raised position.
                if(location[1]<DisplayUtil.getHeightInPx(getContext())- DisplayUtil.dp2px(getContext(),80)){
                popupPublishGrowUp.showAsDropDown(view);}
                else {
                    popupPublishGrowUp.showAsDropDown(view,0,-DisplayUtil.dp2px(getContext(),83));
                }
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen receives the url, the first category name and the whole bean,
                // so BaikeListBean has to stay Serializable.
                Bundle bundle = new Bundle();
                bundle.putString("url", adapter.getItem(position).detail_url);
                bundle.putString("first_cate_name",adapter.getItem(position).first_cate_name);
                bundle.putSerializable("baike", adapter.getItem(position));
                toActivity(BaikeDetailActivity.class,bundle);
            }
        });
        popupPublishGrowUp.setListener(new PopupPublishGrowUp.PopClickListener() {
            @Override
            public void onClickYes() {
                // useful_type 1 submits the current popup entry as useful, and 2 (in onClickNo) as
                // not useful. Both reuse the single usefulRequest and rely on showpop having set
                // curPopBean.
                showProgress();
                usefulRequest.id = curPopBean.id;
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
    public void initView() {
        // setAdapterWithProgress shows a progress view until data arrives. setMore registers this
        // fragment as the load-more listener, with view_nomore as the footer once paging stops.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.startRefresh();
    }

    /**
     * True while the latest request is a refresh; the callbacks read it to decide whether to clear
     * the list or only stop load-more.
     */
    boolean isrefresh = false;
    @Override
    public void onLoadMore() {
        isrefresh = false;
        // The page advances before the request is sent. The three flags are then cleared and
        // exactly one is set from select_type: 1 sets is_remen, 2 sets is_index and 3 sets
        // is_newest; any other value sends all three as 0.
        getBaikeRequest.page++;
        getBaikeRequest.is_remen = 0;
        getBaikeRequest.is_newest = 0;
        getBaikeRequest.is_index = 0;
        if(select_type==1){
            getBaikeRequest.is_remen = 1;
        }else if(select_type == 2){
            getBaikeRequest.is_index = 1;

        }else if(select_type==3){
            getBaikeRequest.is_newest = 1;

        }
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Override
    public void onRefresh() {
        isrefresh = true;
        // Same flag selection as onLoadMore, but it returns to page 1 and marks the request as a
        // refresh; the two blocks must be changed together.
        getBaikeRequest.page = 1;
        getBaikeRequest.is_remen = 0;
        getBaikeRequest.is_newest = 0;
        getBaikeRequest.is_index = 0;
        if(select_type==1){
            getBaikeRequest.is_remen = 1;
        }else if(select_type == 2){
            getBaikeRequest.is_index = 1;

        }else if(select_type==3){
            getBaikeRequest.is_newest = 1;

        }
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        // The refresh indicator is stopped on every response, whether or not it succeeded.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // The list is cleared only after a successful refresh, so an error response leaves the
            // old items visible.
            if (isrefresh)
                adapter.clear();
            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                // A null or empty page ends paging and shows the no-more footer.
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
        }
        // Shows the empty view whenever the adapter holds nothing afterwards, including after an
        // error on the first load.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getBaikeListError() {
        recyclerView.setRefreshing(false);
        // A failed refresh leaves load-more as it was; a failed page load stops load-more.
        if (!isrefresh)
            adapter.stopMore();
    }

    @Override
    public void baikeUsefulCallBack(BaseResponse response) {
        hideProgress();
        // Shown without checking response.code.
        showRightToast("提交成功");
    }

    @Override
    public void baikeUsefulError() {
        // Only hides the progress that the popup handlers started.
        hideProgress();
    }
}
