/*
 * Shows a paged list of activities in an EasyRecyclerView and opens the detail screen for a tapped
 * item. Optional filters from the fragment arguments go into one request object that is reused for
 * every call. Its page is reset to 1 on refresh and advanced on load-more. The presenter answers
 * through getActivityCallBack or getActivityError, and isRefresh tells those callbacks whether to
 * replace or append the list and whether to roll the page back. initData creates the presenter,
 * request and adapter, so it must run before initView and initEvent use them.
 */
package com.lorlaro.sport.modules.archive.widget;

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
import com.lorlaro.sport.modules.archive.adapter.ZoneActivityAdapter;
import com.lorlaro.sport.modules.archive.presenter.GetActivityPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.GetActivityRequest;
import com.lorlaro.sport.modules.main.view.GetActivityView;
import com.lorlaro.sport.modules.main.vo.GetActivityResponse;
import com.lorlaro.sport.utils.StringUtils;

public class ZoneActivityFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, GetActivityView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filters are stored under the key "isFliter", which initData reads with the same spelling.
     * The other filter values are only read when that flag is true.
     */
    public static ZoneActivityFragment newInstance(boolean isFilter,int stype,int stage,String level,String keyWord) {
        Bundle args = new Bundle();
        args.putBoolean("isFliter",isFilter);
        args.putInt("stype",stype);
        args.putInt("stage",stage);
        args.putString("level",level);
        args.putString("keyWord",keyWord);
        ZoneActivityFragment fragment = new ZoneActivityFragment();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts as a refresh once the hosting activity exists. The recycler view
        // must already be bound by then.
        recyclerView.startRefresh();
    }
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;


    /**
     * Set true by onRefresh and false by onLoadMore. Since there is one flag, it reflects the most
     * recent request when a callback arrives.
     */
    boolean isRefresh = false;
    ZoneActivityAdapter activityAdapter;
    GetActivityPresenterImpl presenter;
    GetActivityRequest request;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_activity;
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);

        activityAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The item's id string is parsed to an int and sent with its otype to the detail
                // screen.
                bundle.putInt("action_id", StringUtils.parseInt(activityAdapter.getItem(position).id));
                bundle.putString("action_type", activityAdapter.getItem(position).otype);
                toActivity(ActionDetailActivity.class, bundle);

            }
        });
    }


    @Override
    public void initData() {

        presenter = new GetActivityPresenterImpl(this);
        request = new GetActivityRequest();

        // Without the flag, stype and stage keep whatever GetActivityRequest starts with.
        boolean isFliter = getArguments().getBoolean("isFliter");
        if (isFliter){
            int stype = getArguments().getInt("stype",0);
            int stage = getArguments().getInt("stage",0);
            String level = getArguments().getString("level","");
            String keyWord = getArguments().getString("keyWord","");
            request.keyword=keyWord;
            request.stype=stype;
            request.stage=stage;
            request.level=level;
        }

        // On the unfiltered path keyword and level keep the request's initial values, so they are
        // normalized to empty strings here. Bundle.getString with a default already covers the
        // filtered path.
        if (request.keyword==null)
            request.keyword="";

        if (request.level==null)
            request.level="";

        request.page=1;
        // Created here because initView attaches it and initEvent registers its click listener.
        activityAdapter = new ZoneActivityAdapter(getContext());
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(activityAdapter);
        // Registers this fragment as the load-more listener and sets the footers shown while
        // loading and when nothing more is available.
        activityAdapter.setMore(R.layout.view_more, this);
        activityAdapter.setNoMore(R.layout.view_nomore);

    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts at page 1, whatever page load-more had reached.
        request.page = 1;
        presenter.getStudentArchivesScore(request);
    }

    @Override
    public void getActivityCallBack(GetActivityResponse getActivityResponse) {
        if (isRefresh) {
            // Only a refresh turns off the pull-to-refresh spinner.
            recyclerView.setRefreshing(false);
        }
        // Code 0 is treated as success. Any other code shows the response's msg.
        if (getActivityResponse.code==0) {
            if (isRefresh) {
                activityAdapter.clear();
                // A refresh clears the old items first. A null or empty list then shows the empty
                // view instead of adding items.
                if (getActivityResponse.getData().getList()!=null&&getActivityResponse.getData().getList().size()>0) {
                    activityAdapter.addAll(getActivityResponse.getData().getList());
                }else {
                    recyclerView.showEmpty();
                }
            } else {
                // A load-more appends the page to the items already shown.
                activityAdapter.addAll(getActivityResponse.getData().getList());
            }
        }else {
            showToast(getActivityResponse.msg);
            if (!isRefresh) {
                // A failed load-more steps the page back and pauses the footer. For example, a
                // failed request for page 3 leaves the page at 2, so the next onLoadMore asks for
                // 3 again.
                request.page--;
                activityAdapter.pauseMore();
            }
        }
    }

    @Override
    public void getActivityError() {
        // A network or other error follows the same split: a refresh only stops the spinner, and a
        // load-more rolls the page back and pauses the footer.
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        } else {
            request.page--;
            activityAdapter.pauseMore();
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page advances before the request and is stepped back when a load-more fails.
        request.page++;
        presenter.getStudentArchivesScore(request);
    }


}
