/*
 * Lists health monitoring entries in a paged, pull-to-refresh list filtered by a time range and a
 * project type, with a badge counting pending advice. Every request goes through MonitorRequest to
 * the presenter. Its callback either replaces the list (when isRefresh is set) or appends a page,
 * and it rebuilds the type picker's options from the response's item_info. The pickers and
 * pull-to-refresh reset page to 1 before requesting, load-more advances it, and the error callback
 * rolls it back; the advice count lives in AppContext, written by the callback and re-read in
 * onResume.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.adapter.HealthJianceAdapter;
import com.lorlaro.sport.modules.main.presenter.GetHealthMonitorDataPresenterImpl;
import com.lorlaro.sport.modules.main.view.GetHealthMonitorDataView;
import com.lorlaro.sport.modules.main.vo.request.GetHealthMonitorRequest;
import com.lorlaro.sport.modules.main.vo.response.HealthMonitorDataResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康监测
 */
public class HealthJianceActivity extends StuBaseActivity implements GetHealthMonitorDataView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_jiance_time)
    ImageView iv_jiance_time;
    @BindView(R.id.iv_jiance_type)
    ImageView iv_jiance_type;
    @BindView(R.id.main)
    LinearLayout parent;
    @BindView(R.id.fl_tijian_btn)
    LinearLayout fl_tijian_btn;
    @BindView(R.id.tv_tijianjianyi_num)
    RoundTextView tv_tijianjianyi_num;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private HealthJianceAdapter adapter;
    private GetHealthMonitorDataPresenterImpl getHealthMonitorDataPresenter;
    private int student_id;
    private SelectPopupWindow1 selectStagePopupWindow;
    /**
     * Time-range labels; the picked index itself, as a string, becomes timeType, so picking 最近三个月
     * (index 2) sends "2".
     */
    private String[] timeDatas = {"全部", "最近一个月", "最近三个月", "最近半年"};
    /**
     * typeDatas and projectDatas are parallel: index i of the type picker shows typeDatas[i] and
     * selects project id projectDatas[i], with index 0 being 全部 and id "0". Both stay null until
     * the first successful response.
     */
    private String[] typeDatas;
    private String[] projectDatas;
    private int selectedStageIndexForTime = 0;
    private int selectedStageIndexForType = 0;
    private String timeType = "0";
    private String projectId = "0";
    private List<String> typeList;
    private List<String> projectList;
    /**
     * Last page requested; onLoadMore raises it before asking, and the error callback lowers it
     * again.
     */
    private int page = 1;
    /**
     * True when the next successful response should replace the list rather than append to it;
     * only onLoadMore sets it back to false.
     */
    boolean isRefresh = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_jiance);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        typeList = new ArrayList<>();
        projectList = new ArrayList<>();

        adapter = new HealthJianceAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Seeds the lists with the 全部 entry and id "0"; initData must already have created them.
        typeList.add("全部");
        projectList.add("0");


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore; setRefreshListener below sends pull-to-refresh to onRefresh.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);


    }

    @Override
    public void initPresenter() {
        if (getHealthMonitorDataPresenter == null){
            getHealthMonitorDataPresenter = new GetHealthMonitorDataPresenterImpl(this);
        }
        MonitorRequest(timeType,projectId,String.valueOf(1));
        showProgress("请稍等");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the shared count each time the screen comes to the front, so the badge shows
        // whatever value AppContext holds at that point.
        if (AppContext.getInstance().jkjcAdviceNum >0){
            tv_tijianjianyi_num.setVisibility(View.VISIBLE);
            tv_tijianjianyi_num.setText(String.valueOf(AppContext.getInstance().jkjcAdviceNum));
        }else {
            tv_tijianjianyi_num.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_jiance_time,R.id.iv_jiance_type,R.id.fl_tijian_btn})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.iv_jiance_time:

                showSelectTime();
                break;
            case R.id.iv_jiance_type:
                showSelectType();
                break;
            case R.id.fl_tijian_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("student_id",student_id);
                toActivity(AdviceTijianActivity.class,bundle);
                break;
        }
    }


    private void showSelectTime() {
        selectStagePopupWindow = new SelectPopupWindow1(HealthJianceActivity.this);
        selectStagePopupWindow.addWheelView("", timeDatas, selectedStageIndexForTime);
        selectStagePopupWindow.setType("选择时间");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                // The wheel was added under the key "", so the picked index is read back with that
                // key.
                selectedStageIndexForTime = (int) selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                timeType = String.valueOf(selectedStageIndexForTime);
                // A new filter restarts at page 1 with isRefresh set, so the callback clears the
                // old rows before adding new ones.
                page = 1;
                isRefresh = true;
                MonitorRequest(timeType,projectId,String.valueOf(1));
                // The option lists are emptied here and refilled from the next successful
                // response; typeDatas and projectDatas keep their old values until then.
                typeList.clear();
                projectList.clear();
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });
    }

    private void showSelectType() {
        // Type options come only from a successful response, so until one arrives the type button
        // does nothing.
        if (typeDatas == null) {
            return;
        }
        selectStagePopupWindow = new SelectPopupWindow1(HealthJianceActivity.this);
        selectStagePopupWindow.addWheelView("", typeDatas, selectedStageIndexForType);
        selectStagePopupWindow.setType("选择类型");
        selectStagePopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectStagePopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
                selectedStageIndexForType = (int) selectStagePopupWindow.getValues().get("");
                showProgress("请稍等");
                // Maps the picked position to its project id through the parallel array; index 0
                // gives "0", the 全部 entry.
                projectId  = projectDatas[selectedStageIndexForType];
                page = 1;
                Log.d(TAG, "dismiss: "+projectId);
                isRefresh = true;
                MonitorRequest(timeType,projectId,String.valueOf(1));
                typeList.clear();
                projectList.clear();
            }
        });
        selectStagePopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectStagePopupWindow.dismiss();
            }
        });

    }


    private void MonitorRequest(String timetype,String project_id,String p) {
        GetHealthMonitorRequest getHealthMonitorRequest = new GetHealthMonitorRequest(timetype,project_id,p);
        getHealthMonitorDataPresenter.getHealthMonitorData(getHealthMonitorRequest);

    }

    @Override
    public void getHealthMonitorDataCallback(HealthMonitorDataResponse healthMonitorDataResponse) {
        Log.d(TAG, "getHealthMonitorDataCallback: "+timeType+","+projectId+",papapapge:"+page);
        recyclerView.setRefreshing(false);
        if (healthMonitorDataResponse.code == 0&&typeList !=null) {
            hideProgress();
            // Old rows are cleared only for a refresh or filter change; a load-more response is
            // appended after the existing rows.
            if (isRefresh){
                adapter.clear();
            }
            AppContext.getInstance().jkjcAdviceNum = healthMonitorDataResponse.getData().getRed_num();
            if (AppContext.getInstance().jkjcAdviceNum >0) {
                tv_tijianjianyi_num.setVisibility(View.VISIBLE);
                tv_tijianjianyi_num.setText(String.valueOf(AppContext.getInstance().jkjcAdviceNum));
            } else {
                tv_tijianjianyi_num.setVisibility(View.GONE);
            }
            // Rebuilds the type options from scratch on every success, so loading more pages does
            // not duplicate entries.
            typeList.clear();
            projectList.clear();
            typeList.add("全部");
            projectList.add("0");
            // The no-data view shows when item_info is empty, or when info is empty and total is
            // 0; otherwise the list shows. An empty info page with a non-zero total keeps the list
            // visible.
            if (healthMonitorDataResponse.getData().getItem_info().size()<=0){
                ll_no_data.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {

                if (healthMonitorDataResponse.getData().getInfo().size() <=0  && healthMonitorDataResponse.getData().getTotal()==0)
                {
                    ll_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ll_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
            for (HealthMonitorDataResponse.DataBean.ItemInfoBean itemInfoBean:healthMonitorDataResponse.getData().getItem_info()) {
                typeList.add(itemInfoBean.getName());
                projectList.add(itemInfoBean.getId());
            }
            // Copies the lists into the arrays the type picker reads. Both start with the 全部
            // entry, so two item types give three elements each.
            typeDatas = new String[typeList.size()];
            projectDatas = new String[projectList.size()];
            typeList.toArray(typeDatas);
            projectList.toArray(projectDatas);
            adapter.addAll(healthMonitorDataResponse.getData().getInfo());
            adapter.notifyDataSetChanged();
        }
        else {
            // A non-zero code hides the progress and stops load-more, leaving the list and filter
            // options unchanged.
            hideProgress();
            adapter.stopMore();
        }
    }

    @Override
    public void getHealthMonitorDataError() {
        Log.e(TAG, "HealthMonitorDataError!");
        hideProgress();
        recyclerView.setRefreshing(false);
        adapter.stopMore();
        // Undoes onLoadMore's increment so the next load-more asks for the same page: a failed
        // request for page 3 leaves page at 2, and the retry asks for 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        showToast(getString(R.string.net_error));

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        MonitorRequest(timeType,projectId,String.valueOf(1));
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Increments before requesting, so with page at 1 this asks for page 2.
        page++;
        MonitorRequest(timeType,projectId,String.valueOf(page));
    }
}
