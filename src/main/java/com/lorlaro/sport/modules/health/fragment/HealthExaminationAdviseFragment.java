/*
 * Lists health-examination advice for one record and, on the first load, scrolls to the entry
 * whose project name the caller passed in. newInstance stores the record id and project name as
 * arguments, and initData turns them into a request and a presenter. onRefresh, the refresh
 * listener set in initEvent, sends the request, and the presenter answers through
 * getHealthAdviceCallBack or getHealthAdviceError. A successful non-empty result replaces the
 * adapter contents with a header item plus the results and may start the two-step scroll run by
 * handler.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.health.adapter.HealthExaminationAdviseAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationAdviseBean;
import com.lorlaro.sport.modules.health.holder.HealthExaminationAdaviseHolder;
import com.lorlaro.sport.modules.health.iview.GetHealthAdviceView;
import com.lorlaro.sport.modules.health.presenter.GetHealthAdviceListPresenter;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthExaminationAdviseFragment extends StuBaseFragment implements GetHealthAdviceView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    HealthExaminationAdviseAdapter adviseAdapter;
    List<HealthExaminationAdviseBean> adviseBeanList;
    LinearLayoutManager linearLayoutManager;
    GetHealthAdviceListPresenter presenter;
    GetHealthAdviseRequest request;
    int record_id;
    String project_name;
    /**
     * Limits the scroll-to-project search to the first successful non-empty load, so later
     * refreshes do not move the list.
     */
    boolean isFirst = true;

    /**
     * Message 0 jumps to position so its row gets laid out, then queues message 1 for 500 ms
     * later. Message 1 finds that row among the visible children and smooth-scrolls by its title's
     * screen y minus 95dp and the status bar height. Example: a title at y 1200px, with 95dp as
     * 285px and a 72px status bar, gives a scroll of 843px. Neither step does anything unless
     * hasFind is set.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(hasFind){
                if(msg.what ==0){
                    recyclerview.scrollToPosition(position);
                    handler.sendEmptyMessageDelayed(1,500);
                }else if(msg.what ==1 ){
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The child index is position minus the first visible position; a row that is
                    // not attached returns early without scrolling.
                    if(position - firstPosition >=0){
                        View titleView = recyclerview.getmRecycler().getChildAt(position - firstPosition);
                        if(titleView == null){
                            return;
                        }
                        if(recyclerview.getmRecycler().getChildViewHolder(titleView) == null){
                            return;
                        }
                        HealthExaminationAdaviseHolder item = (HealthExaminationAdaviseHolder) recyclerview.getmRecycler().getChildViewHolder(titleView);
                        int[] location = new int[2];
                        item.project_name.getLocationOnScreen(location);
                        int scrollDis = location[1]- DisplayUtil.dp2px(getContext(),95)- DisplayUtil.getStatusHeight(getLifecycleActivity()) ;
                        recyclerview.getmRecycler().smoothScrollBy(0,scrollDis );
                    }
                }
            }
        }
    };
    /**
     * Adapter index of the matched item, counted in getHealthAdviceCallBack. The header at index 0
     * is included in the count, so the value lines up with the adapter.
     */
    int position = 0;
    boolean hasFind = false;
    public static HealthExaminationAdviseFragment newInstance(int position, int record_id,String project_name) {
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", position);
        bundle1.putInt("record_id",record_id);
        bundle1.putString("project_name", project_name);
        HealthExaminationAdviseFragment fragment = new HealthExaminationAdviseFragment();
        fragment.setArguments(bundle1);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_advise;
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
    }

    @Override
    public void initData() {
        adviseAdapter = new HealthExaminationAdviseAdapter(getContext());
        adviseBeanList = new ArrayList<>();
        // Reading these assumes the arguments were set by newInstance.
        record_id = getArguments().getInt("record_id");
        project_name = getArguments().getString("project_name");
        presenter = new GetHealthAdviceListPresenter(this);
        request = new GetHealthAdviseRequest();
        request.record_id = record_id;
    }

    @Override
    public void initView() {

        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adviseAdapter);
        recyclerview.startRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending scroll messages so they cannot touch the recycler view after the fragment
        // is destroyed.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

    @Override
    public void getHealthAdviceCallBack(List<HealthExaminationAdviseBean> calendarPairList, int errNo, String err) {
        recyclerview.setRefreshing(false);
        if(errNo == 0){
            if(calendarPairList.size()>0){
                adviseAdapter.clear();
                // The header bean is inserted at index 0 of the presenter's own list before that
                // list is added to the adapter.
                HealthExaminationAdviseBean bean = new HealthExaminationAdviseBean(1);
                calendarPairList.add(0,bean);
                adviseAdapter.addAll(calendarPairList);
                if(isFirst && !StringUtils.isEmpty(project_name)){
                    isFirst = false;
                    // position rises by one for each item before the match. Example: header, A, B,
                    // then the named project gives position 3. With no match, position ends at the
                    // list size and hasFind stays false, so the message sent below is ignored.
                    for(HealthExaminationAdviseBean healthExaminationAdviseBean:calendarPairList ){
                        if(!StringUtils.isEmpty(healthExaminationAdviseBean.project_name) && healthExaminationAdviseBean.project_name.equals(project_name)){
                            hasFind= true;
                            break;
                        }
                        position ++;
                    }
                    handler.sendEmptyMessage(0);
                }

            }else{
                recyclerview.showEmpty();
            }
        }else{
            showErrorToast(err);
        }
    }

    @Override
    public void getHealthAdviceError() {
        recyclerview.setRefreshing(false);
        showToast(getString(R.string.net_error));
    }



    @Override
    public void onRefresh() {
        presenter.getHealthInfo(request);
    }
}
