/*
 * Lists the comments on one training plan, with pull-to-refresh and paging through
 * PhysicalTrainCommentPresenter. The plan id comes from the response passed to newInstance, and
 * one shared request object carries the page number. Refresh resets it to 1 and clears the list on
 * success; load-more increments it and appends. Likes and new comments arrive as bus events, go
 * through the presenter, and their callbacks update the adapter or reload the list.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.event.PublishZoneEvent;
import com.lorlaro.sport.modules.health.adapter.PhysicalTrainCommentAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTrainCommentBean;
import com.lorlaro.sport.modules.health.event.PhysicalTrainSupportEvent;
import com.lorlaro.sport.modules.health.event.SendPhysicalTrainCommentEvent;
import com.lorlaro.sport.modules.health.iview.GetPhysicalTrainCommentView;
import com.lorlaro.sport.modules.health.presenter.PhysicalTrainCommentPresenter;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainCommentRequest;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLikeRequest;
import com.lorlaro.sport.modules.health.request.PostPhysicalTrainCommentRequest;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainCommentResponse;
import com.lorlaro.sport.modules.health.response.GetPhysicalTrainInfoResponse;
import com.lorlaro.sport.modules.health.response.PhysicalLikeResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class PhysicalTrainCommentListFragment extends StuBaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, GetPhysicalTrainCommentView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    PhysicalTrainCommentAdapter healthPlanAdapter;
    PhysicalTrainCommentPresenter presenter;
    GetPhysicalTrainInfoResponse response;
    /**
     * Parsed from the info id of the argument response; every request here uses it.
     */
    int train_plan_id = 0;
    GetPhysicalTrainCommentRequest request;
    /**
     * Chooses between clearing and appending on success, and whether a failed load rolls the page
     * back.
     */
    boolean is_refresh = false;
    /**
     * Item whose like is pending. If a second like event comes before the first callback, that
     * callback updates the later position.
     */
    int cur_support_position = 0;

    public static PhysicalTrainCommentListFragment newInstance(GetPhysicalTrainInfoResponse response){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",response);
        PhysicalTrainCommentListFragment fragment = new PhysicalTrainCommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        response = (GetPhysicalTrainInfoResponse) getArguments().getSerializable("data");
        train_plan_id = StringUtils.parseInt(response.getData().getInfo().getId());
        presenter = new PhysicalTrainCommentPresenter(this);
        request = new GetPhysicalTrainCommentRequest(train_plan_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.physical_train_comment_list_fragment;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        healthPlanAdapter = new PhysicalTrainCommentAdapter(getContext());
        recyclerView.setAdapter(healthPlanAdapter);
        healthPlanAdapter.setMore(R.layout.view_more, this);
        healthPlanAdapter.setNoMore(R.layout.view_nomore);
        // Starts a refresh; a PublishZoneEvent and a successful comment post do the same.
        recyclerView.startRefresh();
    }

    @Subscribe
    public void subPublishZoneEvent(PublishZoneEvent event){
        recyclerView.startRefresh();
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        is_refresh = true;
        request.page = 1;
        presenter.healthTrainPlanCommentList(request);
    }

    @Override
    public void onLoadMore() {
        // Clearing is_refresh makes the result append and makes a failure roll back the page.
        is_refresh = false;
        // Pages advance one at a time from the last one loaded.
        request.page ++;
        presenter.healthTrainPlanCommentList(request);
    }

    @Override
    public void getPhysicalTrainCommentCallBack(GetPhysicalTrainCommentResponse response) {
        // A failed load-more rolls the page back and pauses loading. For example, if page 3 fails,
        // page drops to 2, so the next load-more asks for 3 again. A failed refresh leaves the
        // list and page as they were. A success with a null list adds nothing and keeps the page.
        if(response!=null){
            if(response.code==0){
                if(response.getData().getList()!=null){
                    if(is_refresh){
                        healthPlanAdapter.clear();
                    }
                    healthPlanAdapter.addAll(response.getData().getList());
                }
            }else if(!is_refresh){
                request.page --;
                healthPlanAdapter.pauseMore();
            }
        }else if(!is_refresh){
            request.page --;
            healthPlanAdapter.pauseMore();
        }
    }

    @Override
    public void setLikeCallBack(PhysicalLikeResponse response) {
        hideProgress();
        if(response!=null){
            if(response.code==0){
                // Type 1 marks the comment liked and adds one to its count, e.g. "7" becomes "8";
                // any other type unmarks it and subtracts one. A non-zero code changes nothing.
                if(StringUtils.parseInt(response.getData().getType())==1){
                    healthPlanAdapter.getItem(cur_support_position).setIs_likes("1");
                    int num = StringUtils.parseInt(healthPlanAdapter.getItem(cur_support_position).getLikes_num())+1;
                    healthPlanAdapter.getItem(cur_support_position).setLikes_num(String.valueOf(num));
                }else{
                    healthPlanAdapter.getItem(cur_support_position).setIs_likes("0");
                    int num = StringUtils.parseInt(healthPlanAdapter.getItem(cur_support_position).getLikes_num())-1;
                    healthPlanAdapter.getItem(cur_support_position).setLikes_num(String.valueOf(num));
                }
                healthPlanAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void postCommentCallBack(BaseResponse response) {
        hideProgress();
        if(response!=null){
            if(response.code==0){
                // A successful post reloads from the first page.
                recyclerView.startRefresh();
            }else{
                showToast(response.msg);
            }
        }
    }

    @Subscribe
    public void subPhysicalTrainSupportEvent(PhysicalTrainSupportEvent event){
        showProgress();
        cur_support_position = event.position;
        // The item is looked up by the position carried in the event.
        PhysicalTrainCommentBean item = healthPlanAdapter.getItem(event.position);
        GetPhysicalTrainLikeRequest request = new GetPhysicalTrainLikeRequest(train_plan_id,StringUtils.parseInt(item.getId()));
        presenter.likesHealthTrainPlanComment(request);
    }

    @Subscribe
    public void subSendPhysicalTrainCommentEvent(SendPhysicalTrainCommentEvent event){
        showProgress();
        // The content and niming flag from the event are sent as they are.
        PostPhysicalTrainCommentRequest request = new PostPhysicalTrainCommentRequest(train_plan_id,event.content,event.niming);
        presenter.commentHealthTrainPlan(request);
    }
}
