/*
 * Shows a device's vision check report: the latest left and right values with their descriptions,
 * two history charts for the LYSL and DJSL series, and a tip that leads to a health article list.
 * initRequest loads the report for device_id. On success it shows the refresh layout and fills it
 * through updateView; on failure it shows an error panel whose refresh button retries.
 * Pull-to-refresh also calls initRequest, and it is enabled only while the scroll view is at the
 * top. Tapping the tip asks the article presenter for a list, and getBaikeListCallBack opens the
 * list screen. onDestroy posts a DeviceConnectEvent.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.view.VisionReportChart;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.DeviceCharBean;
import com.lorlaro.sport.db.bean.DeviceDetailBean;
import com.lorlaro.sport.db.bean.IotCheckReportBean;
import com.lorlaro.sport.db.bean.SummaryBean;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.beans.HomeBaikeBean;
import com.lorlaro.sport.modules.main.presenter.GetBaikePresenterImp;
import com.lorlaro.sport.modules.main.view.GetBaikeListView;
import com.lorlaro.sport.modules.main.vo.request.GetBaikeRequest;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VisionReportActivity extends StuBaseActivity implements GetBaikeListView {
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_lysl_left_value)
    TextView tv_lysl_left_value;
    @BindView(R.id.tv_lysl_left_desc)
    TextView tv_lysl_left_desc;
    @BindView(R.id.tv_lysl_right_value)
    TextView tv_lysl_right_value;
    @BindView(R.id.tv_lysl_right_desc)
    TextView tv_lysl_right_desc;
    @BindView(R.id.tv_djsl_left_value)
    TextView tv_djsl_left_value;
    @BindView(R.id.tv_djsl_left_desc)
    TextView tv_djsl_left_desc;
    @BindView(R.id.tv_djsl_right_value)
    TextView tv_djsl_right_value;
    @BindView(R.id.tv_djsl_right_desc)
    TextView tv_djsl_right_desc;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;

    @BindView(R.id.lysl_chart)
    VisionReportChart lysl_chart;
    @BindView(R.id.djsl_chart)
    VisionReportChart djsl_chart;

    @BindView(R.id.tv_info_tip)
    TextView tv_info_tip;

    @BindView(R.id.iv_lysl_nodata)
    ImageView iv_lysl_nodata;
    @BindView(R.id.iv_djsl_nodata)
    ImageView iv_djsl_nodata;

    @BindView(R.id.cl_content)
    ScrollView cl_content;

    /**
     * Read from the "device_id" intent extra, defaulting to 0 when the extra is absent.
     * initRequest sends it as-is, so initData must have run before any request.
     */
    long device_id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_vision_report);
    }

    GetBaikePresenterImp getBaikePresenterImp;

    @Override
    public void initPresenter() {
        // The request is built once with fixed is_remen and cate_id values and reused on every tip
        // tap. Its cate_id of 39 matches the value getBaikeListCallBack gives HomeBaikeBean.
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        getBaikeRequest.is_remen = 1;
        getBaikeRequest.cate_id = 39;
    }

    GetBaikeRequest getBaikeRequest;

    @Override
    protected void initData() {
        super.initData();
        device_id = getIntent().getLongExtra("device_id", 0);
    }

    @Override
    protected void initView() {
        // This override does not call super.initView, so the toolbar is found and installed here
        // with a transparent background.
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("视力报告");
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));
        // The loading panel is shown before the first request; initRequest's callbacks later swap
        // it for the content or the error panel.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        initRequest();
    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Repeats the panel reset from initView, so a retry shows the loading panel
                // instead of the old error.
                ll_laoding.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                initRequest();
            }
        });
        tv_info_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The progress shown here is hidden in both presenter callbacks, on success and on
                // error.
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
                // Returning false means no load-more is started; only pull-down refresh reloads
                // the report.
                return false;
            }
        });
        // Pull-to-refresh is enabled only when scrollY is 0, so a downward drag inside scrolled
        // content does not start a refresh. For example, at scrollY 120 the refresh layout stays
        // disabled until the user scrolls back to the top.
        if (cl_content != null)
            cl_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != swipe_layout) {
                        swipe_layout.setEnabled(cl_content.getScrollY() == 0);
                    }
                }
            });
    }

    public void initRequest() {
        // Both callbacks call endRefreshing, which stops a pull-to-refresh spinner if one is
        // running, and both hide the loading panel. swipe_layout is made visible only on success;
        // the error panel is shown only on failure.
        DeviceHttp.get().getIotVisionCheckReport(device_id, new HttpCallBack<IotCheckReportBean>() {
            @Override
            public void onSuccess(IotCheckReportBean iotCheckReportBean) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.GONE);
                swipe_layout.setVisibility(View.VISIBLE);
                updateView(iotCheckReportBean);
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
     * Expects last_rt, its init_result map and summary to be non-null. Each of the four value and
     * description pairs is set only when its key is present, so a missing key leaves whatever text
     * that view already had, including text from an earlier refresh.
     */
    private void updateView(IotCheckReportBean iotCheckReportBean) {
        tv_time.setText(iotCheckReportBean.last_rt.create_time);

        Map<String, DeviceDetailBean> init_result = iotCheckReportBean.last_rt.init_result;
        if (init_result.containsKey("251")) {
            DeviceDetailBean deviceDetailBean = init_result.get("251");
            tv_lysl_left_value.setText(deviceDetailBean.getInit_result());
            // The description is wrapped in parentheses; a description "x" shows as "(x)".
            tv_lysl_left_desc.setText("(" + deviceDetailBean.getAnalysis_desc() + ")");
        }
        if (init_result.containsKey("252")) {
            DeviceDetailBean deviceDetailBean = init_result.get("252");
            tv_lysl_right_value.setText(deviceDetailBean.getInit_result());
            tv_lysl_right_desc.setText("(" + deviceDetailBean.getAnalysis_desc() + ")");
        }
        if (init_result.containsKey("294")) {
            DeviceDetailBean deviceDetailBean = init_result.get("294");
            tv_djsl_left_value.setText(deviceDetailBean.getInit_result());
            tv_djsl_left_desc.setText("(" + deviceDetailBean.getAnalysis_desc() + ")");
        }
        if (init_result.containsKey("295")) {
            DeviceDetailBean deviceDetailBean = init_result.get("295");
            tv_djsl_right_value.setText(deviceDetailBean.getInit_result());
            tv_djsl_right_desc.setText("(" + deviceDetailBean.getAnalysis_desc() + ")");
        }

        // setText replaces the old tip before the colored text is appended, so repeated refreshes
        // do not pile up copies. LinkMovementMethod lets a clickable span in the appended text
        // receive taps.
        tv_info_tip.setText(iotCheckReportBean.tip);
        tv_info_tip.append(
                ClickableSpanUtils.getSpannableStringByColor("#446BEB", "更多健康知识，请前往 >"
                )
        );
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());

        // A series counts as present only when its key maps to a non-empty list. Otherwise the
        // chart is hidden and the no-data image is shown.
        if (iotCheckReportBean.summary.get("LYSL") != null && iotCheckReportBean.summary.get("LYSL").size() > 0) {
            iv_lysl_nodata.setVisibility(View.GONE);
            lysl_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> leftList = new ArrayList<>();
            lysl_chart.setShowBar(true);
            // Two passes over the same list build left-eye points from getZuo and right-eye points
            // from getYou, each in its own color. Both lists get one entry per SummaryBean, in the
            // same order.
            for (SummaryBean bean : iotCheckReportBean.summary.get("LYSL")) {
                // The plotted value is getZuo parsed with StringUtils.parseFloat, while the label
                // text keeps the raw string. The short label is getTime with its first five
                // characters dropped, so a time string needs at least five characters.
                DeviceCharBean deviceCharBean = new DeviceCharBean(StringUtils.parseFloat(bean.getZuo()), bean.getTime(),
                        bean.getTime().substring(5), "左眼: " + bean.getZuo() + "（" + bean.getZuo_desc() + "）", Color.parseColor("#43DB9D"));
                leftList.add(deviceCharBean);
            }
            List<DeviceCharBean> data = new ArrayList<>();
            for (SummaryBean bean : iotCheckReportBean.summary.get("LYSL")) {
                DeviceCharBean deviceCharBean = new DeviceCharBean(StringUtils.parseFloat(bean.getYou()), bean.getTime(),
                        bean.getTime().substring(5), "右眼: " + bean.getYou() + "（" + bean.getYou_desc() + "）", Color.parseColor("#73A0FA"));
                data.add(deviceCharBean);
            }
            // The left-eye list is passed first and the right-eye list second.
            lysl_chart.setData(leftList, data);
        } else {
            iv_lysl_nodata.setVisibility(View.VISIBLE);
            lysl_chart.setVisibility(View.GONE);
        }
        // The DJSL branch repeats the LYSL logic, using djsl_chart and iv_djsl_nodata.
        if (iotCheckReportBean.summary.get("DJSL") != null && iotCheckReportBean.summary.get("DJSL").size() > 0) {
            iv_djsl_nodata.setVisibility(View.GONE);
            djsl_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> leftList = new ArrayList<>();
            djsl_chart.setShowBar(true);
            for (SummaryBean bean : iotCheckReportBean.summary.get("DJSL")) {
                DeviceCharBean deviceCharBean = new DeviceCharBean(StringUtils.parseFloat(bean.getZuo()), bean.getTime(),
                        bean.getTime().substring(5), "左眼: " + bean.getZuo() + "（" + bean.getZuo_desc() + "）", Color.parseColor("#43DB9D"));
                leftList.add(deviceCharBean);
            }
            List<DeviceCharBean> data = new ArrayList<>();
            for (SummaryBean bean : iotCheckReportBean.summary.get("DJSL")) {
                DeviceCharBean deviceCharBean = new DeviceCharBean(StringUtils.parseFloat(bean.getYou()), bean.getTime(),
                        bean.getTime().substring(5), "右眼: " + bean.getYou() + "（" + bean.getYou_desc() + "）", Color.parseColor("#73A0FA"));
                data.add(deviceCharBean);
            }
            djsl_chart.setData(leftList, data);
        } else {
            iv_djsl_nodata.setVisibility(View.VISIBLE);
            djsl_chart.setVisibility(View.GONE);
        }
    }


    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        // Code 0 is the success case: the response goes into the bundle, so the list screen starts
        // with these results. Any other code only shows response.msg.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            HomeBaikeBean curBaike = new HomeBaikeBean("眼科", 39);
            // id is the string form of the same 39 passed to the constructor.
            curBaike.id = "39";
            bundle.putSerializable("curBaike", curBaike);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        // An error only hides the progress; no message is shown.
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts DeviceConnectEvent(true) on the shared bus, so subscribers are notified each time
        // this screen is destroyed.
        BusProvider.getBusInstance()
                .post(new DeviceConnectEvent(true));
    }
}
