/*
 * Shows a blood-pressure report for one device: it reads device_id from the launching intent,
 * fetches an IotCheckReportBean through DeviceHttp and fills text fields, a two-series chart and a
 * legend from it. initRequest is the single fetch path, reached from initView, the retry text,
 * pull-to-refresh and DeviceBmiScaleEvent. Its callbacks switch between the loading, error and
 * content panels and hand the bean to updateView. A separate path starts when the tip text is
 * tapped: GetBaikePresenterImp fetches an article list, and a successful response opens
 * HealthBaikeListActivity. The scroll view and the refresh layout share state, since refresh is
 * allowed only while the content sits at the top.
 */
package com.lorlaro.sport.modules.monitor.bloodpressure;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.view.BloodPressureReportChart;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.adapter.ChartLegendAdapter;
import com.lorlaro.sport.common.views.decoration.SpacingItemDecoration;
import com.lorlaro.sport.db.bean.ChartLabelEntity;
import com.lorlaro.sport.db.bean.DeviceCharBean;
import com.lorlaro.sport.db.bean.DeviceDetailBean;
import com.lorlaro.sport.db.bean.IotCheckReportBean;
import com.lorlaro.sport.db.bean.SummaryBean;
import com.lorlaro.sport.event.DeviceBmiScaleEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BloodPressureActivity extends StuBaseActivity implements GetBaikeListView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.tv_info_tip)
    TextView tv_info_tip;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.cl_content)
    ScrollView cl_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.bloodpressure_chart)
    BloodPressureReportChart bloodpressure_chart;
    @BindView(R.id.iv_bloodpressure_nodata)
    ImageView iv_bloodpressure_nodata;
    @BindView(R.id.rl_bloodpressure_chart)
    RelativeLayout rl_bloodpressure_chart;
    @BindView(R.id.rv_legend)
    RecyclerView rv_legend;
    @BindView(R.id.tv_ssy_value)
    TextView tv_ssy_value;
    @BindView(R.id.tv_ssy_desc)
    TextView tv_ssy_desc;
    @BindView(R.id.tv_szy_value)
    TextView tv_szy_value;
    @BindView(R.id.tv_avg_ssy)
    TextView tv_avg_ssy;
    @BindView(R.id.tv_avg_szy)
    TextView tv_avg_szy;
    @BindView(R.id.tv_max_ssy)
    TextView tv_max_ssy;
    @BindView(R.id.tv_max_szy)
    TextView tv_max_szy;

    /**
     * Legend entries are built once in initView; their colours must match the series colours set
     * in updateView, or the legend swatches stop identifying the chart lines.
     */
    ChartLegendAdapter chartLegendAdapter;
    List<ChartLabelEntity> chartLabelList = new ArrayList<>();
    /**
     * Read from the intent extra "device_id" in initData, falling back to 0 when the extra is
     * absent. It is sent with every report request, so it must be set before initRequest runs.
     */
    long device_id;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_blood_pressure);
    }

    @Override
    public void initPresenter() {
        // The request is built once and reused for every tap on the tip, so each tap sends the
        // same is_remen and cate_id values.
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        getBaikeRequest.is_remen = 1;
        getBaikeRequest.cate_id = 39;
    }

    GetBaikePresenterImp getBaikePresenterImp;
    GetBaikeRequest getBaikeRequest;

    @Override
    protected void initData() {
        super.initData();
        device_id = getIntent().getLongExtra("device_id", 0);
    }

    @Override
    protected void initView() {
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);

        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));
        tv_info_tip.setText("小贴士：为了你的身体健康，建议健康人群每年测量1~2次，血压偏高者每月测量1~2次；\n");
        // The suffix is appended after setText so it follows the tip text; updateView rebuilds the
        // same pair because its setText replaces this text.
        tv_info_tip.append(ClickableSpanUtils.getSpannableStringByColor( "#446BEB", "更多健康知识，请前往 >"));
        // LinkMovementMethod lets the TextView pass taps on to spans inside its text.
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

        // The loading panel stays visible until one of initRequest's callbacks hides it.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);

        // A horizontal list keeps the two legend entries side by side, with 18dp of spacing added
        // through the decoration.
        rv_legend.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv_legend.addItemDecoration(new SpacingItemDecoration(0, DisplayUtil.dp2px(activity, 18), 0, 0));

        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#FFA334"), "收缩压"));
        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#44B4FE"), "舒张压"));
        chartLegendAdapter = new ChartLegendAdapter(activity, chartLabelList);
        rv_legend.setAdapter(chartLegendAdapter);

        // The first fetch starts as soon as the views are set up.
        initRequest();
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retry puts the panels back into the same loading state as initView before it
                // fetches again.
                ll_laoding.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                initRequest();
            }
        });
        tv_info_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The progress shown here is hidden in both getBaikeListCallBack and
                // getBaikeListError, so both outcomes of the request end it.
                showProgress();
                getBaikePresenterImp.getBaikeList(getBaikeRequest);
            }
        });
        swipe_layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                initRequest();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false turns down load-more, because the report is fetched as a whole
                // with no paging.
                return false;
            }
        });
        if (null != cl_content) {
            // A listener on the view tree sees every scroll of the content. Disabling swipe_layout
            // away from the top keeps a downward drag scrolling the content instead of starting a
            // refresh.
            cl_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    //只有滚动到顶部才能下拉刷新
                    if (null != swipe_layout) {
                        swipe_layout.setEnabled(cl_content.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * 请求数据
     */
    public void initRequest() {
        DeviceHttp.get().getIotBpCheckReport(device_id, new HttpCallBack<IotCheckReportBean>() {
            @Override
            public void onSuccess(IotCheckReportBean bean) {
                // endRefreshing runs in both callbacks, so the pull indicator stops whether the
                // fetch succeeds or fails.
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                // swipe_layout is made visible only on success; the failure path leaves its
                // visibility as it was and shows the error panel.
                swipe_layout.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                updateView(bean);
            }

            @Override
            public void onFailure(String msg) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 更新界面
     */
    private void updateView(IotCheckReportBean bean) {
        //更新最新测量时间
        tv_time.setText(bean.last_rt.create_time);
        //更新小贴士
        tv_info_tip.setText(bean.tips);
        // The setText above drops the earlier suffix, so the suffix is appended again to keep the
        // link text after the server tip.
        tv_info_tip.append(ClickableSpanUtils.getSpannableStringByColor( "#446BEB", "更多健康知识，请前往 >"));
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

        // Values are looked up by the string keys "385" and "386". When a key is missing, that
        // TextView keeps whatever text it held before.
        Map<String, DeviceDetailBean> map = bean.last_rt.init_result;
        //更新收缩压
        if (map.containsKey("385")) {
            DeviceDetailBean detailBean = map.get("385");
            tv_ssy_value.setText(detailBean.getInit_result());
            // The unit is appended after the number as a span sized 12.
            tv_ssy_value.append(ClickableSpanUtils.getSpannableStringBySize(activity,12," mmHg"));
        }
        //更新舒张压
        if (map.containsKey("386")) {
            DeviceDetailBean detailBean = map.get("386");
            tv_szy_value.setText(detailBean.getInit_result());
            tv_szy_value.append(ClickableSpanUtils.getSpannableStringBySize(activity,12," mmHg"));
        }
        tv_ssy_desc.setText("(" + bean.last_xy_desc + ")");

        //更新平均值和最大值
        tv_avg_ssy.setText(bean.ssy_avg);
        tv_avg_szy.setText(bean.szy_avg);
        tv_max_ssy.setText(bean.max_ssy);
        tv_max_szy.setText(bean.max_szy);

        //处理图表数据
        List<SummaryBean> pressureList = bean.summary.get("XY");
        // Null and empty both count as no data, and the placeholder image replaces the chart
        // container. Both branches set both visibilities, so a later refresh that has data brings
        // the chart back.
        if (pressureList != null && pressureList.size() > 0) {
            iv_bloodpressure_nodata.setVisibility(View.GONE);
            rl_bloodpressure_chart.setVisibility(View.VISIBLE);
            bloodpressure_chart.setShowBar(true);

            // Both series are built from the same list in the same order, so the i-th points of
            // dataHistory and dataHistory2 share one time and one axis label.
            List<DeviceCharBean> dataHistory = new ArrayList<>();
            for (SummaryBean summaryBean : pressureList) {
                // Each point holds the parsed getSsy value, the full time, an axis label made by
                // dropping the first five characters of the time, a label text and the series
                // colour. substring(5) needs the time to be at least five characters long.
                dataHistory.add(new DeviceCharBean(StringUtils.parseFloat(summaryBean.getSsy()), summaryBean.getTime(), summaryBean.getTime().substring(5), "收缩压: " + summaryBean.getSsy() + "mmHg", Color.parseColor("#FFA334")));
            }

            List<DeviceCharBean> dataHistory2 = new ArrayList<>();
            for (SummaryBean summaryBean : pressureList) {
                dataHistory2.add(new DeviceCharBean(StringUtils.parseFloat(summaryBean.getSzy()), summaryBean.getTime(), summaryBean.getTime().substring(5), "舒张压: " + summaryBean.getSzy() + "mmHg", Color.parseColor("#44B4FE")));
            }
            bloodpressure_chart.setData(dataHistory, dataHistory2, bean.last_xy_desc);
        } else {
            iv_bloodpressure_nodata.setVisibility(View.VISIBLE);
            rl_bloodpressure_chart.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBaikeListCallBack(GetBaikeResponse getBaikeResponse) {
        hideProgress();
        // A code of 0 counts as success; any other code shows the response msg as a toast.
        if (getBaikeResponse.code == 0) {
            Bundle bundle = new Bundle();
            // The whole response is passed under the key "response" for the next screen to read.
            bundle.putSerializable("response", getBaikeResponse);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(getBaikeResponse.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        hideProgress();
    }
    /**
     * Each DeviceBmiScaleEvent delivered through the Otto bus starts a fresh fetch with the same
     * device_id, as long as this activity is registered with the bus.
     */
    @Subscribe
    public void subDeviceBmiScaleEvent(DeviceBmiScaleEvent event) {
        initRequest();
    }
}
