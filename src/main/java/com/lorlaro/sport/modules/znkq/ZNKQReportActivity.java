/*
 * Shows one mouth-check report, picked by mouth_id, and switches among loading, error, "analysis"
 * and result panels. initData reads the intent extras and attaches empty adapters to the two
 * lists. initView then starts the first load. getStudentSelfCheckMouthDetail calls one of two HTTP
 * clients depending on type, and its success callback hands the result to updateView or
 * updateView2, which map the report's state code to panel visibility and list contents. The retest
 * buttons close this screen and open another check screen, and onDestroy posts a device-connect
 * event when type is 1.
 */
package com.lorlaro.sport.modules.znkq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.ZNKQReport2Bean;
import com.lorlaro.sport.db.bean.ZNKQReportBean;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.http.ZNKQHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.znkq.ZNKQHistoryActivity;
import com.lorlaro.sport.modules.monitor.znkq.ZNKQMonitorActivity;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQReportAdapter;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQReportInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZNKQReportActivity extends StuBaseActivity {

    /**
     * Shown while the report is not ready yet (state 1 in updateView, state 0 in updateView2); it
     * is always toggled opposite to cl_content.
     */
    @BindView(R.id.ll_analysis)
    LinearLayout ll_analysis;

    @BindView(R.id.iv_load_pic)
    ImageView iv_load_pic;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_refresh_2)
    TextView tv_refresh_2;

    /**
     * Made visible at the start of every request and hidden again in both its success and failure
     * callbacks.
     */
    @BindView(R.id.ll_laoding)
    LinearLayout ll_laoding;
    @BindView(R.id.ll_error)
    LinearLayout ll_error;
    @BindView(R.id.cl_content)
    NestedScrollView cl_content;
    /**
     * Backs rv_list_abnormal; it only receives data when the report reaches its final state.
     */
    ZNKQReportInfoAdapter infoAdapter;

    @BindView(R.id.ll_status_1)
    LinearLayout ll_status_1;
    @BindView(R.id.ll_status_2)
    LinearLayout ll_status_2;

    @BindView(R.id.tv_retest_1)
    TextView tv_retest_1;
    @BindView(R.id.tv_retest_2)
    TextView tv_retest_2;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list_abnormal)
    RecyclerView rv_list_abnormal;
    ZNKQReportAdapter adapter;

    @BindView(R.id.rl_info)
    RelativeLayout rl_info;

    @BindView(R.id.iv_record)
    ImageView iv_record;

    /**
     * Report key passed to both backends; it is not validated before being sent.
     */
    String mouth_id;
    /**
     * 0 selects ZNKQHttp and updateView, and any other value selects DeviceHttp and updateView2.
     * Only exactly 1 shows iv_record, routes retest to ZNKQMonitorActivity and posts the event on
     * destroy.
     */
    int type;
    /**
     * Stays 0 when the extra is absent, and is forwarded unchanged to the device request, the
     * monitor screen and the history screen.
     */
    long device_id = 0L;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_znkq_report);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a Bundle extra named "bundle"; without it getBundleExtra yields
        // null and this line throws.
        mouth_id = getIntent().getBundleExtra("bundle").getString("mouth_id");
        type = getIntent().getBundleExtra("bundle").getInt("type", 0);
        device_id = getIntent().getBundleExtra("bundle").getLong("device_id", 0L);

        // Both lists start empty and are only filled later through setList when a final report
        // arrives.
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ZNKQReportAdapter(new ArrayList<>(), activity);
        rv_list.setAdapter(adapter);

        rv_list_abnormal.setLayoutManager(new LinearLayoutManager(activity));
        infoAdapter = new ZNKQReportInfoAdapter(new ArrayList<>(), activity);
        rv_list_abnormal.setAdapter(infoAdapter);

    }

    @Override
    protected void initView() {
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(0);
        setSupportActionBar(mToolbar);

        // Depends on type already having been read in initData; otherwise the request would
        // default to the type-0 backend.
        getStudentSelfCheckMouthDetail();
        if (type == 1) {
            iv_record.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {
        tv_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getStudentSelfCheckMouthDetail();
            }
        });
        tv_refresh_2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Hides the analysis panel before reloading, so only the loading panel shows until
                // the callback picks the next panel.
                ll_analysis.setVisibility(View.GONE);
                getStudentSelfCheckMouthDetail();
            }
        });
        tv_retest_1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Finishing first means the retest screen replaces this report instead of stacking
                // on top of it; type 1 reopens the monitor with the same device_id.
                finish();
                if (type == 1) {
                    Intent intent = new Intent(activity, ZNKQMonitorActivity.class);
                    intent.putExtra("device_id", device_id);
                    activity.startActivity(intent);
                } else {
                    toActivity(ZNKQAddActivity.class);
                }
            }
        });
        // Behaves the same as tv_retest_1, since the two status panels each carry their own retest
        // button.
        tv_retest_2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
                if (type == 1) {
                    Intent intent = new Intent(activity, ZNKQMonitorActivity.class);
                    intent.putExtra("device_id", device_id);
                    activity.startActivity(intent);
                } else {
                    toActivity(ZNKQAddActivity.class);
                }
            }
        });
        // Reachable only when type is 1, because that is the only case where initView makes this
        // icon visible.
        iv_record.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putLong("device_id", device_id);
                toActivity(ZNKQHistoryActivity.class, bundle);
            }
        });

    }


    /**
     * 获取体检报告详情
     */
    public void getStudentSelfCheckMouthDetail() {
        // Only the loading and error panels are reset here, and the previous content stays
        // underneath until a callback replaces it.
        ll_laoding.setVisibility(View.VISIBLE);
        ll_error.setVisibility(View.GONE);

        if(type==0){
            ZNKQHttp.get().getStudentSelfCheckMouthDetail(mouth_id, new HttpCallBack<ZNKQReportBean>() {
                @Override
                public void onSuccess(ZNKQReportBean bean) {
                    ll_laoding.setVisibility(View.GONE);
                    updateView(bean);
                }

                @Override
                public void onFailure(String message) {
                    ll_laoding.setVisibility(View.GONE);
                    ll_error.setVisibility(View.VISIBLE);
                }
            });
        }else {
            DeviceHttp.get().getIotMouthCheckReport(mouth_id, device_id,new HttpCallBack<ZNKQReport2Bean>() {
                @Override
                public void onSuccess(ZNKQReport2Bean bean) {
                    ll_laoding.setVisibility(View.GONE);
                    updateView2(bean);
                }

                @Override
                public void onFailure(String message) {
                    ll_laoding.setVisibility(View.GONE);
                    ll_error.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Maps state to panels: state 1 shows the analysis panel, state 2 shows status_1 without the
     * info block, and state 3 shows status_2 and fills both lists. Any other value shows
     * cl_content but leaves the status panels as they were, for example hidden in the layout
     * default.
     */
    public void updateView(ZNKQReportBean bean) {

        if (bean.getState() == 1) {
            ll_analysis.setVisibility(View.VISIBLE);
            cl_content.setVisibility(View.GONE);
        } else {

            ll_analysis.setVisibility(View.GONE);
            cl_content.setVisibility(View.VISIBLE);
            if (bean.getState() == 2) {
                ll_status_1.setVisibility(View.VISIBLE);
                ll_status_2.setVisibility(View.GONE);
                rl_info.setVisibility(View.GONE);
            } else if (bean.getState() == 3) {

                ll_status_1.setVisibility(View.GONE);
                ll_status_2.setVisibility(View.VISIBLE);
                // The main list takes the children of mouth_info, and bean.getInfo() feeds the
                // abnormal list.
                adapter.setList(bean.getMouth_info().getChild());
                rl_info.setVisibility(View.VISIBLE);
                infoAdapter.setList(bean.getInfo());
            }
        }

    }

    /**
     * Same layout logic as updateView, but this backend's state codes are shifted down by one: 0
     * is analysis, 1 is status_1 and 2 is status_2.
     */
    public void updateView2(ZNKQReport2Bean bean) {

        if (bean.getState() == 0) {
            ll_analysis.setVisibility(View.VISIBLE);
            cl_content.setVisibility(View.GONE);
        } else {

            ll_analysis.setVisibility(View.GONE);
            cl_content.setVisibility(View.VISIBLE);
            if (bean.getState() == 1) {
                ll_status_1.setVisibility(View.VISIBLE);
                ll_status_2.setVisibility(View.GONE);
                rl_info.setVisibility(View.GONE);
            } else if (bean.getState() == 2) {

                ll_status_1.setVisibility(View.GONE);
                ll_status_2.setVisibility(View.VISIBLE);
                adapter.setList(bean.getInfo());
                rl_info.setVisibility(View.VISIBLE);
                // getTips returns a map, so its values are copied into a List for the adapter, and
                // their order follows the map's iteration order.
                List<ZNKQReportBean.InfoBean> list=new ArrayList<>();
                for (ZNKQReportBean.InfoBean item:bean.getTips().values()) {
                    list.add(item);
                }
                infoAdapter.setList(list);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fires on every destroy with type 1, including the finish() triggered by a retest button.
        if(type==1) {
            BusProvider.getBusInstance().post(new DeviceConnectEvent(true));
        }
    }
}
