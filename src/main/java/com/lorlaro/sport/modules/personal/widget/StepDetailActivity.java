/*
 * Shows a detail page for today's steps: an arc against the target, calories, distance, the user's
 * name and photo, and a ranking list loaded from the server. initEvent starts a refresh 500 ms
 * after setup. That refresh sends CURRENT_STEP with a seconds timestamp through the presenter.
 * getStepDetailCallBack then fills the ranking, percentage, fat and rank labels and keeps the
 * response for the 30-day screen. Otto events update CURRENT_STEP or the target between refreshes.
 * The refresh reads CURRENT_STEP as set in initView and the request built in initPresenter.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.stepCount.StepArcView;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.event.RefreshStepEvent;
import com.lorlaro.sport.event.SetStepTargetEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.personal.adapter.StepPaihangAdapter;
import com.lorlaro.sport.modules.personal.presenter.GetStepDetailPresenterImpl;
import com.lorlaro.sport.modules.personal.view.GetStepDetailView;
import com.lorlaro.sport.modules.personal.vo.request.GetStepDetailRequest;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.RunUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StepDetailActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, GetStepDetailView {

    @BindView(R.id.tv_more_user)
    TextView tv_more_user;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.step_view)
    StepArcView step_view;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.tv_target)
    TextView tv_target;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_zhifang)
    TextView tv_zhifang;


    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_my_step)
    TextView tv_my_step;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.view_status1)
    View view_status1;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.iv_30_day)
    ImageView iv_30_day;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;

    @BindView(R.id.rl_status)
    RelativeLayout rl_status;

    /**
     * Last server reply, kept even when its code is not 0; it stays null until the first reply, so
     * the 30-day button does nothing before then.
     */
    GetStepDetailResponse response;

    @BindView(R.id.list_step)
    MyListView list_step;


    StepPaihangAdapter adapter;

    /**
     * Same list instance handed to the adapter in initData; each successful reply refills it.
     */
    List<GetStepDetailResponse.DataBean.RankDataBean> stepPaihangBeans;
    GetStepDetailPresenterImpl getStepDetailPresenter;


    GetStepDetailRequest request;


    @Override
    protected void initEvent() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setOnScrollChangeListener exists only from API 23, so on older devices rl_status
            // stays at the alpha 0 set in initView. For example, scrollY 128 gives alpha 0.5, and
            // 256 gives 1.
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fade in the status bar as the content scrolls
                    rl_status.setAlpha((float) scrollY / 256);
                }
            });
        }


        iv_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until a reply has arrived; the whole response is passed under the
                // key "data".
                if (response != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", response);
                    toActivity(Step30DetailActivity.class, bundle);
                }
            }
        });

        tv_target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StepSettingActivity.class);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        swipe_layout.setDelegate(this);


        // After 500 ms the layout shows its spinner and calls onBGARefreshLayoutBeginRefreshing,
        // which sends the first request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.beginRefreshing();
            }
        }, 500);


    }

    @Override
    protected void initData() {
        super.initData();
        stepPaihangBeans = new ArrayList<>();
        adapter = new StepPaihangAdapter(stepPaihangBeans, this);


    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_step);

    }


    @Override
    public void initPresenter() {
        getStepDetailPresenter = new GetStepDetailPresenterImpl(this);
        request = new GetStepDetailRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // From API 18 both spacer views are sized to the status-bar height from DisplayUtil; below
        // that they keep their layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {


            view_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);

        }

        rl_status.setAlpha(0f);


        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));


        CommonUtils.load_head(this, AppContext.getInstance().getLoginInfoFromDb().head_img, image_head);


        list_step.setAdapter(adapter);


        tv_name.setText(AppContext.getInstance().getLoginInfoFromDb().name);


        // Read once here; later counts only arrive through RefreshStepEvent.
        CURRENT_STEP = CommonUtils.getTodayStep();


        step_view.setCurrentCount(AppContext.getInstance().getLoginInfoFromDb().moving_target, CURRENT_STEP);
        tv_cal.setText(RunUtils.getKCalorieByStep(CURRENT_STEP) + "KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(CURRENT_STEP) + "km");
        tv_my_step.setText(CURRENT_STEP+"步");


        int curstep = AppContext.getInstance().getLoginInfoFromDb().moving_target;
        SpannableString sc = new SpannableString(curstep+"步");
        // Underlines only the digits. For a target of 8000 the text is "8000步", and the span
        // covers indices 0 to 4, leaving the last character plain.
        sc.setSpan(new UnderlineSpan(), 0, String.valueOf(curstep).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_target.setText(sc);

    }


    int CURRENT_STEP;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {


        // tv_my_step is only rewritten here and in initView, so a count from RefreshStepEvent
        // reaches this label on the next refresh.
        tv_my_step.setText(CURRENT_STEP+"步");
        request.steps = CURRENT_STEP;
        request.time = (int) (System.currentTimeMillis() / 1000);
        getStepDetailPresenter.getStepDetail(request);


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }


    @Override
    public void getStepDetailCallBack(GetStepDetailResponse response) {
        endRefresh();

        // Stored before the code check, so the 30-day screen gets the latest reply even when it
        // reports an error.
        this.response = response;


        // A non-zero code shows the server's msg. Code 0 with null data changes nothing besides
        // closing the spinner.
        if (response.code == 0) {
            if (response.getData() != null) {
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                // status 1 marks the goal as done on the event. A positive add_jkd_num also shows
                // a toast with that amount before the event is sent.
                if (response.getData().status == 1) {
                    updataJkdEvent.is_set_step_done = true;
                }

                if (response.getData().add_jkd_num > 0) {
                    showToast("完成运动步数，获得+" + response.getData().add_jkd_num + "健康豆");
                }
                sendEvent(updataJkdEvent);

                tv_more_user.setText("超" + response.getData().getMore_than() + "%");


                tv_zhifang.setText("相当于燃烧了" + response.getData().getToday_zhifang() + "克脂肪");


                // A rank of 0 or below hides the label instead of showing it.
                if (response.getData().getMy_rank()>0){
                    tv_rank.setText("第" + response.getData().getMy_rank() + "名");
                    tv_rank.setVisibility(View.VISIBLE);
                }else{
                    tv_rank.setVisibility(View.GONE);
                }



                // Cleared first so a refresh replaces the old ranking; a null rank_data leaves the
                // list empty.
                stepPaihangBeans.clear();
                if (response.getData().getRank_data()!=null)
                stepPaihangBeans.addAll(response.getData().getRank_data());
                adapter.addAll(stepPaihangBeans);


            }


        } else {
            showToast(response.msg);
        }


    }

    @Override
    public void getStepDetailError() {
        endRefresh();

    }


    public void endRefresh() {
        // Closes the spinner 500 ms after either callback, on the handler's looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.endRefreshing();
            }
        }, 500);

    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Subscribe
    public void subRefreshView(RefreshStepEvent event){

        // Stored so the next refresh and any target change use this count; the arc's target is
        // re-read from the stored login info.
        CURRENT_STEP = event.step;

        tv_cal.setText(RunUtils.getKCalorieByStep(event.step) + "KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(event.step) + "km");
        step_view.setCurrentCount(AppContext.getInstance().getLoginInfoFromDb().moving_target, event.step);
    }

    @Subscribe
    public void subSetStepTargetEvent(SetStepTargetEvent event){
        // The new target comes from the event. The arc is redrawn with it against CURRENT_STEP,
        // and the label gets the same underlined form as in initView.
        int curstep = event.step;
        SpannableString sc = new SpannableString(curstep+"步");
        sc.setSpan(new UnderlineSpan(), 0, String.valueOf(curstep).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_target.setText(sc);
        step_view.setCurrentCount(curstep, CURRENT_STEP);
    }


}
