/*
 * Shows today's step count against a daily target on an arc view, a bar graph, and calorie and
 * distance labels, and reports the count to the server. setData reads the count from CommonUtils,
 * redraws through refreshChartView, and passes the count and a seconds timestamp to the presenter.
 * The presenter's callbacks close the pull-to-refresh spinner half a second later. Otto events
 * push a new step count or target into the shared curStep and targetStep fields. setData fills the
 * request object built in initPresenter, so initPresenter has to run before it.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.StepArcView;
import com.lorlaro.sport.common.views.StepBarGraphView;
import com.lorlaro.sport.event.RefreshStepEvent;
import com.lorlaro.sport.event.SetStepTargetEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.archive.baseview.SetStepDataView;
import com.lorlaro.sport.modules.archive.presenter.SetStepDataPresenterImpl;
import com.lorlaro.sport.modules.archive.vo.GetJkdNumResponse;
import com.lorlaro.sport.modules.archive.vo.SetStepDataRequest;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.RunUtils;
import com.squareup.otto.Subscribe;

public class StepActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, SetStepDataView {




    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.tv_step_detail)
    TextView tv_step_detail;
    @BindView(R.id.step_view)
    StepArcView step_view;
    @BindView(R.id.step_bar_view)
    StepBarGraphView step_bar_view;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;




    private SetStepDataPresenterImpl setStepDataPresenter;
    private SetStepDataRequest setStepDataRequest;



    /**
     * Last drawn step count, never negative once refreshChartView has stored it; reused when only
     * the target changes.
     */
    int curStep;








    /**
     * Default used until initData replaces it with moving_target from the stored login info.
     */
    int targetStep=8000;
    @Override
    protected void initEvent() {


        swipe_layout.setDelegate(this);

        tv_step_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StepDetailActivity.class);
            }
        });


        step_view.setClickStepPlanListener(new StepArcView.ClickStepPlanListener() {
            @Override
            public void clickStepPlan() {
                toActivity(StepSettingActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        targetStep = AppContext.getInstance().getLoginInfoFromDb().moving_target;


    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_step);

    }

    @Override
    public void initPresenter() {
        setStepDataPresenter = new SetStepDataPresenterImpl(this);
        setStepDataRequest = new SetStepDataRequest();

    }

    @Override
    protected void initView() {
        super.initView();



        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));


        // Runs the first load straight away, so the presenter and request from initPresenter must
        // already exist.
        setData();



    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull gesture re-reads the count and re-sends it; setStepDataCallBack or
        // setStepDataError then closes the spinner.
        setData();

    }

    private void setData(){
        curStep = CommonUtils.getTodayStep();
        refreshChartView(curStep);
        step_bar_view.refreshView();
        tv_cal.setText(RunUtils.getKCalorieByStep(curStep)+"KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(curStep)+"Km");




        setStepDataRequest.steps = curStep;
        // Milliseconds divided by 1000 give whole seconds, so 1,234,567 ms becomes 1234; the
        // result is cast to int.
        setStepDataRequest.time = (int) (System.currentTimeMillis()/1000);
        setStepDataPresenter.setStepData(setStepDataRequest);


    }

    public void refreshChartView(int step) {



        // Negative counts are drawn as 0, and the clamped value is what curStep keeps.
        if (step<0)
            step=0;
        curStep = step;
        // step_view is null before binding and after unbind, so a late event skips drawing but
        // still updates curStep.
        if (step_view ==null)
            return;
        step_view.setCurrentCount(targetStep,step);

        step_bar_view.refreshViewByHour();

        tv_cal.setText(RunUtils.getKCalorieByStep(step)+"KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(step)+"Km");


    }


    /**
     * Only the target changes here, so the arc is redrawn against the count already held in
     * curStep.
     */
    @Subscribe  public void subSetStepTargetEvent(SetStepTargetEvent event){
        targetStep = event.step;
        if (step_view ==null)
            return;
        step_view.setCurrentCount(targetStep,curStep);
    }

    @Subscribe  public void subRefreshView(RefreshStepEvent event){
        refreshChartView(event.step);
    }




    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; this screen only uses pull-down refresh.
        return false;
    }


    @Override
    public void setStepDataCallBack(GetJkdNumResponse response) {
        endRefresh();
        // Only code 0 is handled, and other codes just close the spinner. status 1 marks the goal
        // as done on the event, and a positive add_jkd_num also shows a toast with that amount
        // before the event is sent.
        if (response.code==0){
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().getJkd_num());
            if (response.getData().getStatus()==1){
                updataJkdEvent.is_set_step_done = true;
            }
            if (response.getData().add_jkd_num>0){
                showToast("完成运动步数，获得健康豆+"+response.getData().add_jkd_num);

            }
            sendEvent(updataJkdEvent);
        }
        }

    @Override
    public void setStepDataError() {
        endRefresh();


    }



    public void  endRefresh(){
        // Delays closing by 500 ms on the handler's looper; the null check skips it if the views
        // were unbound in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipe_layout !=null)
                    swipe_layout.endRefreshing();
            }
        },500);

    }

    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * activity; handleMessage adds nothing beyond the default.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
