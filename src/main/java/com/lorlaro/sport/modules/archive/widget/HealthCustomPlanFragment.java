/*
 * Lists the student's custom health plan tasks with pull-to-refresh, and lets the user delete a
 * task, open its detail, or open a popup built from the last list response. Refreshes go through
 * GetCustomHealthPlanPresenter, whose callback replaces the adapter rows. Delete and start
 * requests arrive as Otto events and are completed in the matching callbacks, which read the
 * position saved when the request was sent. Plan and account changes only set flags, and the
 * reload happens later, in onResume or when the health tab is tapped.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.RoundRelativeLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.adapter.HealthCustomPlanAdapter;
import com.lorlaro.sport.modules.archive.baseview.GetCustomHealthPlanIView;
import com.lorlaro.sport.modules.archive.baseview.GetHealthPlanDetailView;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanBean;
import com.lorlaro.sport.modules.archive.event.DelPlanEvent;
import com.lorlaro.sport.modules.archive.event.FinishHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.PauseVideoEvent;
import com.lorlaro.sport.modules.archive.event.RefreshHealthPlanEvent;
import com.lorlaro.sport.modules.archive.event.StartPlanEvent;
import com.lorlaro.sport.modules.archive.presenter.GetCustomHealthPlanPresenter;
import com.lorlaro.sport.modules.archive.presenter.GetHealthPlanDetailPresenter;
import com.lorlaro.sport.modules.archive.vo.DelPlanTaskRequest;
import com.lorlaro.sport.modules.archive.vo.GetCustomHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailRequest;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.event.ChangeAccountSuccessEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class HealthCustomPlanFragment extends StuBaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetCustomHealthPlanIView, GetHealthPlanDetailView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.rl_show_pop)
    RoundRelativeLayout rl_show_pop;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.iv_rotate)
    ImageView iv_rotate;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    GetCustomHealthPlanPresenter getCustomHealthPlanPresenter;
    HealthCustomPlanAdapter healthPlanAdapter;
    /**
     * Set when the popup activity is opened, so that onResume turns the arrow icon back down on
     * return.
     */
    boolean show_pop = false;
    GetHealthPlanDetailPresenter detailPresenter;
    GetHealthPlanDetailRequest detailRequest;
    /**
     * Last list response with code 0; showPop does nothing until one has arrived.
     */
    GetCustomHealthPlanResponse response;
    int del_position;
    /**
     * Row index and parsed plan type saved by subStartPlanEvent for use in
     * getHealthPlanDetailCallback.
     */
    int click_position,cur_type;

    @Override
    public void initData() {
        detailPresenter = new GetHealthPlanDetailPresenter(this);
        detailRequest = new GetHealthPlanDetailRequest();
        getCustomHealthPlanPresenter = new GetCustomHealthPlanPresenter(this);
        healthPlanAdapter = new HealthCustomPlanAdapter(getContext());
    }

    /**
     * Deferred reload flags: the account flag is consumed when the health tab is tapped, the plan
     * flag in onResume; each is cleared before reloading, so one event triggers one reload.
     */
    boolean need_refresh_after_change_account = false, need_refresh_after_change_plan = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(healthPlanAdapter);

        CommonUtils.setTextColor("快去一键定制我的专属健康体质计划吧~", tv_empty, 2, 6, Color.parseColor("#0387FF"));
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        // The listener is attached first so that the initial load started here reaches onRefresh.
        recyclerView.startRefresh();
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the list closes swiped-open delete buttons; returning false
                // leaves the event to the list, so scrolling and item clicks still work.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    closeDel();
                }
                return false;
            }
        });
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDel();
            }
        });
        rl_show_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    /**
     * Open delete buttons are closed first; the whole list response is handed to
     * HealthRecyclePopActivity, and the arrow rotates up until onResume turns it back.
     */
    private void showPop() {
        closeDel();
        if (response != null) {
            show_pop = true;
            CommonUtils.rotateUpImageAnimation(iv_rotate);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", response);
            toActivity(HealthRecyclePopActivity.class, bundle);
            ((Activity) getContext()).overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
        }

    }

    private void closeDel() {
        // Every row's is_open flag is reset and the whole list is redrawn, even when no row was
        // open.
        if (healthPlanAdapter.getAllData() != null) {
            for (HealthCustomPlanBean bean : healthPlanAdapter.getAllData()) {
                bean.is_open = false;
            }
            healthPlanAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        getCustomHealthPlanPresenter.getCustomHealthPlanList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, finishing a plan elsewhere posts FinishHealthPlanEvent, which sets this
        // flag; returning to this screen then reloads the list once.
        if (need_refresh_after_change_plan) {
            need_refresh_after_change_plan = false;
            recyclerView.startRefresh();
        }
        if (show_pop) {
            show_pop = false;
            CommonUtils.rotateDownImageAnimation(iv_rotate);
        }
    }

    @Subscribe
    public void subRefreshHealthPlanEvent(RefreshHealthPlanEvent event) {
        need_refresh_after_change_plan = true;
    }

    @Subscribe
    public void subFinishHealthPlanEvent(FinishHealthPlanEvent event) {
        need_refresh_after_change_plan = true;
    }

    @Subscribe
    public void subChangeAccountEvent(ChangeAccountSuccessEvent event) {
        need_refresh_after_change_account = true;
    }

    @Subscribe
    public void subClickHomeButton(PauseVideoEvent event) {
        // Only a tap on the health tab runs the reload deferred by an account change; taps on
        // other tabs leave the flag set.
        if (event.position == RevisionMainActivity.TAB_HEALTH) {
            if (need_refresh_after_change_account) {
                need_refresh_after_change_account = false;
                recyclerView.startRefresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_custom_plan_fragment;
    }

    @Override
    public void getCustomHealthPlanCallBack(GetCustomHealthPlanResponse response) {
        // The refresh spinner is stopped on every callback, including null or failed responses,
        // which keep the old rows and the old stored response.
        recyclerView.setRefreshing(false);
        if (response != null) {
            if (response.code == 0) {
                this.response = response;
                healthPlanAdapter.clear();
                // A code-0 response without a task list leaves the list empty, because the adapter
                // was already cleared.
                if (response.getData().getTask_list() != null) {
                    healthPlanAdapter.addAll(response.getData().getTask_list());
                }
            }
        }
    }


    @Subscribe
    public void subDelPlanEvent(DelPlanEvent event) {
        // Events that arrive while isPause is set are dropped, so no delete request or progress
        // dialog is started.
        if (!isPause) {
            // Kept for delPlanTaskCallBack, which removes that row when the server reports success.
            del_position = event.position;
            showProgress();
            DelPlanTaskRequest delPlanTaskRequest = new DelPlanTaskRequest();
            // The request id is parsed from the row's string task_id through StringUtils.parseInt.
            delPlanTaskRequest.task_id = StringUtils.parseInt(healthPlanAdapter.getAllData().get(event.position).task_id);
            getCustomHealthPlanPresenter.delStudentHealthPlanTask(delPlanTaskRequest);
        }
    }

    @Subscribe
    public void subStartPlanEvent(StartPlanEvent event) {
        if (!isPause) {
            showProgress();
            click_position=event.position;
            cur_type=StringUtils.parseInt(healthPlanAdapter.getItem(event.position).type);
            HealthCustomPlanBean item = healthPlanAdapter.getItem(event.position);
            detailRequest.task_id = item.getTask_id();
            detailPresenter.getStudentHealthPlanDetail(detailRequest);
        }
    }

    @Override
    public void delPlanTaskCallBack(BaseResponse response) {
        hideProgress();
        // The row at the saved position is removed only when the server returns code 0; the
        // progress dialog is hidden either way.
        if (response != null && response.code == 0) {
            healthPlanAdapter.remove(del_position);
        }
    }


    @Override
    public void getHealthPlanDetailCallback(GetHealthPlanDetailResponse response) {
        hideProgress();
        if (response != null) {
            if (response.code == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("cur_type", cur_type);
                // The target text is read from the row at click_position when the detail arrives,
                // not when the tap happened.
                bundle.putString("target", healthPlanAdapter.getItem(click_position).getTarget());
                bundle.putSerializable("data", response);
                toActivity(CustomPlanListNewActivity.class, bundle);
            } else {
                showToast(response.msg);
            }
        }
    }

}
