/*
 * Builds the eye examination result screen for one health record. initView starts a refresh, and
 * onRefresh asks GetEyeCateHealthPresenter for the records of the fixed category held in
 * cateRecordRequest. cateRecordSuccess flattens the reply into header, project and footer rows for
 * HealthExaminationResultAdapter and fills the title bar. An Otto event opens a confirmation
 * dialog whose OK button sends an error report through UploadHealthErrorPresenter. The record id
 * read in initData goes into all three request objects, and initData writes into
 * cateRecordRequest, so initPresenter must run before it.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.event.ShowHealthReportDialogEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.adapter.HealthExaminationResultAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.bean.NormalData;
import com.lorlaro.sport.modules.health.bean.ProjectData;
import com.lorlaro.sport.modules.health.iview.GetHealthResultView;
import com.lorlaro.sport.modules.health.iview.ICateRecordView;
import com.lorlaro.sport.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.sport.modules.health.presenter.GetEyeCateHealthPresenter;
import com.lorlaro.sport.modules.health.presenter.GetHealthAdviceResultPresenter;
import com.lorlaro.sport.modules.health.presenter.UploadHealthErrorPresenter;
import com.lorlaro.sport.modules.health.request.CateRecordRequest;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.sport.modules.health.response.CateRecordResponse;
import com.lorlaro.sport.modules.health.response.GetHealthRecordResultInfoResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EyeResultActivity extends StuBaseActivity implements GetHealthResultView, SwipeRefreshLayout.OnRefreshListener, OnClickOkListener, OnClickCancleListener, UploadHealthErrorView, ICateRecordView {

    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    HealthExaminationResultAdapter adapter;
    GetHealthAdviceResultPresenter presenter;
    GetHealthAdviseRequest request;
    DialogFragmentWithConfirm dialogFragmentWithConfirm;
    UploadHealthErrorResquest uploadHealthErrorResquest;
    UploadHealthErrorPresenter uploadHealthErrorPresenter;
    GetEyeCateHealthPresenter eyeCateHealthPresenter;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_health_examination)
    TextView tv_health_examination;
    @BindView(R.id.tv_semester)
    TextView tv_semester;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * The record to show. It stays 0 when the intent has no "bundle" extra or no "record_id" key,
     * and that also makes the filter icon visible.
     */
    int record_id;
    CateRecordRequest cateRecordRequest;
    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_eye_result);
    }

    @Override
    public void initPresenter() {
        eyeCateHealthPresenter = new GetEyeCateHealthPresenter(this);
        cateRecordRequest = new CateRecordRequest();
        // This category name goes out with every refresh request; initData adds the record id
        // later.
        cateRecordRequest.cate_name = "眼科";
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
        // Opens HealthViewPagerListActivity with from_eye set to 1. initView shows this icon only
        // when record_id is not positive.
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("from_eye", 1);
                toActivity(HealthViewPagerListActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // A missing bundle leaves record_id at 0 instead of failing.
        if (getIntent().getBundleExtra("bundle") != null) {
            record_id = getIntent().getBundleExtra("bundle").getInt("record_id", 0);
        }
        cateRecordRequest.record_id = record_id;
        uploadHealthErrorPresenter = new UploadHealthErrorPresenter(this);
        uploadHealthErrorResquest = new UploadHealthErrorResquest();
        uploadHealthErrorResquest.record_id = record_id;
        presenter = new GetHealthAdviceResultPresenter(this);
        request = new GetHealthAdviseRequest();
        request.record_id = record_id;
        adapter = new HealthExaminationResultAdapter(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adapter);
        if (record_id > 0) {
            iv_fliter.setVisibility(View.GONE);
        } else {
            iv_fliter.setVisibility(View.VISIBLE);
        }
        // Both cateRecordSuccess and cateRecordError call setRefreshing(false), so the spinner
        // started here stops however the request ends.
        recyclerview.startRefresh();
    }

    @Override
    public void getHealthResultCallBack(List<HealthExaminationResultBean> list, int code, String msg) {
        recyclerview.setRefreshing(false);
        if (code == 0) {
            if (list.size() > 0) {
                ll_title.setVisibility(View.VISIBLE);
                adapter.clear();
                adapter.addAll(list);
            } else {
                ll_title.setVisibility(View.GONE);
                recyclerview.showEmpty();
            }
        } else {
            showErrorToast(msg);
        }
    }

    @Override
    public void getHealthResultError() {
        recyclerview.setRefreshing(false);
        showToast("请求失败");
    }

    @Override
    public void onRefresh() {
        // Every pull-to-refresh reuses the same cateRecordRequest, so the category and record id
        // set earlier are sent unchanged.
        eyeCateHealthPresenter.getStudentHealthRecordCateInfo(cateRecordRequest);
    }

    @Subscribe
    public void subShowHealthReportDialogEvent(ShowHealthReportDialogEvent event) {
        uploadHealthErrorResquest.cate_id = event.cate_id;
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("纠错后，工作人员将进行审查，是否确定纠错？", "确定", "取消", this, this, "reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getSupportFragmentManager(), "reportError");

    }

    @Override
    public void onCLickOk(String tag) {
        switch (tag) {
            case "reportError":
                showProgress("请稍等");
                uploadHealthErrorPresenter.uploadHealthError(uploadHealthErrorResquest);
                break;
        }
    }

    @Override
    public void onClickCancle(String tag) {
        switch (tag) {
            case "reportError":
                break;
        }
    }

    @Override
    public void uploadHealthErrorCallBack(CallbackBaseResponse response) {
        hideProgress();
        if (response.code== 0) {
            showToast("提交成功");
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void uploadHealthError() {
        hideProgress();
    }

    @Override
    public void cateRecordSuccess(CateRecordResponse response) {
        recyclerview.setRefreshing(false);
        if (response.code == 0) {
            // Each category adds a header row (item_type 0) with its name and id, one row per
            // project (item_type 1) and an empty footer row (item_type 2). For example, two
            // categories with three projects in total give eight rows.
            List<HealthExaminationResultBean> healthExaminationResultBeanList = new ArrayList<>();
            if (response.getData() != null) {
                for (GetHealthRecordResultInfoResponse.CateBean cateBean : response.getData().getList()) {
                    String cate_name = cateBean.getCate_name();
                    HealthExaminationResultBean bean = new HealthExaminationResultBean();
                    bean.item_type = 0;
                    bean.cate_name = cate_name;
                    bean.cate_id = cateBean.getCate_id();
                    healthExaminationResultBeanList.add(bean);
                    if (cateBean.getList() != null) {
                        for (GetHealthRecordResultInfoResponse.CateBean.ProjectBean projectBean : cateBean.getList()) {
                            HealthExaminationResultBean projectBean1 = new HealthExaminationResultBean();
                            projectBean1.cate_name = cate_name;
                            projectBean1.project_name = projectBean.getProject_name();
                            projectBean1.item_type = 1;
                            StringBuilder normalShower = new StringBuilder();
                            StringBuilder resultBuilder = new StringBuilder();
                            // project_list is set to a new list even when the project has no
                            // entries, so it is non-null on every project row.
                            projectBean1.project_list = new ArrayList<>();
                            if (projectBean.getList() != null && projectBean.getList().size() > 0) {
                                for (GetHealthRecordResultInfoResponse.CateBean.ProjectBean.ListBean listBean : projectBean.getList()) {
                                    ProjectData data = new ProjectData();
                                    data.analysis_result = listBean.getAnalysis_result();
                                    data.analysis_desc = listBean.getAnalysis_desc();
                                    // A null unit or init_result becomes an empty string before
                                    // the checks below.
                                    data.unit = listBean.getUnit() == null ? "" : listBean.getUnit();
                                    data.init_result = listBean.getInit_result() == null ? "" : listBean.getInit_result();
                                    data.normal_data = listBean.getNormal_data();
                                    data.normalMinMax = listBean.getNormal_min_max();
                                    projectBean1.project_list.add(data);
                                    // These two named projects put each entry on its own line, and
                                    // all other projects separate entries with two spaces. For
                                    // example, init_result "4.8" with description "low" gives "4.8
                                    // (low)\n" here and "4.8 (low)  " otherwise. An empty
                                    // init_result contributes only the description.
                                    if ("屈光度检查".equals(projectBean1.project_name) || "龋齿".equals(projectBean1.project_name)) {
                                        if (StringUtils.isEmpty(data.init_result)) {
                                            resultBuilder.append(listBean.getAnalysis_desc()).append("\n");
                                        } else {
                                            resultBuilder.append(data.init_result).append(" (").append(listBean.getAnalysis_desc()).append(")").append("\n");
                                        }
                                    } else {
                                        if (StringUtils.isEmpty(data.init_result)) {
                                            resultBuilder.append(listBean.getAnalysis_desc()).append("  ");
                                        } else {
                                            // Outside the two named projects, an empty description
                                            // drops the brackets, so "4.8" alone gives "4.8  ".
                                            if (StringUtils.isEmpty(listBean.getAnalysis_desc())) {
                                                resultBuilder.append(data.init_result).append("  ");
                                            } else {
                                                resultBuilder.append(data.init_result).append(" (").append(listBean.getAnalysis_desc()).append(")").append("  ");
                                            }
                                        }
                                    }
                                }
                                // result_no_normal and normal_ranger are set only when the project
                                // has at least one entry.
                                projectBean1.result_no_normal = resultBuilder.toString();
                                // The normal range text comes only from the first entry's
                                // normal_data, even when the project has several entries, with one
                                // "condition (normal_name)" line per item.
                                if (projectBean.getList().get(0).getNormal_data() != null && projectBean.getList().get(0).getNormal_data().size() > 0) {
                                    for (NormalData normalData : projectBean.getList().get(0).getNormal_data()) {
                                        normalShower.append(normalData.condition).append(" (").append(normalData.normal_name).append(")").append("\n");
                                    }
                                    projectBean1.normal_ranger = normalShower.toString();
                                }
                            }
                            healthExaminationResultBeanList.add(projectBean1);
                        }
                    }
                    HealthExaminationResultBean cateBottom = new HealthExaminationResultBean();
                    cateBottom.item_type = 2;
                    healthExaminationResultBeanList.add(cateBottom);
                }
            }
            // With no categories the old rows stay in the adapter and the empty view is shown over
            // them.
            if (healthExaminationResultBeanList.size() > 0) {
                adapter.clear();
                adapter.addAll(healthExaminationResultBeanList);
            } else {
                recyclerview.showEmpty();
            }
            // The title bar appears only when record_info is present, and the time is shown as
            // "start - end".
            if (response.getData() != null && response.getData().getRecord_info() != null) {
                ll_title.setVisibility(View.VISIBLE);
                tv_health_examination.setText(response.getData().getRecord_info().getName());
                tv_semester.setText(response.getData().getRecord_info().getStudy_year());
                tv_time.setText(response.getData().getRecord_info().getStart_time()+" - "+response.getData().getRecord_info().getEnd_time());
            } else {
                ll_title.setVisibility(View.GONE);
            }

        } else {
            // A non-zero code shows the empty view with no message and leaves the title bar's
            // visibility unchanged.
            recyclerview.showEmpty();
        }
    }

    @Override
    public void cateRecordError() {
        // Only stops the spinner; the current rows and the title stay as they were.
        recyclerview.setRefreshing(false);
    }
}
