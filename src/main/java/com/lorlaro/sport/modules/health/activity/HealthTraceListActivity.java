/*
 * Shows a pull-to-refresh list of health tracking entries loaded through
 * GetHealthTraceIndexNewsImpl, which answers through the HealthTraceIndexView callbacks. initData
 * builds the adapter and presenter and reads the daily-task reward. initView then attaches the
 * adapter, adds a footer showing that reward and starts the first refresh, and onRefresh sends the
 * request. Tapping an item opens a chart, entry or web screen chosen by the item's type string.
 * One Otto event reloads at once; the other sets needRefresh so the reload waits until onResume.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthTraceAdapter;
import com.lorlaro.sport.modules.archive.presenter.GetHealthTraceIndexNewsImpl;
import com.lorlaro.sport.modules.health.bean.HealthTraceBean;
import com.lorlaro.sport.modules.health.event.RefreshTraceByWebEvent;
import com.lorlaro.sport.modules.health.event.RefreshTraceEvent;
import com.lorlaro.sport.modules.health.iview.HealthTraceIndexView;
import com.lorlaro.sport.modules.health.response.GetHealthTraceResultResponse;
import com.lorlaro.sport.modules.main.widget.QueqinWebActivity;
import com.lorlaro.sport.modules.personal.vo.response.GetStudentTaskResponse;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class HealthTraceListActivity extends StuBaseActivity implements SwipeRefreshLayout.OnRefreshListener, HealthTraceIndexView
{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    HealthTraceAdapter adapter;
    private GetHealthTraceIndexNewsImpl impl;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Set by a RefreshTraceByWebEvent and consumed in onResume, so a reload asked for while
     * another screen is in front runs once when this one returns.
     */
    boolean needRefresh=false;

    /**
     * Score number of the daily task whose point is dayhealth; stays null when no such task exists
     * and is replaced by "0" when the footer is built.
     */
    String day_ask_jkd;

    @Override
    protected void initData() {
        super.initData();
        adapter = new HealthTraceAdapter(this);
        impl = new GetHealthTraceIndexNewsImpl(this);
        GetStudentTaskResponse response = AppContext.getStudentTask(this);
        if(response!=null&&response.getData()!=null&&response.getData().getDaily_task()!=null)
        {
            // Tasks missing a score or a point are skipped; if several tasks have point dayhealth,
            // the last one wins.
            for (GetStudentTaskResponse.DataBean.DailyTaskBean task :
                    response.getData().getDaily_task())
            {
                if (task.getScore() == null || task.getPoint() == null) continue;
                if(task.getPoint().equals("dayhealth"))
                {
                    day_ask_jkd=task.getScore().getNum();
                }
            }
        }
    }

    @Override
    public void initPresenter()
    {

    }

    @Override
    protected void initEvent() {
        //下拉刷新
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // Returns early unless ClickUtil.isNotFastClick() is true, so a tap it counts as
                // too fast does nothing.
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                    HealthTraceBean indexBean = adapter.getItem(position);
                    // Items with a null type, or with a type matched by none of the branches
                    // below, do nothing on tap.
                    if (indexBean.type != null) {
                        if (indexBean.type.equals("tizhong"))
                        {
                            // Weight items with results open the chart; with a null or empty
                            // result list they open the entry screen instead.
                            if (indexBean.result_list != null && indexBean.result_list.size() > 0) {
                                Intent intent = new Intent(HealthTraceListActivity.this, HealthWeightChartActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HealthTraceListActivity.this, HealthCompleteWeightActivity.class);
                                startActivity(intent);
                            }
                        }else if (indexBean.type.equals("tiwen")) {
                            toActivity(HealthTemperatureChartActivity.class);
                        } else if (indexBean.type.equals("shenti")) {
                            toActivity(PhyStatusChartActivity.class);
                        } else if (indexBean.type.equals("shili")) {
                            toActivity(VisionChartActivity.class);
                        } else if (indexBean.type.equals("shangbao")) {
                            toActivity(QueqinWebActivity.class);
                        }

                    }


            }
        });
    }

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_zhongdian_message);
    }


    @Override
    protected void initView()
    {
        super.initView();
        toolbar_title.setText("健康跟踪");
        recyclerView.setLayoutManager(new LinearLayoutManager(HealthTraceListActivity.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        //开始显示正在加载
        recyclerView.startRefresh();

        //adapter 添加底部 布局
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(HealthTraceListActivity.this).inflate(R.layout.health_trace_footer,null);
                TextView tv_dou = (TextView)view.findViewById(R.id.tv_dou);
                // A null or empty reward falls back to "0" here, which also overwrites the field.
                if(StringUtils.isEmpty(day_ask_jkd))day_ask_jkd="0";
                SpannableString style = new SpannableString("每日记录1项+" + day_ask_jkd + "豆");
                // The text before the number is 7 characters, so the span from 6 to length+7
                // colours the plus sign and the number but not the last character; for "5" the
                // text is 9 characters and indices 6 and 7 are coloured.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")),6,day_ask_jkd.length()+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_dou.setText(style);
                return view;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }


    @Override
    public void onRefresh()
    {
        impl.healthTraceIndex();
    }

    @Override
    public void healthTraceIndexCallBack(GetHealthTraceResultResponse response) {
        // Stops the refresh indicator before the result is checked, for both success and error
        // codes.
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            // Only a non-empty list replaces the rows; a successful response with no items leaves
            // the current rows in place.
            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                adapter.clear();
                adapter.addAll(response.data.list);
            }
        } else {
            showErrorToast(response.msg);
        }

        // Checked after either branch, so an error code on a first load with no rows still shows
        // the empty view.
        if(adapter.getCount()==0){
            recyclerView.showEmpty();
        }

    }

    @Override
    public void healthTraceIndexError()
    {
        // A failed request keeps the current rows and does not switch to the empty view.
        recyclerView.setRefreshing(false);
        showErrorToast("请求失败");
    }

    /**
     * Reloads immediately, unlike subRefreshByWeb, which only defers the reload to onResume.
     */
    @Subscribe
    public void subRefreshTraceEvent(RefreshTraceEvent event) {
        //网络请求
        impl.healthTraceIndex();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before startRefresh, so each web event causes one reload.
        if (needRefresh) {
            needRefresh = false;
            recyclerView.startRefresh();
        }
    }

    @Subscribe
    public void subRefreshByWeb(RefreshTraceByWebEvent event) {
        needRefresh = true;
    }
}
