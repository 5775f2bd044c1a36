/*
 * Shows a toothbrush device's brushing report: it fetches the report for the device id passed in
 * the launching intent, then fills in the last session's time, duration and remarks, the weekly
 * average and a seven-column grid of entries. The first fetch waits for the grid's first layout
 * pass, because the grid adapter needs the measured cell width. Later fetches come from the retry
 * button, pull-to-refresh and a subscribed event. A loading panel, an error panel and the
 * refreshable content are switched as each request starts and ends. Tapping the tip text loads a
 * topic list and opens it in another screen.
 */
package com.lorlaro.sport.modules.monitor.toothbrush;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.ToothBrushTipDialog;
import com.lorlaro.sport.common.views.adapter.ChartLegendAdapter;
import com.lorlaro.sport.common.views.decoration.SpacingItemDecoration;
import com.lorlaro.sport.db.bean.ChartLabelEntity;
import com.lorlaro.sport.db.bean.DeviceDetailBean;
import com.lorlaro.sport.db.bean.ToothBrushBean;
import com.lorlaro.sport.db.bean.ToothBrushReportBean;
import com.lorlaro.sport.event.DeviceBmiScaleEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.modules.monitor.toothbrush.adapter.ToothBrushAdapter;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToothBrushActivity extends StuBaseActivity implements GetBaikeListView {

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
    @BindView(R.id.iv_week_time_tip)
    ImageView iv_week_time_tip;
    @BindView(R.id.rv_week_time)
    RecyclerView rv_week_time;
    @BindView(R.id.rv_legend)
    RecyclerView rv_legend;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.tv_last_fraction)
    TextView tv_last_fraction;
    @BindView(R.id.tv_last_info)
    TextView tv_last_info;
    @BindView(R.id.tv_week_fraction)
    TextView tv_week_fraction;


    /**
     * Stays null until the grid's first layout callback creates it with the computed cell width;
     * updateView calls setList on it.
     */
    ToothBrushAdapter toothBrushAdapter;

    /**
     * Read from the intent extra "device_id" in initData; it is 0 when the extra is missing, and
     * the request is still sent with 0.
     */
    long device_id;
    /**
     * Holds four colour and label pairs, added in initView in the order excellent, good, fair,
     * poor.
     */
    List<ChartLabelEntity> chartLabelList = new ArrayList<>();
    ChartLegendAdapter chartLegendAdapter;

    GetBaikePresenterImp getBaikePresenterImp;
    /**
     * Built once in initPresenter and reused unchanged by every tap on the tip text.
     */
    GetBaikeRequest getBaikeRequest;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_tooth_brush);
    }

    @Override
    public void initPresenter() {
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        // These values are set only here, so every tip tap sends the same query.
        getBaikeRequest.is_remen = 1;
        getBaikeRequest.cate_id = 39;
    }

    @Override
    protected void initData() {
        super.initData();
        device_id = getIntent().getLongExtra("device_id", 0);
    }

    @Override
    protected void initView() {
        // mToolbar is inherited from the base activity and is assigned here before it becomes the
        // action bar.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);

        BGANormalRefreshViewHolder normalRefreshViewHolder = new BGANormalRefreshViewHolder(activity, false);
        swipe_layout.setRefreshViewHolder(normalRefreshViewHolder);
        // This starting tip text lasts only until the first report arrives; updateView replaces it
        // with the server's tips and a shorter link line.
        tv_info_tip.setText("小贴士：");
        tv_info_tip.append("建议坚持早晚刷牙，每次时长不低于2分钟；");
        tv_info_tip.append(ClickableSpanUtils.getSpannableStringByColor("#446BEB", "更多关于口腔健康知识，请前往 >"));
        // Without LinkMovementMethod, a clickable span in the appended text would not receive
        // taps.
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

        // The loading panel stays up until initRequest's callback hides it.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);

        // Seven equal columns in a vertical grid, with 5dp spacing from the decoration.
        rv_week_time.setLayoutManager(new GridLayoutManager(activity, 7, RecyclerView.VERTICAL, false));
        rv_week_time.addItemDecoration(new GridSpacingItemDecoration(7,  DisplayUtil.dp2px(activity,5), false));
        rv_week_time.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Subtracts the six 5dp gaps between seven columns and splits the rest, e.g.
                // 1080px width at density 3: (1080 - 90) / 7 = 141px per cell.
                int width = (rv_week_time.getWidth()-DisplayUtil.dp2px(activity,5*6)) / 7;
                // The listener is removed first so later layout passes don't recreate the adapter
                // or send the request again.
                rv_week_time.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                toothBrushAdapter = new ToothBrushAdapter(new ArrayList<>(), width, activity);
                rv_week_time.setAdapter(toothBrushAdapter);
                // The content stays hidden until a successful response makes it visible.
                swipe_layout.setVisibility(View.GONE);
                initRequest();
            }
        });

        rv_legend.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv_legend.addItemDecoration(new SpacingItemDecoration(0, DisplayUtil.dp2px(activity, 18), 0, 0));
        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#73A0FA"), "优秀"));
        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#43DB9D"), "良好"));
        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#F7C73A"), "一般"));
        chartLabelList.add(new ChartLabelEntity(Color.parseColor("#FF6A6A"), "差"));
        chartLegendAdapter = new ChartLegendAdapter(activity, chartLabelList );
        rv_legend.setAdapter(chartLegendAdapter);
    }

    @Override
    protected void initEvent() {
        // Retry shows the loading panel again, hides the error panel and repeats the report
        // request.
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_laoding.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                initRequest();
            }
        });
        tv_info_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The progress shown here is hidden in both getBaikeListCallBack and
                // getBaikeListError.
                showProgress();
                getBaikePresenterImp.getBaikeList(getBaikeRequest);
            }
        });

        swipe_layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout BGARefreshLayout) {
                initRequest();
            }
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout BGARefreshLayout) {
                // Returning false means pulling up starts no load-more.
                return false;
            }
        });
        if(cl_content!=null){
            cl_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if(swipe_layout!=null){
                        // Pull-to-refresh works only while the scroll view is at the top, so
                        // scrolling back up inside the content doesn't start a refresh. The null
                        // check covers calls that arrive after the view fields have been cleared.
                        swipe_layout.setEnabled(cl_content.getScrollY()==0);
                    }
                }
            });
        }
        iv_week_time_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is only constructed; no reference to it is kept.
                new ToothBrushTipDialog(activity);
            }
        });
    }

    /**
     * Both callbacks stop the refresh animation and hide the loading panel. On failure the error
     * panel is shown, but the content keeps whatever visibility it had before.
     */
    public void initRequest() {
        DeviceHttp.get().getIotToothCheckReport(device_id, new HttpCallBack<ToothBrushReportBean>() {
            @Override
            public void onSuccess(ToothBrushReportBean bean) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.GONE);
                swipe_layout.setVisibility(View.VISIBLE);
                updateView(bean);
            }
            @Override
            public void onFailure(String errorMessage) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
            }
        });
    }

    private void updateView(ToothBrushReportBean bean) {
        // Expects last_rt, and below its init_result map, to be present in every successful
        // report.
        tv_time.setText(bean.last_rt.create_time);
        tv_info_tip.setText(bean.tips);
        tv_info_tip.append(ClickableSpanUtils.getSpannableStringByColor("#446BEB", "更多健康知识，请前往 >"));
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

       Map<String, DeviceDetailBean> init_result = bean.last_rt.init_result;
       // The duration, score and description change only when the entry keyed "588" exists;
       // otherwise they keep their earlier text.
       if(init_result.containsKey("588")){
           DeviceDetailBean deviceDetailBean = init_result.get("588");
           int duration = StringUtils.parseInt(deviceDetailBean.getInit_result());
           // Splits seconds into minutes and seconds, e.g. 135 gives 2 and 15, shown as "2" then a
           // 12-size "分", then "15" then a 12-size "秒".
           int min = duration/60;
           int second = duration%60;
           tv_duration.setText(""+min);
           tv_duration.append(ClickableSpanUtils.getSpannableStringBySize(activity, 12, "分"));
           tv_duration.append(""+second);
           tv_duration.append(ClickableSpanUtils.getSpannableStringBySize(activity, 12, "秒"));
           tv_last_fraction.setText(deviceDetailBean.getAnalysis_remark());
           tv_last_info.setText(deviceDetailBean.getAnalysis_desc());
       }

        // The average is shown exactly as the server sends it.
        tv_week_fraction.setText(bean.avg);
        List<ToothBrushBean> summary = new ArrayList<>();
        // Inserting each item at index 0 reverses the order: a summary of [a, b, c] becomes [c, b,
        // a] before it reaches the grid.
        for(ToothBrushBean toothBrushBean:bean.summary){
            summary.add(0, toothBrushBean);
        }
        toothBrushAdapter.setList(summary);
    }

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        // When code is 0, the whole response and a topic bean built with "口腔", 40 and id "40" go
        // to the list screen. Any other code shows the server's message.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            HomeBaikeBean baike = new HomeBaikeBean("口腔", 40);
            baike.id = "40";
            bundle.putSerializable("curBaike", baike);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        hideProgress();
    }

    @Subscribe
    public void subDeviceBmiScaleEvent(DeviceBmiScaleEvent event){
        initRequest();
    }

}
