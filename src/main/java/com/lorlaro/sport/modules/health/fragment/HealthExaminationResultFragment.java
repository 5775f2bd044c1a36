/*
 * Shows the health examination results for one record and lets the user submit an error report
 * against one result category. initData copies record_id from the arguments into both the fetch
 * request and the error-report request, and the refresh begun in initView relies on that request
 * and adapter. Each refresh asks the presenter for results, which come back through
 * getHealthResultCallBack or getHealthResultError. A ShowHealthReportDialogEvent supplies cate_id
 * and opens a confirm dialog tagged "reportError". Confirming shows a progress indicator and
 * uploads the report, and both upload callbacks hide that indicator again.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.CallbackBaseResponse;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.event.ShowHealthReportDialogEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.adapter.HealthExaminationResultAdapter;
import com.lorlaro.sport.modules.health.bean.HealthExaminationResultBean;
import com.lorlaro.sport.modules.health.iview.GetHealthResultView;
import com.lorlaro.sport.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.sport.modules.health.presenter.GetHealthAdviceResultPresenter;
import com.lorlaro.sport.modules.health.presenter.UploadHealthErrorPresenter;
import com.lorlaro.sport.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.sport.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.sport.utils.DialogHelp;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HealthExaminationResultFragment extends StuBaseFragment implements GetHealthResultView, SwipeRefreshLayout.OnRefreshListener, OnClickOkListener, OnClickCancleListener, UploadHealthErrorView {
    @BindView(R.id.recyclerview)
    EasyRecyclerView recyclerview;
    GetHealthAdviseRequest request;

    GetHealthAdviceResultPresenter presenter;

    HealthExaminationResultAdapter adapter;
    int record_id;

    /**
     * The "type" value is stored in the arguments, but initData in this class reads only
     * "record_id".
     */
    public static HealthExaminationResultFragment newInstance(int type, int record_id) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("record_id", record_id);
        HealthExaminationResultFragment fragment = new HealthExaminationResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_examination_result;
    }

    @Override
    public void initEvent() {
        recyclerview.setRefreshListener(this);
    }

    /**
     * One report request is reused for every report: record_id is set once in initData, and each
     * dialog event overwrites only cate_id.
     */
    UploadHealthErrorPresenter uploadHealthErrorPresenter;
    UploadHealthErrorResquest uploadHealthErrorResquest;
    @Override
    public void initData() {
        uploadHealthErrorPresenter = new UploadHealthErrorPresenter(this);
        uploadHealthErrorResquest = new UploadHealthErrorResquest();

        record_id = getArguments().getInt("record_id");
        uploadHealthErrorResquest.record_id = record_id;

        presenter = new GetHealthAdviceResultPresenter(this);
        request = new GetHealthAdviseRequest();
        request.record_id = record_id;
        adapter = new HealthExaminationResultAdapter(getContext());
    }

    @Override
    public void initView() {

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapterWithProgress(adapter);
        // The first load happens here rather than waiting for a user swipe, so the list fills as
        // soon as the view is set up.
        recyclerview.startRefresh();
    }

    @Override
    public void getHealthResultCallBack(List<HealthExaminationResultBean> list, int code, String msg) {
        // The spinner is stopped before branching, so every outcome clears it, including a
        // non-zero code.
        recyclerview.setRefreshing(false);
        // With code 0 and a non-empty list the contents are replaced. With code 0 and an empty
        // list the empty view is shown without calling clear, so the adapter keeps any older
        // items.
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
        showToast("请求失败");
    }

    @Override
    public void onRefresh() {
        presenter.getHealthInfo(request);
    }

    @Subscribe
    public void subShowHealthReportDialogEvent(ShowHealthReportDialogEvent event) {
        uploadHealthErrorResquest.cate_id = event.cate_id;
        // The dialog is built once and reused on later events. Because it is not cancelable, only
        // its two buttons close it.
        if (dialogFragmentWithConfirm == null) {
            dialogFragmentWithConfirm = DialogHelp.newInstance("纠错后，工作人员将进行审查，是否确定纠错？", "确定", "取消", this, this, "reportError");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        // The "reportError" tag is also the tag the dialog passes back to the listeners, which is
        // how onCLickOk recognises it.
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, getFragmentManager(), "reportError");
    }

    DialogFragmentWithConfirm dialogFragmentWithConfirm;

    @Override
    public void onCLickOk(String tagName) {
        // Only the "reportError" tag starts an upload; any other tag is ignored.
        switch (tagName) {
            case "reportError":
                showProgress("请稍等");
                uploadHealthErrorPresenter.uploadHealthError(uploadHealthErrorResquest);
                break;
        }
    }

    @Override
    public void onClickCancle(String tagName) {
        // Cancelling does nothing, so the last cate_id stays in the request until the next event
        // replaces it.
        switch (tagName) {
            case "reportError":
                break;
        }
    }

    @Override
    public void uploadHealthErrorCallBack(CallbackBaseResponse response) {
        // Progress is hidden before the result is checked, so the indicator shown in onCLickOk is
        // cleared on success and on a non-zero code alike.
        hideProgress();
        if (response.code==0){
            showToast("提交成功");
        }else{
            showToast(response.msg);
        }
    }

    @Override
    public void uploadHealthError() {
        // The failure path only hides progress and shows no message.
        hideProgress();
    }
}
