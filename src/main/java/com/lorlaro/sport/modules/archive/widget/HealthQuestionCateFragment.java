/*
 * Shows one category's health questions as a paged list and loads its first page only when it is
 * first needed. The category id comes from the "type" argument and goes out as the request's
 * cate_id. Each fetch goes through the presenter and comes back in getHealthQuestionListCallBack,
 * where isRefresh decides whether to replace the list or append to it. Page 0 takes its first data
 * from SetHQZuixinDataEvent. Every other page fetches once, the first time SelectHQViewPage names
 * its position.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.event.SelectHQViewPage;
import com.lorlaro.sport.event.SetHQZuixinDataEvent;
import com.lorlaro.sport.modules.archive.adapter.HealthQuestionAdapter;
import com.lorlaro.sport.modules.archive.baseview.HealthQuestionLitView;
import com.lorlaro.sport.modules.archive.beans.ChangeHQRecycleTopStatusEvent;
import com.lorlaro.sport.modules.archive.event.PublishHQSuccessEvent;
import com.lorlaro.sport.modules.archive.holders.HealthQuestionHolder;
import com.lorlaro.sport.modules.archive.presenter.GetHealthQuestionListImpl;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthQuestionListResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * Acts as its own load-more listener, its own list view callback and its own item click handler,
 * so it is wired to the adapter and the presenter as all three.
 */
public class HealthQuestionCateFragment extends StuBaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        HealthQuestionLitView , HealthQuestionHolder.OnItemClick{
    /**
     * Category id read from the arguments, sent as cate_id and compared with the cate_id of a
     * newly published question.
     */
    int type;
    /**
     * This page's index among its sibling pages. Index 0 is handled differently by the events
     * below.
     */
    private int position;
    /**
     * Stays false until this page has fetched or received its first data, so a repeated
     * SelectHQViewPage does not reload.
     */
    private boolean loaded = false;

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;

    private HealthQuestionAdapter adapter;
    private GetHealthQuestionListImpl impl;
    private GetHealthQuestionListRequest request;
    /**
     * True means the next successful response replaces the list. False means it is appended as a
     * further page.
     */
    boolean isRefresh = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_question_cate;
    }


    /**
     * Keeps the inflated view across calls. If the old view still has a parent, it is detached
     * first, because a view cannot be added to two parents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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

    /**
     * The arguments carry the category and the page index, and initData reads them back.
     */
    public static HealthQuestionCateFragment newInstance(int type,int position) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putInt("position",position);
        HealthQuestionCateFragment fragment = new HealthQuestionCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void initEvent() {
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true when the list can still scroll up, that is, when
                // it is not at the top. The event then reports false.
                if (recyclerView.canScrollVertically(-1)) {
                    Log.i(TAG, "direction -1: true");
                    sendEvent(new ChangeHQRecycleTopStatusEvent(false,type));
                } else {
                    Log.i(TAG, "direction -1: false");
                    sendEvent(new ChangeHQRecycleTopStatusEvent(true,type));
                }
            }
        });
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type",0);
        position = getArguments().getInt("position",0);
        if(request==null){
            request = new GetHealthQuestionListRequest();
        }
        if(impl==null){
            impl = new GetHealthQuestionListImpl(this);
        }
        // Every init starts again from page 1, and onLoadMore counts up from here.
        request.page=1;
        request.cate_id = String.valueOf(type);
        // Page 0 counts as loaded at once because its data arrives through SetHQZuixinDataEvent,
        // not through a selection fetch.
        if(position==0){
            loaded=true;
        }

        // initView passes this adapter to the list, so initData has to run first.
        if(adapter==null){
            adapter = new HealthQuestionAdapter(getLifecycleActivity(),this);
        }
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    public void onLoadMore() {
        // Going from page 1 to page 2 with isRefresh false makes the callback append rows instead
        // of clearing the list.
        isRefresh = false;
        request.page++;
        impl.getHealthQuestionList(request);
    }

    private void showEmpty(){
        // When the list has rows, the list is shown. When the data is null or has no rows, the
        // empty layout is shown in its place.
        if(adapter.getAllData()!=null&&adapter.getAllData().size()>0){
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void subscribeSelectViewPage(SelectHQViewPage event){
        if(event.position==position){
            // loaded is set before the request, so a second selection that arrives while the fetch
            // is running does not start another one.
            if(!loaded){
                loaded=true;
                showProgress();
                request.page=1;
                impl.getHealthQuestionList(request);

            }
        }
    }

    @Override
    public void itemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("qa_id",adapter.getItem(position).getId());
        toActivity(HealthQuestionDetailActivity.class,bundle);
    }

    @Subscribe
    public void subSetHQZuixinDataEvent(SetHQZuixinDataEvent event){
        // Resets paging so the next load more asks for page 2.
        isRefresh = true;
        request.page=1;
        if(position==0){
            loaded=true;
            if(adapter!=null){
                adapter.clear();

                if(event.listBeans!=null&&event.listBeans.size()>0){
                    adapter.addAll(event.listBeans);
                    showEmpty();
                }else{
                    showEmpty();
                }
            }
        }else{
            // Every other page is marked unloaded, so its next selection fetches page 1 again.
            loaded=false;
        }


    }

    @Override
    public void getHealthQuestionListCallBack(GetHealthQuestionListResponse response) {
        hideProgress();
        if(response.code==0){
            // On a refresh the old rows are dropped before the new page is added.
            if(isRefresh){
                adapter.clear();
            }
            if(response.getData()!=null&&response.getData().getList()!=null){
                adapter.addAll(response.getData().getList());
            }else{
                // A missing list during load more ends paging. A missing list during a refresh
                // only shows the empty state.
                if(!isRefresh){
                    adapter.stopMore();
                }
            }
            showEmpty();
        }else{
            // On a non-zero code the load-more footer stops and the server message is shown.
            adapter.stopMore();
            showErrorToast(response.msg);
        }


    }

    @Override
    public void getHealthQuestionListError() {
        hideProgress();
        adapter.stopMore();
    }

    @Subscribe
    public void subPublishHQSuccessEvent(PublishHQSuccessEvent event){
        // Page 0 refreshes after any publish. Another page refreshes only when the published
        // cate_id parses to its type; for example, "3" matches type 3.
        if(position==0||StringUtils.parseInt(event.cate_id)==type){
            isRefresh = true;
            request.page=1;
            impl.getHealthQuestionList(request);
        }
    }
}
