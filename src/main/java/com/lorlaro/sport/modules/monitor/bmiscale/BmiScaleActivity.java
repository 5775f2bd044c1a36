/*
 * Shows one device's check report: initRequest fetches it by the device_id taken from the
 * launching intent, and updateView fills the summary texts, two colour-band grids and three trend
 * charts from it. Every fetch starts from the retry button, from pull-to-refresh, from a
 * DeviceBmiScaleEvent, or from initView itself, and each one toggles the loading and error panels
 * around the request. Because initView already sends a request, initData must have set device_id
 * first or the fetch runs with 0. Tapping the tip text asks the presenter for an article list and
 * opens it when the reply code is 0. The height line is re-read from SharedPreferences on every
 * resume.
 */
package com.lorlaro.sport.modules.monitor.bmiscale;

import android.content.Intent;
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

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.view.DeviceWeightChart;
import com.lorlaro.sport.common.popup.DeviceTzcTipWindow;
import com.lorlaro.sport.common.views.MyGridView;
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
import com.lorlaro.sport.modules.monitor.bmiscale.adapter.BmiGridAdapter;
import com.lorlaro.sport.modules.monitor.user.UserInfoActivity;
import com.lorlaro.sport.utils.ClickableSpanUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BmiScaleActivity extends StuBaseActivity implements GetBaikeListView {


    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.gv_weight)
    MyGridView gv_weight;
    @BindView(R.id.gv_bodyfat)
    MyGridView gv_bodyfat;
    @BindView(R.id.tv_bmi_scale_tip)
    TextView tv_bmi_scale_tip;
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
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_bmi)
    TextView tv_bmi;
    @BindView(R.id.tv_body_fat)
    TextView tv_body_fat;
    @BindView(R.id.iv_body_fat_tip)
    ImageView iv_body_fat_tip;
    @BindView(R.id.weight_chart)
    DeviceWeightChart weight_chart;
    @BindView(R.id.iv_weight_nodata)
    ImageView iv_weight_nodata;
    @BindView(R.id.bmi_chart)
    DeviceWeightChart bmi_chart;
    @BindView(R.id.iv_bmi_nodata)
    ImageView iv_bmi_nodata;
    @BindView(R.id.bodyfat_chart)
    DeviceWeightChart bodyfat_chart;
    @BindView(R.id.iv_bodyfat_nodata)
    ImageView iv_bodyfat_nodata;
    @BindView(R.id.tv_bmi2)
    TextView tv_bmi2;
    @BindView(R.id.tv_body_fat2)
    TextView tv_body_fat2;


    /**
     * Grid adapters that get option lists and a selected description from updateView; each is
     * built in initView with its own colour list from DeviceConstants.
     */
    BmiGridAdapter bmiGridAdapter ;
    BmiGridAdapter bodyfatGridAdapter ;

    /**
     * Read once in initData; it is 0 when the intent has no "device_id" extra.
     */
    long device_id;
    GetBaikePresenterImp getBaikePresenterImp ;
    /**
     * Built once in initPresenter and reused unchanged on every tap of the tip text.
     */
    GetBaikeRequest getBaikeRequest;
    @BindView(R.id.rl_zfl)
    RelativeLayout rl_zfl;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.ll_height)
    LinearLayout ll_height;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bmi_scale);
    }

    @Override
    public void initPresenter() {
        getBaikePresenterImp=new GetBaikePresenterImp(this);
        getBaikeRequest=new GetBaikeRequest();
        // Fixed query values, so every article request asks for the same list.
        getBaikeRequest.is_remen=1;
        getBaikeRequest.cate_id=14;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before initView, because initView already issues the first request that uses
        // this id.
        device_id=getIntent().getLongExtra("device_id",0);
    }

    @Override
    protected void initView() {
        // The toolbar is looked up by hand here, because the view binding does not cover it.
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("体重报告");

        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, false));

        bmiGridAdapter=new BmiGridAdapter(DeviceConstants.getDeviceBmiColor(),activity);
        gv_weight.setAdapter(bmiGridAdapter);

        bodyfatGridAdapter=new BmiGridAdapter(DeviceConstants.getDeviceBodyfatColor(),activity);
        gv_bodyfat.setAdapter(bodyfatGridAdapter);
        // Starts in the loading state, because the first request below is still in flight; its
        // callback then hides this panel.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);
        initRequest();
    }

    @Override
    protected void initEvent() {
        // Retry resets the panels the same way initView does before sending the request again.
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_laoding.setVisibility(View.VISIBLE);
                ll_error.setVisibility(View.GONE);
                initRequest();
            }
        });
        tv_bmi_scale_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The progress shown here is hidden in both getBaikeListCallBack and
                // getBaikeListError, so each reply path clears it.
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
                // Returning false declines load-more, so only pull-down refresh triggers a
                // request.
                return false;
            }
        });
        if (cl_content != null) {
            cl_content.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipe_layout != null) {
                        // Refresh is allowed only when the content is scrolled to the very top;
                        // otherwise a downward drag scrolls the report back instead of starting a
                        // reload.
                        swipe_layout.setEnabled(cl_content.getScrollY() == 0);
                    }
                }
            });
        }
        iv_body_fat_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The popup is anchored to the tapped icon, which is visible only when the report
                // has no "587" entry.
                new DeviceTzcTipWindow(activity,v);
            }
        });
        ll_height.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent UserInfoActivity=new Intent(activity,UserInfoActivity.class);
                activity.startActivity(UserInfoActivity);
            }
        });
    }

    /**
     * Both callbacks call endRefreshing, so a pull-to-refresh spinner stops whatever the outcome.
     * On failure the error panel covers the screen while earlier content is left as it was.
     */
    public void initRequest(){
        DeviceHttp.get().getIotCheckReport(device_id, new HttpCallBack<IotCheckReportBean>() {
            @Override
            public void onSuccess(IotCheckReportBean bean) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.GONE);
                swipe_layout.setVisibility(View.VISIBLE);
                updateView(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                swipe_layout.endRefreshing();
                ll_laoding.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * bean.last_rt, its init_result map and bean.summary must all be non-null, because they are
     * dereferenced without checks. Each block of this method rewrites only its own views, so a
     * missing key leaves that part of the screen as the previous report set it.
     */
    public void updateView(IotCheckReportBean bean){
        tv_time.setText(bean.last_rt.create_time);
        Map<String, DeviceDetailBean> init_result=bean.last_rt.init_result;
        // If key "174" is absent, the weight and BMI texts and the first grid keep their earlier
        // values.
        if(init_result.containsKey("174")){
            DeviceDetailBean weight=init_result.get("174");
            tv_weight.setText(weight.getInit_result());
            tv_bmi.setText(weight.getAnalysis_remark()+" ("+weight.getAnalysis_desc()+")");
            tv_bmi2.setText("BMI: "+weight.getAnalysis_remark());
            bmiGridAdapter.setGridProgressList(weight.getOption());
            // The adapter is given the description as the selected entry, then notified so the
            // grid redraws with the new options.
            bmiGridAdapter.setSelect(weight.getAnalysis_desc());
            bmiGridAdapter.notifyDataSetChanged();
        }
        // With key "587" the figures are shown and the tip icon is hidden. Without it the texts
        // fall back to "--%", the rl_zfl section is hidden and the tip icon becomes the only way
        // to the explanation popup.
        if(init_result.containsKey("587")){
            DeviceDetailBean bodyfat=init_result.get("587");
            tv_body_fat.setText(bodyfat.getInit_result()+"% ("+bodyfat.getAnalysis_desc()+")");
            iv_body_fat_tip.setVisibility(View.GONE);
            tv_body_fat2.setText(bodyfat.getInit_result()+"%");
            rl_zfl.setVisibility(View.VISIBLE);
            bodyfatGridAdapter.setGridProgressList(bodyfat.getOption());
            bodyfatGridAdapter.setSelect(bodyfat.getAnalysis_desc());
            bodyfatGridAdapter.notifyDataSetChanged();
        }else{
            iv_body_fat_tip.setVisibility(View.VISIBLE);
            tv_body_fat.setText("--%");
            tv_body_fat2.setText("--%");
            rl_zfl.setVisibility(View.GONE);
        }
        tv_bmi_scale_tip.setText(bean.tip);
        // The clickable link text is appended after the server tip, so it always comes last.
        tv_bmi_scale_tip.append(ClickableSpanUtils.getSpannableStringByColor("#446BEB","更多健康知识，请前往 >"));

        // Without LinkMovementMethod the clickable span would draw but would not receive taps.
        tv_bmi_scale_tip.setMovementMethod(LinkMovementMethod.getInstance());

        // The three chart blocks below follow one pattern: a null or empty series shows the
        // no-data image and hides the chart, otherwise each SummaryBean becomes one
        // DeviceCharBean.
        List<SummaryBean> summarys= bean.summary.get("TZ");
        weight_chart.setShowBar(true);
        // Colours use Color.parseColor's #AARRGGBB form for the translucent entries, so
        // "#20F7C73A" is the line colour at alpha 0x20 and "#00FEF4DA" is fully transparent.
        weight_chart.setColor(Color.parseColor("#F7C73A"),Color.parseColor("#F7C73A")
                ,Color.parseColor("#20F7C73A"),Color.parseColor("#FEF4DA"),Color.parseColor("#00FEF4DA"));
        if(summarys != null && summarys.size()>0){
            iv_weight_nodata.setVisibility(View.GONE);
            weight_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> chartList=new ArrayList<>();
            for (SummaryBean summaryBean : summarys) {
                // substring(5) drops the first five characters of the time, so a "yyyy-MM-dd"
                // string becomes the "MM-dd" axis label. A time shorter than five characters
                // throws StringIndexOutOfBoundsException.
                DeviceCharBean deviceCharBean=new DeviceCharBean(StringUtils.parseFloat(summaryBean.getVal()),summaryBean.getTime(),summaryBean.getTime().substring(5),"体重："+summaryBean.getVal()+"kg",Color.parseColor("#F7C73A"));
                chartList.add(deviceCharBean);
            }
            weight_chart.setData(chartList);
        }else {
            iv_weight_nodata.setVisibility(View.VISIBLE);
            weight_chart.setVisibility(View.GONE);
        }

        List<SummaryBean> bmi= bean.summary.get("BMI");
        bmi_chart.setShowBar(true);
        bmi_chart.setColor(Color.parseColor("#43DB9D"),Color.parseColor("#43DB9D")
                ,Color.parseColor("#2043DB9D"),Color.parseColor("#43DB9D"),Color.parseColor("#0043DB9D"));
        if(bmi != null && bmi.size()>0){
            iv_bmi_nodata.setVisibility(View.GONE);
            bmi_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> chartList=new ArrayList<>();
            for (SummaryBean summaryBean : bmi) {
                DeviceCharBean deviceCharBean=new DeviceCharBean(StringUtils.parseFloat(summaryBean.getVal()),summaryBean.getTime()
                        ,summaryBean.getTime().substring(5),"BMI："+summaryBean.getVal()+" "+summaryBean.getDesc(),Color.parseColor("#43DB9D"));
                chartList.add(deviceCharBean);
            }
            bmi_chart.setData(chartList);
        }else {
            iv_bmi_nodata.setVisibility(View.VISIBLE);
            bmi_chart.setVisibility(View.GONE);
        }


        List<SummaryBean> bfr= bean.summary.get("BFR");
        bodyfat_chart.setShowBar(true);
        bodyfat_chart.setColor(Color.parseColor("#44B4FE"),Color.parseColor("#44B4FE")
                ,Color.parseColor("#2044B4FE"),Color.parseColor("#44B4FE"),Color.parseColor("#0044B4FE"));
        if(bfr != null && bfr.size()>0){
            iv_bodyfat_nodata.setVisibility(View.GONE);
            bodyfat_chart.setVisibility(View.VISIBLE);
            List<DeviceCharBean> chartList=new ArrayList<>();
            for (SummaryBean summaryBean : bfr) {
                DeviceCharBean deviceCharBean=new DeviceCharBean(StringUtils.parseFloat(summaryBean.getVal()),summaryBean.getTime()
                        ,summaryBean.getTime().substring(5),"体脂率："+summaryBean.getVal()+"%",Color.parseColor("#44B4FE"));
                chartList.add(deviceCharBean);
            }
            // Only the third chart gets setBFH(true); the other two charts never call it.
            bodyfat_chart.setBFH(true);
            bodyfat_chart.setData(chartList);
        }else {
            iv_bodyfat_nodata.setVisibility(View.VISIBLE);
            bodyfat_chart.setVisibility(View.GONE);
        }
    }



    @Override
    public void getBaikeListCallBack(GetBaikeResponse response) {
        hideProgress();
        // Only code 0 opens the list; any other code shows the server message as a toast.
        if(response.code == 0 ){
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response);
            // The list screen receives both the raw response and a fixed HomeBaikeBean; id is also
            // set to the string form of the same number.
            HomeBaikeBean curBaike=new HomeBaikeBean("BMI",141);
            curBaike.id="141";
            bundle.putSerializable("curBaike", curBaike);
            toActivity(HealthBaikeListActivity.class,bundle);
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void getBaikeListError() {
        hideProgress();
    }

    /**
     * Otto delivers the event here, and it triggers a full reload.
     */
    @Subscribe
    public void subDeviceBmiScaleEvent(DeviceBmiScaleEvent event){
        initRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the height on every resume means a change made in UserInfoActivity shows up as
        // soon as the user returns. The cast assumes the stored value is a String; the default is
        // "".
        tv_height.setText((String) SharedPreferencesUtils.getParam(activity,"user_height",""));
    }
}
