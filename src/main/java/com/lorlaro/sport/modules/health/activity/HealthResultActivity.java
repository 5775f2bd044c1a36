/*
 * Shows the examination results for one record_id in a pull-to-refresh list and lets the user
 * report an error in one result category. initPresenter creates the category request, and initData
 * reads record_id and show_filter from the "bundle" extra and copies record_id into all three
 * requests. initView attaches the adapter and starts the first load, whose result arrives in
 * getHealthResultCallBack or getHealthResultError. A ShowHealthReportDialogEvent stores its
 * cate_id and opens a confirmation dialog. Confirming sends the error report, and
 * uploadHealthErrorCallBack shows the outcome.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.lorlaro.sport.utils.DialogHelp;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HealthResultActivity extends StuBaseActivity implements GetHealthResultView, SwipeRefreshLayout.OnRefreshListener, OnClickOkListener, OnClickCancleListener, UploadHealthErrorView, ICateRecordView {
    HealthExaminationResultAdapter adapter;
    GetHealthAdviseRequest request;
    GetHealthAdviceResultPresenter presenter;
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    @BindView(R.id.iv_fliter)
    ImageView iv_fliter;
    int record_id;
    /**
     * Non-zero makes the filter icon visible in initView.
     */
    int show_filter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.fragment_health_result);
    }

    GetEyeCateHealthPresenter eyeCateHealthPresenter;
    CateRecordRequest cateRecordRequest;

    @Override
    public void initPresenter() {
        // cateRecordRequest is created here and written in initData, so initPresenter must run
        // before initData.
        eyeCateHealthPresenter = new GetEyeCateHealthPresenter(this);
        cateRecordRequest = new CateRecordRequest();
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes from_eye 2 to HealthViewPagerListActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("from_eye", 2);
                toActivity(HealthViewPagerListActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Without the extra, record_id and show_filter stay 0, and the requests go out with
        // record_id 0.
        if (getIntent().getBundleExtra("bundle") != null) {
            record_id = getIntent().getBundleExtra("bundle").getInt("record_id", 0);
            show_filter = getIntent().getBundleExtra("bundle").getInt("show_filter", 0);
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
        if (show_filter == 0) {
            iv_fliter.setVisibility(View.GONE);
        } else {
            iv_fliter.setVisibility(View.VISIBLE);
        }
        recyclerview.startRefresh();
    }

    @Override
    public void getHealthResultCallBack(List<HealthExaminationResultBean> list, int code, String msg) {
        recyclerview.setRefreshing(false);
        // A code-0 response with rows replaces the whole list, and one with no rows shows the
        // empty view; any other code shows the server message.
        if (code == 0) {
            if (list.size() > 0) {
                adapter.clear();
                adapter.addAll(list);
            } else {
                recyclerview.showEmpty();
            }
        } else {
            showErrorToast(msg);
        }
    }

    @Override
    public void getHealthResultError() {
        recyclerview.setRefreshing(false);
        // A failed request shows a fixed failure toast and keeps whatever rows are already shown.
        showToast("请求失败");
    }

    @Override
    public void onRefresh() {
        // Every refresh sends the same request again, so it always reloads the same record.
        presenter.getHealthInfo(request);
    }


    DialogFragmentWithConfirm dialogFragmentWithConfirm;

    @Subscribe
    public void subShowHealthReportDialogEvent(ShowHealthReportDialogEvent event) {
        // cate_id is written into the shared upload request before the dialog shows, so confirming
        // reports the category from the most recent event.
        uploadHealthErrorResquest.cate_id = event.cate_id;
        // The dialog is created once and reused; being non-cancelable, it can't be dismissed by
        // back or outside taps, so the user must pick a button.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("纠错后，工作人员将进行审查，是否确定纠错？", "确定", "取消", this, this, "reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        // The "reportError" tag names the dialog and is also the tag that onCLickOk checks for.
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getSupportFragmentManager(), "reportError");
    }

    UploadHealthErrorPresenter uploadHealthErrorPresenter;
    UploadHealthErrorResquest uploadHealthErrorResquest;

    @Override
    public void onCLickOk(String tag) {
        // Only the "reportError" tag starts the upload; other tags are ignored.
        switch (tag) {
            case "reportError":
                // This progress indicator is hidden by uploadHealthErrorCallBack or
                // uploadHealthError, whichever comes back.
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
        // Code 0 shows a fixed success toast; any other code shows the server message.
        if (response.code == 0) {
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
    public void cateRecordSuccess(CateRecordResponse cateRecordResponse) {
        recyclerview.setRefreshing(false);
    }

    @Override
    public void cateRecordError() {
        recyclerview.setRefreshing(false);
    }
}
