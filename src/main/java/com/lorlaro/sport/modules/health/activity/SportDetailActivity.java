/*
 * Shows the logged-in user's exercise data for today, a weekly bar chart and a ranking list, all
 * taken from one presenter request whose do_type is "run". initData builds the list and adapter,
 * initPresenter builds the presenter and request, and initView sizes the header, attaches the
 * adapter and sends the first request. The presenter answers through healthPlanDetailCallBack or
 * healthPlanDetailError, and both call endRefresh to hide the progress indicator and close the
 * pull-to-refresh header. A pull gesture re-sends the same request object. Scrolling the page
 * fades in the top bar, and pull-to-refresh is enabled only while the page is scrolled to the top.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.modules.health.bean.SportPaiHangBean;
import com.lorlaro.sport.modules.health.iview.HealthPlanDetailView;
import com.lorlaro.sport.modules.health.presenter.HealthPlanDetailPresenter;
import com.lorlaro.sport.modules.health.request.HealthPlanDetailRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanDetailResponse;
import com.lorlaro.sport.modules.health.weight.WeekSportChartView;
import com.lorlaro.sport.modules.personal.adapter.SportPaiHangAdapter;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SportDetailActivity extends StuBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, HealthPlanDetailView {
    /**
     * Created in initPresenter with this activity as its view; initView and each pull-to-refresh
     * call healthPlanProjectIndex on it.
     */
    HealthPlanDetailPresenter detailPresenter;
    /**
     * A single request object, reused unchanged for the first load and for every refresh.
     */
    HealthPlanDetailRequest detailRequest;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.list_paihang)
    MyListView list_paihang;
    @BindView(R.id.rl_top_bg)
    RelativeLayout rl_top_bg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Draws list_paihang from sportPaiHangBeanList; the callback refills that list in place and
     * then notifies the adapter.
     */
    SportPaiHangAdapter sportPaiHangAdapter;
    List<SportPaiHangBean> sportPaiHangBeanList;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_duration_in_result)
    TextView tv_duration_in_result;
    @BindView(R.id.tv_kaluli)
    TextView tv_kaluli;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.tv_peisu_in_result)
    TextView tv_peisu_in_result;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_step_in_result)
    TextView tv_step_in_result;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.v_status1)
    View v_status1;
    @BindView(R.id.week_chart)
    WeekSportChartView week_chart;
    /**
     * Used only by endRefresh to delay closing the refresh header.
     */
    Handler handler = new Handler();

    @Override
    protected void initEvent() {
        // View.setOnScrollChangeListener exists only from API 23. On older devices the top bar
        // keeps the zero alpha set in initView and never fades in.
        if (Build.VERSION.SDK_INT >= 23) {
            this.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View view, int i, int scrollY, int oldScrollX, int oldScrollY) {
                    // Fade in the top bar as the content scrolls up
                    float f = ((float) scrollY) / 256.0f;
                    SportDetailActivity.this.rl_top_bg.setAlpha(f);
                    SportDetailActivity.this.iv_back.setAlpha(f);
                    SportDetailActivity.this.title.setAlpha(f);
                }
            });
        }
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SportDetailActivity.this.finish();
            }
        });
        this.swipe_layout.setDelegate(this);
        ScrollView scrollView2 = this.scrollView;
        if (scrollView2 != null) {
            // Works on every API level, unlike the listener above, and keeps the pull-to-refresh
            // gesture from competing with the ScrollView.
            scrollView2.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                public void onScrollChanged() {
                    if (SportDetailActivity.this.swipe_layout != null) {
                        // The refresh layout is enabled only at scrollY 0, so a downward drag
                        // mid-page scrolls the content instead of starting a refresh.
                        SportDetailActivity.this.swipe_layout.setEnabled(SportDetailActivity.this.scrollView.getScrollY() == 0);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and adapter must exist before initView, which attaches the adapter to
        // list_paihang.
        this.sportPaiHangBeanList = new ArrayList();
        this.sportPaiHangAdapter = new SportPaiHangAdapter(this.sportPaiHangBeanList, this, 0);
    }

    protected void initContentView() {
        setContentView(R.layout.activity_sport_detail);
    }

    public void initPresenter() {
        // initView calls healthPlanProjectIndex with the presenter and the request, so both must
        // be built before initView runs.
        this.detailPresenter = new HealthPlanDetailPresenter(this);
        this.detailRequest = new HealthPlanDetailRequest();
        this.detailRequest.do_type = "run";
    }

    @Override
    protected void initView() {
        super.initView();
        // From API 18 each status spacer is made as tall as the status bar, and the top bar gets
        // the status bar height plus 40dp. Below API 18 both spacers are hidden and the top bar
        // keeps its layout height.
        if (Build.VERSION.SDK_INT >= 18) {
            this.v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            this.v_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            this.rl_top_bg.getLayoutParams().height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dp2px(this, 40.0f);
        } else {
            this.v_status.setVisibility(View.GONE);
            this.v_status1.setVisibility(View.GONE);
        }
        // Starts the top bar fully transparent to match the scroll listener's value at scrollY 0.
        this.rl_top_bg.setAlpha(0.0f);
        this.iv_back.setAlpha(0.0f);
        this.title.setAlpha(0.0f);
        this.swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        this.list_paihang.setAdapter(this.sportPaiHangAdapter);
        // The avatar and name come from the stored login info, not from the presenter response.
        CommonUtils.load_head(this, AppContext.getInstance().getLoginInfoFromDb().head_img, this.iv_head);
        this.tv_name.setText(AppContext.getInstance().getLoginInfoFromDb().name);
        // The progress indicator shown here is hidden by endRefresh, which both the success and
        // the error callback call.
        showProgress();
        this.detailPresenter.healthPlanProjectIndex(this.detailRequest);
    }

    /**
     * A pull gesture re-sends the same request, and the answer arrives through the same callbacks
     * as the first load.
     */
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bGARefreshLayout) {
        this.detailPresenter.healthPlanProjectIndex(this.detailRequest);
    }

    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bGARefreshLayout) {
        // Returning false means the layout never enters a load-more state.
        return false;
    }

    /**
     * Hides the progress indicator at once but ends the refresh animation 300 ms later. If the
     * bound field has already been cleared, the Runnable looks the layout up by id instead.
     */
    private void endRefresh() {
        hideProgress();
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (SportDetailActivity.this.swipe_layout != null) {
                    SportDetailActivity.this.swipe_layout.endRefreshing();
                } else {
                    ((BGARefreshLayout) SportDetailActivity.this.findViewById(R.id.swipe_layout)).endRefreshing();
                }
            }
        }, 300);
    }

    /**
     * On code 0 this fills every stats view, the chart and the ranking list. Any other code shows
     * the response's msg as a toast and leaves the views as they were.
     */
    public void healthPlanDetailCallBack(HealthPlanDetailResponse healthPlanDetailResponse) {
        String str;
        endRefresh();
        if (healthPlanDetailResponse.code == 0) {
            // A distance of exactly 0.0 is shown as "0" rather than "0.0", which String.valueOf
            // would give; any other value is shown as String.valueOf prints it.
            if (healthPlanDetailResponse.getData().getToday_data().getDistance() == 0.0) {
                TextView textView = this.tv_km;
                textView.setText("0");
            } else {
                TextView textView2 = this.tv_km;
                textView2.setText(String.valueOf(healthPlanDetailResponse.getData().getToday_data().getDistance()));
            }
            TextView textView3 = this.tv_step_in_result;
            textView3.setText(String.valueOf(healthPlanDetailResponse.getData().getToday_data().getSteps()));
            // Pace is a decimal number split into whole units and a fraction, and the fraction is
            // turned into sixtieths, truncated. For 6.125 this gives 6 and 0.125 × 60 = 7.5, which
            // truncates to 7, shown as 6'07''.
            int pace = (int) healthPlanDetailResponse.getData().getToday_data().getPace();
            int i = (int) ((healthPlanDetailResponse.getData().getToday_data().getPace() - ((double) pace)) * 60.0d);
            // Below 10 a leading zero is inserted so the second part is always two digits.
            if (i < 10) {
                str = pace + "'0" + i + "''";
            } else {
                str = pace + "'" + i + "''";
            }
            this.tv_peisu_in_result.setText(str);
            this.tv_duration_in_result.setText(CommonUtils.formatTimeS(healthPlanDetailResponse.getData().getToday_data().getUse_time()));
            // Calories use the same zero rule as distance: "0" instead of "0.0".
            if (healthPlanDetailResponse.getData().getToday_data().getCalorie() == 0.0) {
                TextView textView4 = this.tv_kaluli;
                textView4.setText("0");
            } else {
                TextView textView5 = this.tv_kaluli;
                textView5.setText(String.valueOf(healthPlanDetailResponse.getData().getToday_data().getCalorie()));
            }
            // The label spans the dates of the first and seventh entries, so a non-null bar list
            // must hold at least seven entries.
            if (healthPlanDetailResponse.getData().getBar_list() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(healthPlanDetailResponse.getData().getBar_list().get(0).date);
                sb.append("-");
                sb.append(healthPlanDetailResponse.getData().getBar_list().get(6).date);
                this.week_chart.setWeekSportChartBeanList(healthPlanDetailResponse.getData().getBar_list(), sb.toString());
            }
            // Builds the score text. For a distance of 3.2 this gives "3.2 km", and a distance of
            // exactly 0.0 gives "0 km".
            String str2 = healthPlanDetailResponse.getData().getToday_data().getDistance() == 0.0 ? "0 km" : healthPlanDetailResponse.getData().getToday_data().getDistance() + " km";
            // The range from length − 2 to length covers the trailing "km". For "3.2 km" (length
            // 6) that is 4 to 6, passed with size 14 and a grey colour.
            CommonUtils.setTextColorAndSize(str2, this.tv_score, str2.length() - 2, str2.length(), 14, Color.parseColor("#FF8E8E8E"));
            TextView textView6 = this.tv_paiming;
            // Formats the rank as 第N名; the text is set even when the rank is 0 and the view is
            // hidden just below.
            textView6.setText("第" + healthPlanDetailResponse.getData().getToday_data().getRank() + "名");
            // A rank of 0 hides the rank text; the score view is made visible in both branches.
            if (healthPlanDetailResponse.getData().getToday_data().getRank() == 0) {
                this.tv_paiming.setVisibility(View.GONE);
                this.tv_score.setVisibility(View.VISIBLE);
            } else {
                this.tv_paiming.setVisibility(View.VISIBLE);
                this.tv_score.setVisibility(View.VISIBLE);
            }
            // The list is cleared first so a refresh replaces the ranking instead of appending to
            // it. A null rank list leaves the list empty.
            this.sportPaiHangBeanList.clear();
            if (healthPlanDetailResponse.getData().getRank_list() != null) {
                this.sportPaiHangBeanList.addAll(healthPlanDetailResponse.getData().getRank_list());
                this.sportPaiHangAdapter.notifyDataSetChanged();
                return;
            }
            this.sportPaiHangAdapter.notifyDataSetChanged();
            return;
        }
        showToast(healthPlanDetailResponse.msg);
    }

    /**
     * On failure only the progress indicator and the refresh header are closed, and the views keep
     * what they last showed.
     */
    public void healthPlanDetailError() {
        endRefresh();
    }
}
