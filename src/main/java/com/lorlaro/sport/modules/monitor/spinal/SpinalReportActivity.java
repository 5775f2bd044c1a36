/*
 * Shows one device's spinal check report. It reads the device id from the intent and fetches the
 * report over HTTP. It then fills in the latest reading, a tip text and a history chart. The
 * initial load, the retry control, pull-to-refresh and a bus event all start a fetch through
 * initRequest. initRequest's callback switches between the loading panel, the error panel and the
 * content. Tapping the tip asks the presenter for a list of health articles. Its callback either
 * opens the article list activity or shows the server's message.
 */
package com.lorlaro.sport.modules.monitor.spinal;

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
import com.lorlaro.sport.common.device.view.DeviceWeightChart;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.DeviceCharBean;
import com.lorlaro.sport.db.bean.DeviceDetailBean;
import com.lorlaro.sport.db.bean.IotCheckReportBean;
import com.lorlaro.sport.db.bean.SummaryBean;
import com.lorlaro.sport.event.DeviceBmiScaleEvent;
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
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpinalReportActivity extends StuBaseActivity implements GetBaikeListView {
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
    @BindView(R.id.tv_spinal_data)
    TextView tv_spinal_data;
    @BindView(R.id.tv_spinal_info)
    TextView tv_spinal_info;
    @BindView(R.id.spinal_chart)
    DeviceWeightChart spinal_chart;
    /**
     * Device id taken from the intent extra "device_id". It is 0 when the extra is absent, and
     * every report request sends it.
     */
    long device_id;
    @BindView(R.id.iv_spinal_nodata)
    ImageView iv_spinal_nodata;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_spinal_report);
    }

    @Override
    public void initPresenter() {
        // The presenter is given this activity as its view, so results come back through
        // getBaikeListCallBack and getBaikeListError. The request object is built once here and
        // reused on every tap of the tip.
        getBaikePresenterImp = new GetBaikePresenterImp(this);
        getBaikeRequest = new GetBaikeRequest();
        getBaikeRequest.is_remen = 1;

        getBaikeRequest.cate_id = 14;
    }
    @Override
    protected void initData() {
        super.initData();
        // initRequest reads device_id, so this must run before initView starts the first fetch;
        // otherwise the request is sent with 0.
        device_id = getIntent().getLongExtra("device_id",0);
    }


    @Override
    protected void initView() {
        mToolbar = (MyToolBar)findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("脊柱监测报告");
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));
        // Shows the loading panel and hides the error panel before the first fetch. Both request
        // callbacks hide the loading panel again.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        initRequest();
    }


    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Retry resets the panels to the loading state and then repeats the fetch.
                ll_laoding.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                initRequest();
            }
        });
        tv_info_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The progress indicator shown here is hidden in both presenter callbacks, on
                // success and on error.
                showProgress();
                getBaikePresenterImp.getBaikeList(getBaikeRequest);
            }
        });
        swipe_layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate(){

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-to-refresh reuses initRequest. Both callbacks call endRefreshing, so the
                // refresh header stops on success and on failure alike.
                initRequest();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false means this layout never starts a load-more.
                return false;
            }
        });
        if(cl_content != null) {
            cl_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {

                    if (swipe_layout != null) {
                        // Pull-to-refresh is enabled only while the scroll view sits at the top
                        // (scrollY 0). Otherwise a downward drag would start a refresh instead of
                        // scrolling the content back up.
                        swipe_layout.setEnabled(cl_content.getScrollY() == 0);
                    }
                }
            });
        }
    }

    /**
     * Each call starts a new report request. Success reveals the refresh layout and hands the bean
     * to updateView. Failure shows the error panel and leaves the content views as they were.
     */
    public void initRequest(){
        DeviceHttp.get().getIotSpineCheckReport(device_id, new HttpCallBack<IotCheckReportBean>(){

            @Override
            public void onSuccess(IotCheckReportBean o) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.GONE);
                swipe_layout.setVisibility(View.VISIBLE);
                updateView(o);
            }

            @Override
            public void onFailure(String errMsg) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
            }
        });
    }

    public void updateView(IotCheckReportBean report){
        // Assumes the report has non-null last_rt, init_result and summary; a null in any of them
        // throws here or a few lines below.
        tv_time.setText(report.last_rt.create_time);
        Map<String, DeviceDetailBean> result = report.last_rt.init_result;
        // The reading and its description change only when the map has the "571" entry; otherwise
        // they keep their previous text. For example, a result of 12 is shown as "12°" with its
        // description in parentheses.
        if(result.containsKey("571")){
            DeviceDetailBean bean = result.get("571");
            tv_spinal_data.setText(bean.getInit_result() + "°");
            tv_spinal_info.setText("(" + bean.getAnalysis_desc() + ")");
        }
        // setText replaces the tip on each update, and the coloured clickable suffix is then
        // appended. The LinkMovementMethod lets that span receive touches.
        tv_info_tip.setText(report.tips);
        tv_info_tip.append(ClickableSpanUtils.getSpannableStringByColor("#446BEB", "更多健康知识，请前往 >"));
        tv_info_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // A missing "JZCW" key gives null, which falls into the no-data branch below, the same as
        // an empty list.
        List<SummaryBean> summaryBeans = report.summary.get("JZCW");
        spinal_chart.setShowBar(true);
        // The five colours share one RGB value and differ only in alpha (none, CC, 20, 80 and 00).
        // They are reset on every update, before any data is set.
        spinal_chart.setColor(Color.parseColor("#73A0FA"), Color.parseColor("#CC73A0FA"),Color.parseColor("#2073A0FA"),Color.parseColor("#8073A0FA"), Color.parseColor("#0073A0FA"));
        if(summaryBeans != null && summaryBeans.size() > 0){
            iv_spinal_nodata.setVisibility(View.GONE);
            spinal_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> list = new ArrayList<>();
            for(SummaryBean bean : summaryBeans){
                // Each summary point becomes a chart entry with its value parsed to a float, the
                // full time, and a tooltip showing the degrees and description. The axis label is
                // the time from index 5 onward, so a "yyyy-MM-dd" time is labelled "MM-dd". A time
                // shorter than five characters throws.
                list.add(new DeviceCharBean(StringUtils.parseFloat(bean.getVal()), bean.getTime(), bean.getTime().substring(5), "度数："+bean.getVal() + "°（"+ bean.getDesc()+"）", Color.parseColor("#73A0FA")));
            }
            spinal_chart.setData(list);
        } else {
            iv_spinal_nodata.setVisibility(View.VISIBLE);
            spinal_chart.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void subDeviceBmiScaleEvent(DeviceBmiScaleEvent event){
        // Each DeviceBmiScaleEvent delivered here starts a new report fetch.
        initRequest();
    }



    GetBaikePresenterImp getBaikePresenterImp;

    GetBaikeRequest getBaikeRequest;

    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        // A code of 0 opens the article list with the whole response and a fixed category bean.
        // Any other code only shows the response's message.
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response",response);
            HomeBaikeBean homeBaikeBean = new HomeBaikeBean("BMI", 41);
            homeBaikeBean.id = "41";
            bundle.putSerializable("curBaike", homeBaikeBean);
            toActivity(HealthBaikeListActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        // On error the progress indicator is hidden and nothing else is shown.
        hideProgress();
    }


}
