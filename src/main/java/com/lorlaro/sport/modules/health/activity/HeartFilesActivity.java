/*
 * Shows a student's heart-health assessment records as collapsible education-stage sections, each
 * split into study-year groups, loaded page by page. initView starts a refresh; onRefresh and
 * onLoadMore send the shared request for page 1 or the next page. getHeartFilesListCallBack
 * appends into allRecords and rebuilds every section from scratch through groupByEduStage,
 * carrying expanded states over in expandedMap. The loadingMore and refreshPending flags hold a
 * refresh back until a pending load-more answers. Tapping a record fetches questionnaire info and
 * opens the answering screen, opens a result screen, or shows a toast, and a WenQuanEvent reloads
 * the list.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.event.WenQuanEvent;
import com.lorlaro.sport.modules.health.adapter.HeartEduStageAdapter;
import com.lorlaro.sport.modules.health.bean.HeartEduStageBean;
import com.lorlaro.sport.modules.health.iview.HeartFileListView;
import com.lorlaro.sport.modules.health.presenter.HeartFilesListPresenter;
import com.lorlaro.sport.modules.health.request.HeartFilesListRequest;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeartFilesActivity extends StuBaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HeartFileListView, IGetStudentHeartHealthView {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private HeartFilesListRequest request;
    private HeartFilesListPresenter presenter;
    private HeartEduStageAdapter adapter;
    /**
     * Every record received since the last refresh, in arrival order; sections are always rebuilt
     * from this whole list, not only from the newest page.
     */
    private final List<HeartFilesListResponse.DataBean.ListBean> allRecords = new ArrayList<>();
    /**
     * Expanded flag per section group key, kept across load-more rebuilds so sections the user
     * opened or closed stay that way; cleared on refresh.
     */
    private final Map<String, Boolean> expandedMap = new HashMap<>();

    private GetStudentHeartHealthRequest getStudentHeartHealthRequest;
    private HeartHealthPresenter heartHealthPresenter;


    @Override
    protected void initData() {
        super.initData();
        // The adapter is created here and then used by initView and initEvent, so this must run
        // before both of them.
        adapter = new HeartEduStageAdapter(this);
    }


    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        adapter.setOnRecordClickListener(new HeartEduStageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(final HeartFilesListResponse.DataBean.ListBean bean) {
                // Branches are tried in order and the first match wins: a state other than 2 with
                // answer_type 1 or 4 loads the questionnaire, then is_home_school 1, then state 2
                // with is_see 0 opens the report, then the not-in-answering-time toast, else the
                // report-not-viewable toast. For example state 1, answer_type 2, is_home_school 0
                // falls through to the answering-time toast.
                if (bean.getState() != 2 && (bean.getAnswer_type() == 1 || bean.getAnswer_type() == 4)) {
                    showProgress();
                    // The record id string is parsed into the shared request, whose answer arrives
                    // in getHStudentHeartHealthCallback or getHStudentHeartHealthError, both of
                    // which hide this progress.
                    getStudentHeartHealthRequest.record_id = StringUtils.parseInt(bean.getId());
                    heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
                } else if (bean.getIs_home_school() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("record_id", bean.getId());
                    bundle.putInt("is_see", bean.getIs_see());
                    bundle.putInt("answer_type", bean.getAnswer_type());
                    bundle.putInt("is_home_school", bean.getIs_home_school());
                    toActivity(AchieveHeartActivity.class, bundle);
                } else if (bean.getState() == 2 && bean.getIs_see() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("record_id", bean.getId());
                    toActivity(HeartReportDetailActivity.class, bundle);
                } else if (bean.getAnswer_type() == 0 || (bean.getState() != 2 && bean.getAnswer_type() == 2)) {
                    showToast("当前不在问卷测评答题时间内!");
                } else {
                    showToast("该任务报告不可查看");
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_files);

    }

    @Override
    public void initPresenter() {
        presenter = new HeartFilesListPresenter(this);
        request = new HeartFilesListRequest();

        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        heartHealthPresenter = new HeartHealthPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setBackgroundColor(Color.parseColor("#F7F8FC"));
        recyclerView.setRecyclerPadding(DisplayUtil.dp2px(this, 16), DisplayUtil.dp2px(this, 14),
                DisplayUtil.dp2px(this, 16), DisplayUtil.dp2px(this, 12));
        recyclerView.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // Triggers onRefresh, which loads page 1; the list stays empty until that answers.
        recyclerView.startRefresh();
    }

    @Override
    public void onRefresh() {
        // Waits for a pending load-more to answer first, so its response is never read as a refresh.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        isRefresh = true;
        // Page numbers start at 1; onLoadMore increments from here and failed load-mores step
        // back.
        request.page = 1;
        presenter.getHeartFilesList(request);
    }


    /// false 不刷新  true 刷新
    boolean isRefresh = false;
    /// true while a load-more request is pending
    private boolean loadingMore = false;
    /// true when a refresh waits for the pending load-more
    private boolean refreshPending = false;

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Marks a request in flight so that a refresh arriving now is deferred by onRefresh until
        // this one answers.
        loadingMore = true;
        // The page is advanced before the call; both failure paths decrement it again, so a retry
        // asks for the same page.
        request.page++;
        presenter.getHeartFilesList(request);


    }


    @Override
    public void getHeartFilesListCallBack(HeartFilesListResponse response) {
        // Read before finishLoadMore clears the flag, since the error branch below still needs to
        // know whether this was a load-more.
        boolean wasLoadMore = loadingMore;
        // When a refresh was waiting, it has just been started and this stale page is discarded.
        if (wasLoadMore && finishLoadMore()) {
            return;
        }
        recyclerView.setRefreshing(false);
        if (response.code == 0) {
            if (response.getData() != null && response.getData().getList() != null) {
                List<HeartFilesListResponse.DataBean.ListBean> list = response.getData().getList();
                if (isRefresh) {
                    allRecords.clear();
                    expandedMap.clear();
                } else {
                    // Snapshots each section's current expanded state from the adapter before it
                    // is cleared, so the rebuilt sections can restore it.
                    rememberExpanded();
                }
                allRecords.addAll(list);
                // The adapter is refilled with all sections rather than appended to, because new
                // records may fall into sections already shown.
                adapter.clear();
                adapter.addAll(groupByEduStage(allRecords, response.getData()));
                // A missing or zero page size falls back to 20.
                int pageSize = response.getData().getPagesize() > 0 ? response.getData().getPagesize() : 20;
                // Paging stops on an empty page, a short page, or once a positive total count is
                // reached; e.g. with page size 20 and cnt 40, two full pages give 40 records and
                // stop, and a page of 13 stops at once.
                boolean finished = list.isEmpty()
                        || list.size() < pageSize
                        || (response.getData().getCnt() > 0 && allRecords.size() >= response.getData().getCnt());
                if (finished) {
                    adapter.stopMore();
                }
            } else {
                adapter.stopMore();
            }
        } else {
            showToast(response.msg);
            if (wasLoadMore) {
                // A failed load-more rolls the page back and pauses the footer so the same page
                // can be requested again.
                request.page--;
                adapter.pauseMore();
            }
        }

        // The adapter's items are stage sections, so a current-stage section added without records
        // can keep the empty view from showing.
        if (adapter.getCount() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHeartFilesList(String msg) {
        // Same load-more handling as the success callback: a waiting refresh takes over, otherwise
        // a failed load-more rolls its page back.
        boolean wasLoadMore = loadingMore;
        if (wasLoadMore && finishLoadMore()) {
            return;
        }
        recyclerView.setRefreshing(false);
        hideProgress();
        showToast(getString(R.string.net_error));
        if (wasLoadMore) {
            request.page--;
            adapter.pauseMore();
        }
    }

    /**
     * Ends the pending load-more. Returns true when a waiting refresh was started instead, so the
     * load-more response is dropped.
     */
    private boolean finishLoadMore() {
        loadingMore = false;
        if (refreshPending) {
            refreshPending = false;
            // onRefresh now sees loadingMore as false, so it sends page 1 instead of deferring
            // again.
            onRefresh();
            return true;
        }
        return false;
    }


    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            // The whole response is handed to StartHeartHealthActivity as a Serializable extra.
            bundle.putSerializable("data", response);
            toActivity(StartHeartHealthActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getHStudentHeartHealthError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }


    @Subscribe
    public void subWenQuanEvent(WenQuanEvent event) {
        // Any questionnaire event reloads from page 1, going through the same deferral as a
        // pull-to-refresh.
        onRefresh();
    }

    private void rememberExpanded() {
        List<HeartEduStageBean> currentData = adapter.getAllData();
        // Nothing to remember before the adapter holds data.
        if (currentData == null) {
            return;
        }
        for (HeartEduStageBean data : currentData) {
            expandedMap.put(data.getGroupKey(), data.isExpanded());
        }
    }

    private List<HeartEduStageBean> groupByEduStage(List<HeartFilesListResponse.DataBean.ListBean> records,
                                                    HeartFilesListResponse.DataBean currentData) {
        // LinkedHashMaps keep sections and their years in the order they first appear in the
        // records, which is the order the pages arrived in.
        Map<String, HeartEduStageBean> stageMap = new LinkedHashMap<>();
        Map<String, Map<String, HeartEduStageBean.YearBean>> yearMap = new LinkedHashMap<>();
        for (HeartFilesListResponse.DataBean.ListBean record : records) {
            int stage = record.getStudent_edu_stage();
            String stageName = record.getStudent_edu_stage_name();
            // Records group by stage name when one is given, else by stage number, so the same
            // number with different names forms separate sections.
            String groupKey = stageGroupKey(stage, stageName);
            HeartEduStageBean stageBean = stageMap.get(groupKey);
            if (stageBean == null) {
                stageBean = new HeartEduStageBean();
                stageBean.setStage(stage);
                stageBean.setStageName(formatStageName(stageName, stage));
                stageBean.setGroupKey(groupKey);
                stageMap.put(groupKey, stageBean);
                yearMap.put(groupKey, new LinkedHashMap<String, HeartEduStageBean.YearBean>());
            } else if (stage > 0) {
                stageBean.setStage(stage);
            }
            // One record flagged as current education is enough to mark its whole section current.
            if (record.getIs_current_edu() == 1) {
                stageBean.setCurrent(true);
            }

            // Records without a study year are gathered under one shared "其他学年" group.
            String year = StringUtils.isEmpty(record.getStudy_year()) ? "其他学年" : record.getStudy_year();
            Map<String, HeartEduStageBean.YearBean> stageYearMap = yearMap.get(groupKey);
            HeartEduStageBean.YearBean yearBean = stageYearMap.get(year);
            if (yearBean == null) {
                yearBean = new HeartEduStageBean.YearBean();
                yearBean.setName(year);
                stageYearMap.put(year, yearBean);
            }
            yearBean.getRecords().add(record);
            // recordCount counts records, not years, and decides whether a section may expand.
            stageBean.setRecordCount(stageBean.getRecordCount() + 1);
        }

        List<HeartEduStageBean> result = new ArrayList<>();
        boolean hasCurrent = false;
        for (String groupKey : stageMap.keySet()) {
            HeartEduStageBean stageBean = stageMap.get(groupKey);
            Map<String, HeartEduStageBean.YearBean> years = yearMap.get(groupKey);
            stageBean.setYears(new ArrayList<>(years.values()));
            if (stageBean.isCurrent()) {
                hasCurrent = true;
            }
            // Expanded state is applied only after recordCount is final, since it depends on it.
            applyExpanded(stageBean);
            result.add(stageBean);
        }

        // When no record marks a current section, the stage reported by the response itself is
        // used.
        if (!hasCurrent && currentData != null) {
            appendCurrentStageIfAbsent(result, currentData);
        }
        return result;
    }

    private void applyExpanded(HeartEduStageBean stageBean) {
        if (expandedMap.containsKey(stageBean.getGroupKey())) {
            // A remembered state wins, but a section with no records is never expanded; e.g.
            // remembered true with 3 records stays open, while without a memory only the current
            // section opens, and only if it has records.
            stageBean.setExpanded(Boolean.TRUE.equals(expandedMap.get(stageBean.getGroupKey())) && stageBean.getRecordCount() > 0);
        } else {
            stageBean.setExpanded(stageBean.isCurrent() && stageBean.getRecordCount() > 0);
        }
    }

    private void appendCurrentStageIfAbsent(List<HeartEduStageBean> result, HeartFilesListResponse.DataBean currentData) {
        int stage = currentData.getStudent_edu_stage();
        // A zero or negative stage means the response names no current stage, so nothing is added.
        if (stage <= 0) {
            return;
        }
        String stageName = currentData.getStudent_edu_stage_name();
        String groupKey = stageGroupKey(stage, stageName);
        for (HeartEduStageBean stageBean : result) {
            // Matches by group key or by stage number, so a section keyed by name still matches a
            // response that only gives the same stage number.
            if (groupKey.equals(stageBean.getGroupKey()) || (stage > 0 && stageBean.getStage() == stage)) {
                stageBean.setCurrent(true);
                applyExpanded(stageBean);
                return;
            }
        }
        HeartEduStageBean stageBean = new HeartEduStageBean();
        stageBean.setStage(stage);
        stageBean.setStageName(formatStageName(stageName, stage));
        stageBean.setGroupKey(groupKey);
        stageBean.setCurrent(true);
        // An unmatched current stage is inserted first, as a section with no records.
        result.add(0, stageBean);
    }

    private String stageGroupKey(int stage, String stageName) {
        // The prefixes keep name keys and number keys apart; e.g. stage 2 with no name gives
        // "stage:2", while the name 初中 gives "name:初中".
        if (!StringUtils.isEmpty(stageName)) {
            return "name:" + stageName;
        }
        return "stage:" + stage;
    }

    private String formatStageName(String stageName, int stage) {
        // Falls back to the name for the stage number; the suffix 阶段 is appended only when
        // missing, so 初中 becomes 初中阶段 and an unknown stage becomes 其他阶段.
        String name = StringUtils.isEmpty(stageName) ? getGradeName(stage) : stageName;
        if (StringUtils.isEmpty(name)) {
            return "其他阶段";
        }
        if (name.endsWith("阶段")) {
            return name;
        }
        return name + "阶段";
    }

    private String getGradeName(int stage) {
        // Stage numbers 1 to 7 map to school levels; any other value gives an empty name, which
        // formatStageName turns into 其他阶段.
        switch (stage) {
            case 1:
                return "小学";
            case 2:
                return "初中";
            case 3:
                return "高中";
            case 4:
                return "中职";
            case 5:
                return "幼儿园";
            case 6:
                return "技校";
            case 7:
                return "大学";
            default:
                return "";
        }
    }
}
