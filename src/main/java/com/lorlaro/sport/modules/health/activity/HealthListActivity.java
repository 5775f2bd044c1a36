/*
 * Shows a pull-to-refresh list of health records, grouped first by education stage and then by
 * school year, inside a fragment built from from_eye and type arguments. initData reads the
 * arguments and creates the adapter, raw list and presenter. initView then builds the request and
 * starts the first load, and onRefresh sends it, with getHealthListCallBack or getHealthListError
 * reporting back. A successful non-empty response replaces every row with the output of
 * groupByEduStage. Tapping a record opens a detail screen chosen by from_eye.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.health.adapter.HealthEduStageAdapter;
import com.lorlaro.sport.modules.health.bean.HealthEduStageBean;
import com.lorlaro.sport.modules.health.iview.GetHealthListView;
import com.lorlaro.sport.modules.health.presenter.GetHealthListPresenter;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HealthListActivity extends BaseFragment implements GetHealthListView, SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void initEvent() {
        // Uses the adapter built in initData, so initData must have run first.
        adapter.setOnRecordClickListener(new HealthEduStageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(GetHealthListResponse.DataBean info) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", StringUtils.parseInt(info.getId()));
                bundle.putInt("record_id", StringUtils.parseInt(info.getRecord_id()));
                // from_eye 1 and 2 both open HealthResultNewActivity, and 1 also passes
                // is_yanke=1. Any other value, including the default 0, opens
                // HealthDetailActivity.
                if (from_eye == 1) {
                    bundle.putInt("is_yanke", 1);
                    toActivity(HealthResultNewActivity.class, bundle);
                } else if (from_eye == 2) {
                    toActivity(HealthResultNewActivity.class, bundle);
                } else {
                    toActivity(HealthDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void initData() {
        // getArguments() is dereferenced directly, so the fragment has to be given arguments, as
        // newInstance does; an absent key reads as 0.
        from_eye = getArguments().getInt("from_eye");
        type = getArguments().getInt("type");
        adapter = new HealthEduStageAdapter(getContext());
        healthListBeans = new ArrayList<>();
        presenter = new GetHealthListPresenter(this);
    }

    int from_eye, type;

    /**
     * Stores both values as fragment arguments so they survive the system recreating the fragment.
     */
    public static HealthListActivity newInstance(int from_eye, int type) {
        Bundle args = new Bundle();
        args.putInt("from_eye", from_eye);
        args.putInt("type", type);
        HealthListActivity fragment = new HealthListActivity();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    CateRecordRequest cateRecordRequest;
    private List<GetHealthListResponse.DataBean> healthListBeans;
    private HealthEduStageAdapter adapter;
    private GetHealthListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_list;
    }

    @Override
    public void initView() {
        // Built once here and reused by every refresh, so type and the category filter stay fixed
        // for the fragment's life.
        cateRecordRequest = new CateRecordRequest();
        cateRecordRequest.type = type;
        // Only from_eye 1 narrows the request by category name; other values leave cate_name
        // unset.
        if (from_eye == 1)
            cateRecordRequest.cate_name = "眼科";
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setBackgroundColor(Color.parseColor("#F7F8FC"));
        recyclerView.setRecyclerPadding(DisplayUtil.dp2px(getContext(), 16), DisplayUtil.dp2px(getContext(), 14), DisplayUtil.dp2px(getContext(), 16), DisplayUtil.dp2px(getContext(), 12));
        recyclerView.setAdapterWithProgress(adapter);
        // Swipe refreshes arrive at onRefresh, which sends the same request again.
        recyclerView.setRefreshListener(this);
        recyclerView.startRefresh();
    }

    @Override
    public void getHealthListCallBack(GetHealthListResponse info) {
        recyclerView.setRefreshing(false);
        // Code 0 means success; any other code shows the server message and leaves the current
        // rows in place.
        if (info.code == 0) {
            if (info.getData() != null && info.getData().size() > 0) {
                // The raw records are kept so getHealthListError can tell whether anything was
                // ever loaded; the adapter receives only the grouped stages.
                healthListBeans.clear();
                healthListBeans.addAll(info.getData());
                adapter.clear();
                adapter.addAll(groupByEduStage(healthListBeans));
            } else {
                recyclerView.showEmpty();
            }
        } else {
            showErrorToast(info.msg);
        }
    }

    @Override
    public void getHealthListError() {
        recyclerView.setRefreshing(false);
        // On failure the empty view appears only if nothing was loaded before, so earlier data
        // stays on screen.
        if (healthListBeans.size() <= 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void onRefresh() {
        presenter.getHealthInfo(cateRecordRequest);
    }

    /**
     * Groups records by stage key, keeping stages and years in first-seen order. For example, A
     * (stage 1, name N, year Y1), B (stage 0, name N, empty year) and C (stage 2, no name, year
     * Y2) give two stages. Key "name:N" holds years Y1 and the fallback year with recordCount 2,
     * and keeps stage 1 because B's 0 does not overwrite it. Key "stage:2" holds Y2 with
     * recordCount 1.
     */
    private List<HealthEduStageBean> groupByEduStage(List<GetHealthListResponse.DataBean> records) {
        LinkedHashMap<String, HealthEduStageBean> stageMap = new LinkedHashMap<>();
        // Per-stage year maps, keyed the same way as stageMap, so each stage's years also keep
        // first-seen order.
        LinkedHashMap<String, LinkedHashMap<String, HealthEduStageBean.YearBean>> yearMap = new LinkedHashMap<>();

        for (GetHealthListResponse.DataBean record : records) {
            int student_edu_stage = record.getStudent_edu_stage();
            String stageName = record.getStudent_edu_stage_name();
            String stageKey = stageGroupKey(student_edu_stage, stageName);
            HealthEduStageBean stageBean = stageMap.get(stageKey);
            if (stageBean == null) {
                stageBean = new HealthEduStageBean();
                stageBean.setStage(student_edu_stage);
                stageBean.setStageName(formatStageName(stageName, student_edu_stage));
                stageMap.put(stageKey, stageBean);
                yearMap.put(stageKey, new LinkedHashMap<String, HealthEduStageBean.YearBean>());
            } else if (student_edu_stage > 0) {
                stageBean.setStage(student_edu_stage);
            }
            // A single record with is_current_edu == 1 is enough to mark its whole stage current.
            if (record.getIs_current_edu() == 1) {
                stageBean.setCurrent(true);
            }

            // Records with an empty year are pooled under one fallback year label.
            String yearName = StringUtils.isEmpty(record.getYear()) ? "其他学年" : record.getYear();
            LinkedHashMap<String, HealthEduStageBean.YearBean> currentStageYearMap = yearMap.get(stageKey);
            HealthEduStageBean.YearBean yearBean = currentStageYearMap.get(yearName);
            if (yearBean == null) {
                yearBean = new HealthEduStageBean.YearBean();
                yearBean.setName(yearName);
                currentStageYearMap.put(yearName, yearBean);
            }
            yearBean.getRecords().add(record);
            stageBean.setRecordCount(stageBean.getRecordCount() + 1);
        }

        List<HealthEduStageBean> stages = new ArrayList<>();
        for (String stageKey : stageMap.keySet()) {
            HealthEduStageBean stageBean = stageMap.get(stageKey);
            LinkedHashMap<String, HealthEduStageBean.YearBean> currentStageYearMap = yearMap.get(stageKey);
            stageBean.setYears(new ArrayList<>(currentStageYearMap.values()));
            // Each stage built above holds at least one record, so every stage marked current
            // starts expanded and no other stage does.
            if (stageBean.isCurrent() && stageBean.getRecordCount() > 0) {
                stageBean.setExpanded(true);
            }
            stages.add(stageBean);
        }
        return stages;
    }

    /**
     * The two prefixes keep name keys and number keys apart, so a stage named "1" and stage number
     * 1 form separate groups. Records that share a non-empty name group together whatever their
     * stage numbers.
     */
    private String stageGroupKey(int stage, String stageName) {
        if (!StringUtils.isEmpty(stageName)) {
            return "name:" + stageName;
        }
        return "stage:" + stage;
    }

    /**
     * Falls back from the given name to getGradeName, then to a fixed placeholder when both are
     * empty. It appends the stage suffix unless the name already ends with it, so the suffix never
     * doubles.
     */
    private String formatStageName(String stageName, int stage) {
        if (StringUtils.isEmpty(stageName)) {
            stageName = getGradeName(stage);
        }
        if (StringUtils.isEmpty(stageName)) {
            return "其他阶段";
        }
        if (stageName.endsWith("阶段")) {
            return stageName;
        }
        return stageName + "阶段";
    }

    /**
     * Maps stage codes 1 to 7 to display names. Any other code, including 0, gives an empty
     * string, so formatStageName uses its placeholder.
     */
    private String getGradeName(int stage) {
        switch (stage) {
            case 5:
                return "幼儿园";
            case 1:
                return "小学";
            case 2:
                return "初中";
            case 3:
                return "高中";
            case 4:
                return "中职";
            case 6:
                return "技校";
            case 7:
                return "大学";
            default:
                return "";
        }
    }
}
