/*
 * Shows one person's physical test record with pull-to-refresh, a bar chart, a detail list, an
 * advice list and a year picker. initData reads "record_id" from the intent's "bundle" extra and
 * builds one request object. That request is reused by every refresh and by the year picker, which
 * overwrites its record_id in place, so a later pull-to-refresh reloads the year last picked.
 * getPhyscialPersonalDetailCallBack clears and refills the list instances the adapters and chart
 * already hold. It also rebuilds semeDatas and yearBeanList, which showSemePop reads by matching
 * index.
 */
package com.lorlaro.sport.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.MyListView;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.modules.archive.beans.HealthRecordBean;
import com.lorlaro.sport.modules.main.adapter.PhyscialPersonDetailAdapter;
import com.lorlaro.sport.modules.main.adapter.PhyscialPersonJianyiAdapter;
import com.lorlaro.sport.modules.main.beans.PhyscialHorizontalBarBean;
import com.lorlaro.sport.modules.main.beans.PhyscialJianyiBean;
import com.lorlaro.sport.modules.main.beans.PhyscialPersonDetailBean;
import com.lorlaro.sport.modules.main.presenter.GetPhyscialPersonalDetailPresenter;
import com.lorlaro.sport.modules.main.view.PhysicalRecordPersonalView;
import com.lorlaro.sport.modules.main.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.sport.modules.main.vo.request.GetPhyscialPersonalDetailRequest;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhysicalRecordPersonalDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,  PhysicalRecordPersonalView {
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    MyScrollView scrollView;

    @BindView(R.id.v_bar_chart)
    PhyscialVerticalBarChart v_bar_chart;
    @BindView(R.id.listview)
    MyListView listview;

    @BindView(R.id.jianyi_listview)
    MyListView jianyi_listview;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_choose_year)
    TextView tv_choose_year;

    @BindView(R.id.tv_jianyi_tag)
    TextView tv_jianyi_tag;

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity (the main
     * thread), so the posted refresh calls touch views on the UI thread.
     */
    Handler handler = new Handler();
    GetPhyscialPersonalDetailPresenter presenter;

    /**
     * Built once in initData and mutated rather than replaced, so refreshes and year changes share
     * the same record_id state.
     */
    GetPhyscialPersonalDetailRequest request;

    String record_id;

    List<PhyscialHorizontalBarBean> barBeans;
    List<PhyscialPersonDetailBean> physcialPersonDetailBeans;
    List<PhyscialJianyiBean> jianyiBeannList;
    PhyscialPersonDetailAdapter adapter;
    PhyscialPersonJianyiAdapter jianyiAdapter;

    /**
     * Parallel to semeDatas: entry i of the picker wheel names yearBeanList.get(i), whose record
     * id is sent when that entry is chosen.
     */
    private List<HealthRecordBean> yearBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_record_person);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle under "bundle"; otherwise getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_id = bundle.getString("record_id");
        request = new GetPhyscialPersonalDetailRequest(record_id);
        barBeans = new ArrayList<>();
        physcialPersonDetailBeans = new ArrayList<>();
        jianyiBeannList = new ArrayList<>();
        // Each adapter keeps this exact list instance; the response callback clears and refills it
        // instead of assigning a new list, so notifyDataSetChanged is enough to redraw.
        adapter = new PhyscialPersonDetailAdapter(physcialPersonDetailBeans, this);
        listview.setAdapter(adapter);

        jianyiAdapter = new PhyscialPersonJianyiAdapter(jianyiBeannList, this);
        jianyi_listview.setAdapter(jianyiAdapter);
    }

    /**
     * Begins the refresh animation 500 ms later; beginRefreshing notifies the delegate, whose
     * onBGARefreshLayoutBeginRefreshing sends the first request, so the initial load takes this
     * path.
     */
    private void startRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);
    }

    /**
     * Also deferred by 500 ms, so the refresh header stays visible for at least that long after a
     * response or error arrives.
     */
    private void endRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    @Override
    protected void initView() {
        super.initView();
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        startRefresh();
    }

    @Override
    public void initPresenter() {
        presenter = new GetPhyscialPersonalDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        refresh_layout.setDelegate(this);

        if (scrollView != null) {
            // Pull-to-refresh is only active while the scroll view is at the top
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                        if (scrollView.getScrollY() == 0) {
                            // Detaching the delegate while scrolled means a refresh gesture cannot
                            // reach onBGARefreshLayoutBeginRefreshing and send a request.
                            refresh_layout.setDelegate(PhysicalRecordPersonalDetailActivity.this);
                        } else {
                            refresh_layout.setDelegate(null);
                        }
                    }
                }
            });
        }

        tv_choose_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSemePop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response) {
        hideProgress();
        endRefresh();
        // Code 0 is the only success case; any other code takes the else branch, which shows
        // response.msg as a toast and keeps the previously loaded lists.
        if (response.code == 0) {
            // A successful reply without data returns before clearing anything, so the screen
            // keeps its earlier content.
            if (response.getData() == null) return;
            physcialPersonDetailBeans.clear();
            jianyiBeannList.clear();
            barBeans.clear();

            // The year choices are rebuilt only when select_record is present; when it is absent,
            // the previous semeDatas and yearBeanList remain in use. An empty list sets semeDatas
            // to null, so the picker shows its "no year" toast instead of opening.
            if (response.getData().getSelect_record() != null) {
                yearBeanList = response.getData().getSelect_record();
                int size = yearBeanList.size();
                if (size > 0) {
                    semeDatas = new String[size];
                    for (int i = 0; i < size; i++) {
                        HealthRecordBean bean = yearBeanList.get(i);
                        String year = bean.getName();
                        semeDatas[i] = year;
                    }
                } else {
                    semeDatas = null;
                }
            }

            if (response.getData().getStudent_record() != null) {
                if (!StringUtils.isEmpty(response.getData().getStudent_record().getStudy_year()))
                    tv_year.setText(response.getData().getStudent_record().getStudy_year());
                if (!StringUtils.isEmpty(response.getData().getStudent_record().getLevel_name()))
                    tv_status.setText(response.getData().getStudent_record().getLevel_name());
            }

            if(response.getData().getResult_list()!=null&&response.getData().getResult_list().size()>0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                for (GetPhyscialPersonalDetailResponse.DataBean.ResultListBean bean : response.getData().getResult_list()) {
                    PhyscialHorizontalBarBean barBean = new PhyscialHorizontalBarBean();
                    // An empty colour becomes 0, the fully transparent colour int, while a string
                    // such as "#FF0000" parses to 0xFFFF0000. Color.parseColor throws
                    // IllegalArgumentException on text it cannot parse.
                    barBean.color = StringUtils.isEmpty(bean.getColor()) ? 0 : Color.parseColor(bean.getColor());
                    barBean.num = StringUtils.parseInt(bean.getScore());
                    // The same project name labels both the bar and the detail row, keeping the
                    // chart and the list aligned by position.
                    barBean.status = bean.getProject_name() == null ? "" : bean.getProject_name();
                    barBeans.add(barBean);

                    PhyscialPersonDetailBean personDetailBean = new PhyscialPersonDetailBean();
                    personDetailBean.project_name = bean.getProject_name() == null ? "" : bean.getProject_name();
                    personDetailBean.score = bean.getScore() == null ? "" : bean.getScore();
                    personDetailBean.init_result = bean.getInit_result() == null ? "" : bean.getInit_result();
                    personDetailBean.create_time = bean.getCreate_time() == null ? "" : bean.getCreate_time();
                    personDetailBean.unit = bean.getUnit() == null ? "" : bean.getUnit();
                    physcialPersonDetailBeans.add(personDetailBean);
                }
            }else{
                // With no results the content block is hidden, but the chart still receives the
                // now empty barBeans on the later setData call.
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }

            if (response.getData().getAdvice_list() != null) {
                jianyiBeannList.addAll(response.getData().getAdvice_list());
            }

            // The advice header is shown only when at least one advice entry was loaded, so it
            // tracks the list after each response.
            if (jianyiBeannList.size() > 0) {
                tv_jianyi_tag.setVisibility(View.VISIBLE);
            } else {
                tv_jianyi_tag.setVisibility(View.GONE);
            }

            jianyiAdapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();

            // The chart receives the same barBeans list that the next response clears and refills.
            v_bar_chart.setData(barBeans);
        } else {
            ll_all.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            showToast(response.msg);
        }
    }

    @Override
    public void getPhyscialPersonalDetailError() {
        hideProgress();
        endRefresh();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The request passed here carries the record_id currently selected, whether from the
        // intent or from the year picker.
        presenter.studentSportsTaskInfo(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-down refresh triggers a request.
        return false;
    }

    private String[] semeDatas ;
    /**
     * Index of the year last confirmed, passed as the wheel's initial position; it persists
     * between popup openings.
     */
    private int selectedSeme = 0;
    SelectPopupWindow1 recordConditionSelect;
    private void showSemePop() {
        if (semeDatas  == null || semeDatas .length <= 0) {
            Toast.makeText(PhysicalRecordPersonalDetailActivity.this, "没有学年", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prevents a second popup from being stacked over one already showing; otherwise a fresh
        // popup is built each time.
        if (recordConditionSelect != null && recordConditionSelect.isShowing()) {
            return;
        }
        recordConditionSelect = new SelectPopupWindow1(this);
        recordConditionSelect.addWheelView("任务", semeDatas , false, selectedSeme);
        recordConditionSelect.setType("选择任务");
        recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        recordConditionSelect.setOnClickOk(new SelectPopupWindow1.OnClickOk() {

            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
                // The values map is keyed by the same label given to addWheelView, and its value
                // is the chosen wheel index. Choosing the third entry yields 2, so the request
                // switches to yearBeanList.get(2)'s record id.
                int select_grade = recordConditionSelect.getValues().get("任务");
                PhysicalRecordPersonalDetailActivity.this.selectedSeme = select_grade;
                request.record_id = yearBeanList.get(selectedSeme).getRecord_id();
                // Progress is shown before the request; both the success and the error callbacks
                // call hideProgress.
                showProgress();
                presenter.studentSportsTaskInfo(request);
            }
        });

        recordConditionSelect.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                recordConditionSelect.dismiss();
            }
        });

        recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Whatever way the popup closes, OK, cancel or outside touch, the window is
                // returned to full opacity.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, where 0.0 is invisible and 1.0 is opaque; the
     * change takes effect only once the modified attributes are passed back through setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha;

        getWindow().setAttributes(lp);

    }
}
