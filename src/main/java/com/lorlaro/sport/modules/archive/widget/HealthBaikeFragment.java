/*
 * Shows a refreshable, pageable list of baike entries for one pager page, loaded through
 * GetBaikePresenterImp with a single reused GetBaikeRequest whose page number and is_remen,
 * is_index or is_newest flag follow select_type. initData reads the newInstance arguments and
 * creates the adapter, popup and presenters, so it must run before initView and initEvent use
 * them. Page 0 is filled from the response it was given; other pages fetch on their first
 * BaikeViewPagerChangeEvent. Refresh and load-more share one callback, told apart by isrefresh,
 * and an item popup sends a yes or no usefulness vote.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.BaikeViewPagerChangeEvent;
import com.lorlaro.sport.event.RefreshBaikeListEvent;
import com.lorlaro.sport.modules.archive.adapter.HealthBaikeAdapter;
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
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

/**
 * Acts as the list's view callback, load-more listener, swipe-refresh listener and usefulness-vote
 * callback, so every network result comes back into this one object.
 */
public class HealthBaikeFragment extends StuBaseFragment implements GetBaikeListView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener , BaikeUsefulView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;
    HealthBaikeAdapter adapter;
    private GetBaikePresenterImp getBaikePresenterImp;
    private GetBaikeRequest getBaikeRequest;
    /**
     * Category id sent as cate_id for pages other than 0; the activity passes each category's
     * parsed id here, and 3 for page 0.
     */
    private int type;
    private GetBaikeResponse response;
    /**
     * Index of this fragment in the pager, matched against BaikeViewPagerChangeEvent.position so
     * only the selected page reacts.
     */
    private int position;
    /**
     * Set once the first load has been done, either from the passed response on page 0 or by the
     * first page-selection event, so returning to the page does not fetch again.
     */
    private boolean isLoaded=false;
    /**
     * True when the last request asked for page 1 from a refresh, false after load more; the
     * callbacks read it to decide whether to clear the list or stop paging.
     */
    boolean isrefresh=false;
    /**
     * Selected sort tab, 1 to 3 as set in click; starts at 1 to match the first tab.
     */
    int select_type=1;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_jingxuan)
    TextView tv_jingxuan;
    @BindView(R.id.tv_zuixin)
    TextView tv_zuixin;
    @BindView(R.id.v_hot)
    View v_hot;
    @BindView(R.id.v_jingxuan)
    View v_jingxuan;
    @BindView(R.id.v_zuixin)
    View v_zuixin;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused if the view is created again, so bound views keep
        // their state.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        // A reused root may still be attached to its old container, and adding a view that already
        // has a parent throws, so it is detached first.
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    /**
     * Packs the three values under the keys that initData reads back; response must be
     * Serializable to go into the Bundle.
     */
    public static HealthBaikeFragment newInstance(int type, int position, GetBaikeResponse response){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("position",position);
        bundle.putSerializable("response",response);
        HealthBaikeFragment fragment=new HealthBaikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_health_baike;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setLisenter(new ShowUsagePopLisenter() {
            @Override
            public void showpop(View view, BaikeListBean bean) {
                // Remembers which entry the popup belongs to, because the yes and no handlers only
                // get the click, not the bean.
                curPopBean=bean;
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Shows the popup below the anchor unless the anchor's top lies within 80dp of the
                // screen bottom; with a 1920px screen at density 3, 80dp is 240px, so an anchor at
                // y 1700 is past 1680 and the popup is shifted up by 83dp, 249px.
                if (location[1] < DisplayUtil.getHeightInPx(getContext()) - DisplayUtil.dp2px(getContext(),80)) {
                    popupPublishGrowUp.showAsDropDown(view);
                } else {
                    popupPublishGrowUp.showAsDropDown(view, 0, -DisplayUtil.dp2px(getContext(),83));
                }
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // The detail screen gets the entry's url, its first category name and the whole
                // bean, all read from the same adapter position.
                bundle.putString("url",adapter.getItem(position).detail_url);
                bundle.putString("first_cate_name",adapter.getItem(position).first_cate_name);
                bundle.putSerializable("baike",adapter.getItem(position));
                toActivity(BaikeDetailActivity.class,bundle);
            }
        });
        popupPublishGrowUp.setListener(new PopupPublishGrowUp.PopClickListener() {
            @Override
            public void onClickYes() {
                // Both answers reuse the one usefulRequest and differ only in useful_type: 1 for
                // yes, 2 for no; progress is hidden again in either vote callback.
                showProgress();
                usefulRequest.id=curPopBean.id;
                usefulRequest.useful_type=1;
                usefulPresenter.baikeUseful(usefulRequest);
            }

            @Override
            public void onClickNo() {
                showProgress();
                usefulRequest.id=curPopBean.id;
                usefulRequest.useful_type=2;
                usefulPresenter.baikeUseful(usefulRequest);
            }
        });
    }

    @Override
    public void initData() {
        // Arguments come from newInstance; getArguments() returns null if the fragment was built
        // another way.
        type=getArguments().getInt("type");
        position=getArguments().getInt("position");
        response= (GetBaikeResponse) getArguments().getSerializable("response");
        popupPublishGrowUp=new PopupPublishGrowUp(getContext());
        getBaikePresenterImp=new GetBaikePresenterImp(this);
         getBaikeRequest=new GetBaikeRequest();
         // Paging starts at 1; onRefresh resets it to 1 and onLoadMore adds one each time.
         getBaikeRequest.page=1;
        usefulPresenter=new BaikeUsefulPresenter(this);
        usefulRequest=new BaikeUsefulRequest();
        // Both branches set is_remen, and only pages other than 0 add cate_id, so page 0 covers
        // every category.
        if (position==0){ //全部
            getBaikeRequest.is_remen=1;
        }else{
            getBaikeRequest.is_remen=1;
            getBaikeRequest.cate_id=type;
        }
        adapter=new HealthBaikeAdapter(this.getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Page 0 shows the response it was handed instead of fetching, and marks itself loaded so
        // its first page-selection event only checks for an empty list.
        if (position==0){
            if (!isLoaded) {
                isLoaded=true;
                adapter.clear();
                adapter.addAll(response.getData().getList());
            }
        }


    }
    PopupPublishGrowUp popupPublishGrowUp;
    private BaikeUsefulPresenter usefulPresenter;
    private BaikeUsefulRequest usefulRequest;
    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        // Runs for both refresh and load more, so the spinner is stopped first in every case,
        // including a non-zero code.
        recyclerView.setRefreshing(false);
        if (response.code==0){
            // A refresh replaces the list, while load more appends to it.
            if (isrefresh){
                adapter.clear();
            }
            // A null or empty page means no further pages, so the load-more footer is swapped for
            // the no-more layout.
            if (response.getData().getList()!=null && response.getData().getList().size()>0){
                adapter.addAll(response.getData().getList());
            }else{
                adapter.stopMore();
            }
        }else{
            showToast(response.msg);
        }
        // Checked after every response, so a failed first refresh with nothing loaded still shows
        // the empty view.
        if (adapter.getCount()<=0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getBaikeListError() {
        recyclerView.setRefreshing(false);
        // A failed load more stops paging so the footer does not keep retrying; a failed refresh
        // leaves the current list as it was.
        if (!isrefresh){
            adapter.stopMore();
        }
    }
    @Subscribe
    public void subViewpagerChangeEvent(BaikeViewPagerChangeEvent event){
        // Every page gets every event; only the page whose position matches acts, and only its
        // first selection starts a refresh through the refresh listener set in initEvent.
        if (event.position==position){
            if (!isLoaded) {
                isLoaded=true;
                recyclerView.startRefresh();
            }else{
                if (adapter.getCount()<=0){
                    recyclerView.showEmpty();
                }
            }
        }
    }
    @Override
    public void onLoadMore() {
        isrefresh=false;
        // Moves to the next page and clears all three flags before setting the one for
        // select_type; for example, page 1 with select_type 2 sends page 2 with is_index 1 and the
        // other two flags 0.
        getBaikeRequest.page=getBaikeRequest.page+1;
        getBaikeRequest.is_remen=0;
        getBaikeRequest.is_newest=0;
        getBaikeRequest.is_index=0;
        if (select_type==1){ //热门
            getBaikeRequest.is_remen=1;
        }else if (select_type==2){ //精选
            getBaikeRequest.is_index=1;
        }else if (select_type==3){ //最新
            getBaikeRequest.is_newest=1;
        }
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Override
    public void onRefresh() {
        // Same flag choice as onLoadMore but from page 1; isrefresh makes the callback clear the
        // old rows before adding the new ones.
        isrefresh=true;
        getBaikeRequest.page=1;
        getBaikeRequest.is_remen=0;
        getBaikeRequest.is_newest=0;
        getBaikeRequest.is_index=0;
        if (select_type==1){ //热门
            getBaikeRequest.is_remen=1;
        }else if (select_type==2){ //精选
            getBaikeRequest.is_index=1;
        }else if (select_type==3){ //最新
            getBaikeRequest.is_newest=1;
        }
        getBaikePresenterImp.getBaikeList(getBaikeRequest);
    }

    @Subscribe
    public void subRefreshBaikeListEvent(RefreshBaikeListEvent event){
        // Copies collection state from the event into the first row with the same id and redraws;
        // rows with no match are left unchanged.
        for (BaikeListBean listBean:adapter.getAllData()){
            if (listBean.id.equals(event.baikeListBean.id)){
                listBean.is_collection=event.baikeListBean.is_collection;
                listBean.collection_num=event.baikeListBean.collection_num;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private BaikeListBean curPopBean;
    @Override
    public void baikeUsefulCallBack(BaseResponse response) {
        // Only a successful vote shows the success toast; an error just hides the progress shown
        // in the popup handlers.
        hideProgress();
        showRightToast("提交成功");
    }

    @Override
    public void baikeUsefulError() {
        hideProgress();
    }
    /**
     * Each tab bolds its own label, shows only its own underline, stores its select_type and
     * starts a refresh, so the list reloads from page 1 with the new flag.
     */
    @OnClick({R.id.ll_hot,R.id.ll_jingxuan,R.id.ll_zuixin})
    public void click(View view){
        switch (view.getId()){
            case R.id.ll_hot://热门
                tv_hot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_jingxuan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zuixin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_hot.setVisibility(View.VISIBLE);
                v_jingxuan.setVisibility(View.INVISIBLE);
                v_zuixin.setVisibility(View.INVISIBLE);
                select_type=1;
                recyclerView.startRefresh();
                break;
            case R.id.ll_jingxuan://精选
                tv_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_jingxuan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zuixin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                v_hot.setVisibility(View.INVISIBLE);
                v_jingxuan.setVisibility(View.VISIBLE);
                v_zuixin.setVisibility(View.INVISIBLE);
                select_type=2;
                recyclerView.startRefresh();
                break;
            case R.id.ll_zuixin://最新
                tv_hot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_jingxuan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zuixin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                v_hot.setVisibility(View.INVISIBLE);
                v_jingxuan.setVisibility(View.INVISIBLE);
                v_zuixin.setVisibility(View.VISIBLE);
                select_type=3;
                recyclerView.startRefresh();
                break;
        }
    }
}
