/*
 * Reads the assessment data passed in the intent, saves its description text into preferences and
 * remembers the last record id, which decides whether the last-result link is shown. A tap on the
 * start button goes to either the process description or the question pager, chosen by a
 * preference flag. A tap on the last-result link asks GetAssessmentResultPresenter for that
 * record, and the presenter replies through getAssessmentResultCallBack or
 * getAssessmentResultError. An Otto event replaces the record id when a new assessment finishes.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.modules.health.event.RefreshStartAssessmentEvent;
import com.lorlaro.sport.modules.health.iview.GetAssessmentResultView;
import com.lorlaro.sport.modules.health.presenter.GetAssessmentResultPresenter;
import com.lorlaro.sport.modules.health.request.GetAssessmentResultRequest;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;
import com.lorlaro.sport.modules.health.response.GetAssessmentResultResponse;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

/**
 * Start page of the spine self-assessment. Needs the AssessmentTestResponse under "data".
 * The first time it leads through the process description (AssessmentLiuChengActivity), later
 * straight to the questions. "Last result" shows the student's latest assessment.
 */
public class StartAssessmentActivity extends StuBaseActivity implements GetAssessmentResultView {

    /**
     * Not assigned in this class. initView uses it without a null check, so it has to be set by
     * then; the event handler does check it for null.
     */
    TextView tv_check_last_result;

    AssessmentTestResponse response;
    GetAssessmentResultPresenter resultPresenter;
    /**
     * A value of 0 or below means there is no earlier assessment. The same id is sent in the
     * result request and forwarded to AssessmentResultActivity.
     */
    int last_record_id;

    @Override
    protected void initData() {
        super.initData();
        // Throws NullPointerException if the intent carries no "bundle" extra. A missing "data"
        // entry only leaves response null, which the checks below handle.
        response = (AssessmentTestResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        if (response != null && response.getData() != null) {
            last_record_id = response.getData().getLast_record_id();
            // AssessmentLiuChengActivity shows the description from this preference.
            if (response.getData().getChecking_desc() != null) {
                SharedPreferencesUtils.setParam(this, "checking_desc", response.getData().getChecking_desc());
            }
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_start_assessment);
    }

    @Override
    public void initPresenter() {
        resultPresenter = new GetAssessmentResultPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on initData having filled last_record_id. For example, 0 hides the link and 17
        // shows it.
        tv_check_last_result.setVisibility(last_record_id > 0 ? View.VISIBLE : View.GONE);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_zijian:
                // Without loaded data there is nothing to start, so the tap is ignored.
                if (response == null || response.getData() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The flag is read with a default of false, so until true is stored the
                // description screen comes first and receives the whole response plus
                // isFirstAssessment.
                if (!(Boolean) SharedPreferencesUtils.getParam(this, "WATCH_ASSESSMENT_LIUCHENG", false)) {
                    bundle.putBoolean("isFirstAssessment", true);
                    bundle.putSerializable("data", response);
                    toActivity(AssessmentLiuChengActivity.class, bundle);
                } else {
                    // Otherwise the user goes straight to the question pager, which gets only the
                    // question list and the description text.
                    bundle.putSerializable("data", (Serializable) response.getData().getQuestions());
                    bundle.putString("liucheng", response.getData().getChecking_desc());
                    toActivity(AssessmentJizhuViewPageActivity.class, bundle);
                }
                break;
            case R.id.tv_check_last_result:
                // The progress shown here is hidden again in both presenter callbacks.
                showProgress();
                GetAssessmentResultRequest request = new GetAssessmentResultRequest();
                request.record_id = last_record_id;
                resultPresenter.spineHealthCheckingRecordResult(request);
                break;
        }
    }

    @Override
    public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
        hideProgress();
        // Only code 0 together with non-null data counts as success; any other reply shows the
        // server's msg as a toast.
        if (response.code == 0 && response.getData() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
            // The result arrives as a string and is turned into an int with StringUtils.parseInt
            // before it is put into the bundle.
            bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
            bundle.putInt("record_id", last_record_id);
            toActivity(AssessmentResultActivity.class, bundle);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getAssessmentResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    /** A finished assessment becomes the new last result. */
    @Subscribe
    public void subRefreshStartAssessmentEvent(RefreshStartAssessmentEvent event) {
        // The new id drives both the link's visibility and the record_id sent on the next tap. The
        // null check covers an event that arrives while the text view is not set.
        last_record_id = event.record_id;
        if (tv_check_last_result != null) {
            tv_check_last_result.setVisibility(last_record_id > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
