/*
 * Shows one paged list of news articles for a category and loads it lazily. loaded guards the
 * first request: page 0 sends it from initView, the other pages when SelectNewsViewPage names
 * their position, and RefreshTansuoEvent re-arms them. isRefresh decides whether a response
 * replaces the list or is appended, and onLoadMore advances request.page. GetNewsImpl answers
 * through getNewsViewCallBack or getNewsViewError, and both feed the adapter.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.RefreshTansuoEvent;
import com.lorlaro.sport.event.SelectNewsViewPage;
import com.lorlaro.sport.event.SetJingxuanDataEvent;
import com.lorlaro.sport.modules.archive.adapter.NewsAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetNewsView;
import com.lorlaro.sport.modules.archive.presenter.GetNewsImpl;
import com.lorlaro.sport.modules.archive.vo.GetNewsRequest;
import com.lorlaro.sport.modules.archive.vo.GetNewsResponse;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.squareup.otto.Subscribe;

/**
 * One news channel page (精选/热门/最新 or a first-level category). Page 0 loads at once (and takes
 * the featured list the explore page posts); the other pages load when first selected.
 */
public class NewsFragment extends StuBaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, GetNewsView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Category id from the arguments, sent as request.cate_id.
     */
    int type;
    private int position;
    /**
     * Set before the request is sent, so a repeated trigger does not fetch page 1 again.
     */
    private boolean loaded = false;
    /**
     * True makes the next successful response clear the list first; onLoadMore sets it false,
     * while page selection and the featured event set it true again.
     */
    boolean isRefresh = true;
    private NewsAdapter adapter;
    private GetNewsImpl impl;
    private GetNewsRequest request;

    public static NewsFragment newInstance(int type, int position) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("position", position);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation; it is detached from its old parent first,
        // since Android refuses to add a view that already has a parent.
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
        type = getArguments().getInt("type", 0);
        position = getArguments().getInt("position", 0);
        // Request, presenter and adapter are built once and reused; only page and category are
        // reset on each call.
        if (request == null) {
            request = new GetNewsRequest();
        }
        if (impl == null) {
            impl = new GetNewsImpl(this);
        }
        request.page = 1;
        request.cate_id = type;
        if (adapter == null) {
            adapter = new NewsAdapter(getLifecycleActivity());
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Only page 0 loads here, and only the first time.
        if (position == 0 && !loaded) {
            loaded = true;
            impl.getInformationArticle(request);
        }
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("url", adapter.getItem(position).getRedirect_url());
                bundle.putInt("type", 2);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // E.g. page 1 becomes 2 and, with isRefresh false, the results are appended.
        request.page++;
        impl.getInformationArticle(request);
    }

    private void showEmpty() {
        if (adapter.getAllData() != null && adapter.getAllData().size() > 0) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void subscribeSelectViewPage(SelectNewsViewPage event) {
        // Loads only if this page's index was selected and it has not loaded since the last
        // explore refresh.
        if (event.position == position && !loaded) {
            loaded = true;
            isRefresh = true;
            request.page = 1;
            impl.getInformationArticle(request);
        }
    }

    @Subscribe
    public void subSetJingxuanDataEvent(SetJingxuanDataEvent event) {
        // Ignored before initData has built the adapter; otherwise the featured list replaces page
        // 0's rows.
        if (position == 0 && adapter != null) {
            loaded = true;
            isRefresh = true;
            // Reset so the next load-more asks for page 2 after the posted list.
            request.page = 1;
            adapter.clear();
            if (event.listBeans != null && event.listBeans.size() > 0) {
                adapter.addAll(event.listBeans);
            }
            showEmpty();
        }
    }

    @Subscribe
    public void subRefreshTansuoEvent(RefreshTansuoEvent event) {
        // The explore page was refreshed: other channels reload when next selected.
        if (position != 0) {
            loaded = false;
        }
    }

    @Override
    public void getNewsViewCallBack(GetNewsResponse response) {
        // Code 0 is success; an empty or missing list stops paging, e.g. a page 3 with no items
        // ends load-more.
        if (response.code == 0) {
            if (isRefresh) {
                adapter.clear();
            }
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.addAll(response.getData().getList());
            } else {
                adapter.stopMore();
            }
            showEmpty();
        } else {
            // A server error stops paging and shows its message; rows already shown stay.
            adapter.stopMore();
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getNewsViewError() {
        // A request error only stops the load-more footer; the list is left as it is.
        adapter.stopMore();
    }
}
