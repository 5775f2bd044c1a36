/*
 * Lists the recovery-training video plans for one poor assessment result and loads them lazily.
 * The page at position 0 loads when its events are wired, and any other page loads the first time
 * a RefreshVideoFragmentEvent names its position. A refresh sends a request that carries the
 * record and disease ids to the presenter. The callback replaces the list contents or shows the
 * server message. Tapping a plan opens its video list. A RefreshVideoPlanListEvent updates
 * progress in place without a reload.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.AssessmentVideoListActivity;
import com.lorlaro.sport.modules.health.adapter.AssessmentVideoListAdapter;
import com.lorlaro.sport.modules.health.bean.AssessVideoListBean;
import com.lorlaro.sport.modules.health.bean.AssessmentBadResult;
import com.lorlaro.sport.modules.health.bean.VediosListBean;
import com.lorlaro.sport.modules.health.event.RefreshVideoFragmentEvent;
import com.lorlaro.sport.modules.health.event.RefreshVideoPlanListEvent;
import com.lorlaro.sport.modules.health.iview.GetVideoPlanView;
import com.lorlaro.sport.modules.health.presenter.GetVideoPlanPresenter;
import com.lorlaro.sport.modules.health.request.GetspineVideoPlanRequest;
import com.lorlaro.sport.modules.health.response.GetVideoPlanResponse;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

//康复训练
public class AssessmentVideoGudieFragment extends StuBaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetVideoPlanView {
    private int position;
    /**
     * Guards the automatic first load so that it starts at most once per fragment instance.
     */
    private boolean loaded = false;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private AssessmentVideoListAdapter adapter;
    private AssessmentBadResult assessmentBadResult;
    private GetVideoPlanPresenter impl;
    private GetspineVideoPlanRequest request;
    private int record_id;

    public static AssessmentVideoGudieFragment newInstance(int record_id, AssessmentBadResult assessmentBadResult, int position) {
        Bundle args = new Bundle();
        args.putInt("record_id", record_id);
        args.putSerializable("assessmentBadResult", assessmentBadResult);
        args.putInt("position", position);
        AssessmentVideoGudieFragment fragment = new AssessmentVideoGudieFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Subscribe
    public void subRefreshVideoFragmentEvent(RefreshVideoFragmentEvent event) {
        // Example: on the page at position 2, the first event carrying position 2 starts loading.
        // Position 0 never enters this branch because initEvent handles its load.
        if (!loaded && position != 0 && position == event.position) {
            loaded = true;
            recyclerView.startRefresh();
            return;
        }
        // On later events, a page that has already loaded but holds no plans switches to its empty
        // view.
        if (loaded && adapter != null && adapter.getAllData().size() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void initEvent() {

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("disease_id", StringUtils.parseInt(assessmentBadResult.id));
                bundle.putInt("plan_id", StringUtils.parseInt(adapter.getItem(position).id));
                bundle.putString("project_name", assessmentBadResult.name);
                bundle.putString("time", adapter.getItem(position).title);
                // The cast needs the plan's video list to be a Serializable list implementation,
                // or the bundle cannot carry it.
                bundle.putSerializable("video_list", (Serializable) adapter.getItem(position).vedios);
                toActivity(AssessmentVideoListActivity.class, bundle);
            }
        });
        recyclerView.setRefreshListener(this);
        // Only the first page starts loading immediately, and the flag stops the event handler
        // from starting a second load.
        if (position ==0 && !loaded) {
            loaded = true;
            recyclerView.startRefresh();
        }
    }

    @Override
    public void initData() {
        record_id = getArguments().getInt("record_id", 0);
        position = getArguments().getInt("position", 0);
        assessmentBadResult = (AssessmentBadResult) getArguments().getSerializable("assessmentBadResult");
        // The request is built once from the arguments, and record_id is sent as its string form.
        if (request == null) {
            request = new GetspineVideoPlanRequest();
            request.record_id = String.valueOf(record_id);
            request.disease_id = assessmentBadResult.id;
        }
        if (impl == null) {
            impl = new GetVideoPlanPresenter(this);
        }

        if (adapter == null) {
            adapter = new AssessmentVideoListAdapter(getContext());
        }
    }


    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_news;
    }

    @Override
    public void onRefresh() {
        // Runs whenever the list's refresh listener fires, and always reuses the same request
        // object.
        impl.spineHealthCheckingDiseasePlan(request);
    }

    @Override
    public void getVideoPlanCallback(GetVideoPlanResponse response) {
        // The spinner stops on both outcomes and also in the error callback below, so a failed
        // call never leaves it running.
        recyclerView.setRefreshing(false);
        // Code 0 means success, and the list is cleared before the new plans are added so that a
        // refresh replaces the old rows rather than appending to them.
        if (response.code == 0) {
            adapter.clear();
            adapter.addAll(response.data);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getVideoPlanError() {
        recyclerView.setRefreshing(false);
    }

    @Subscribe
    public void subRefreshVideoPlanListEvent(RefreshVideoPlanListEvent event) {
        // Applies only to the page whose disease id matches the event and only when it has rows.
        // Example: with plan_id 7 and plan_vedio_id 3, plan 7 gains one completed video and takes
        // the new completion time, and its video 3 gets is_complete set to 1.
        if (StringUtils.parseInt(assessmentBadResult.id) == event.disease_id && adapter != null) {
            if (adapter.getAllData().size() > 0) {
                for (AssessVideoListBean bean : adapter.getAllData()) {
                    if (bean.vedios != null && StringUtils.parseInt(bean.id) == event.plan_id) {
                        bean.complete_vedio_num++;
                        bean.complete_time = event.complete_time;
                        for (VediosListBean bean1 : bean.vedios) {
                            if (StringUtils.parseInt(bean1.id) == event.plan_vedio_id) {
                                bean1.is_complete = 1;
                                break;
                            }
                        }
                        // Stops at the first matching plan, so a duplicate plan id is updated
                        // once.
                        break;
                    }
                }
                // The whole list is redrawn even when no plan matched.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
