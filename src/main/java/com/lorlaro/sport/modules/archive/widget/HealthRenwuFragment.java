/*
 * Shows one health-assessment task as a card and sends a tap on it to the right next screen. The
 * task bean arrives through newInstance's arguments and is read back in initData, which also
 * builds the presenters. initView fills the title, subtitle, deadline and a pending or completed
 * badge from the bean. A tap on a pending questionnaire task first asks ConfirmInfoPresenter
 * whether the student's info is confirmed; the reply either opens CheckInfoActivity or sends a
 * questionnaire request, and a successful response is handed to StartHeartHealthActivity. Other
 * states open the home-school or report screens or show a toast, and a SubmitHeartHealthEvent for
 * the same record turns the badge to completed.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseFragment;
import com.lorlaro.sport.modules.health.activity.AchieveHeartActivity;
import com.lorlaro.sport.modules.health.activity.HeartReportDetailActivity;
import com.lorlaro.sport.modules.health.activity.StartHeartHealthActivity;
import com.lorlaro.sport.modules.health.event.SubmitHeartHealthEvent;
import com.lorlaro.sport.modules.health.iview.ConfirmInfoView;
import com.lorlaro.sport.modules.health.presenter.ConfirmInfoPresenter;
import com.lorlaro.sport.modules.health.presenter.GetWenjuanResultPresenter;
import com.lorlaro.sport.modules.health.response.ConfirmInfoResponse;
import com.lorlaro.sport.modules.main.beans.HealthAssessmentHomeBean;
import com.lorlaro.sport.modules.main.presenter.HeartHealthPresenter;
import com.lorlaro.sport.modules.main.view.GetStudentWenjuanView;
import com.lorlaro.sport.modules.main.view.IGetStudentHeartHealthView;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthRequest;
import com.lorlaro.sport.modules.main.vo.GetStudentHeartHealthResultRequest;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.modules.main.vo.response.GetWenjuanResultResponse;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * 健康测评——每个任务
 */

public class HealthRenwuFragment extends StuBaseFragment implements IGetStudentHeartHealthView, GetStudentWenjuanView, ConfirmInfoView {
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_renwu)
    RelativeLayout rl_renwu;
    /**
     * Task shown by this card; it is null until initData reads it from the arguments, and initView
     * and the click handler do nothing while it is null.
     */
    private HealthAssessmentHomeBean renwuBean;

    /**
     * Reused for each questionnaire request; only record_id is set before it is sent.
     */
    GetStudentHeartHealthRequest getStudentHeartHealthRequest;
    HeartHealthPresenter heartHealthPresenter;
    GetWenjuanResultPresenter resultPresenter;
    GetStudentHeartHealthResultRequest resultRequest;
    private ConfirmInfoPresenter confirmInfoPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused when the view is created again, so it
        // is detached from any earlier parent before being returned, since a view can have only
        // one parent.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call so the fields point at the views under the returned root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    public static HealthRenwuFragment newInstance(HealthAssessmentHomeBean renwuBean) {
        Bundle args = new Bundle();
        // The key must match the one initData reads back.
        args.putSerializable("renwuBean", renwuBean);
        HealthRenwuFragment fragment = new HealthRenwuFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_renwu;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initEvent() {
        rl_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (renwuBean == null) {
                    return;
                }
                // Branches are checked in order, so a pending task with answer_type 1 or 4 goes to
                // the info check even if is_home_school is 1. For example, state "0", answer_type
                // 2 and is_home_school 0 fall through to the out-of-time toast, while state "1",
                // is_see 0 and is_home_school 0 open the report detail.
                if (StringUtils.parseInt(renwuBean.state) == 0
                        && (renwuBean.answer_type == 1 || renwuBean.answer_type == 4)
                ) {
                    //待完成去答题   如果是第一次测评，去录入信息
                    showProgress();
                    // The progress shown here is hidden in getConfirmInfoCallBack or
                    // getConfirmInfoError.
                    confirmInfoPresenter.getConfirmInfo();
                } else if (renwuBean.is_home_school == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("record_id", renwuBean.record_id);
                    bundle.putInt("is_see", renwuBean.getIs_see());
                    bundle.putInt("answer_type", renwuBean.answer_type);
                    bundle.putInt("is_home_school", renwuBean.getIs_home_school());
                    // Home-school tasks open AchieveHeartActivity whatever their state, once the
                    // pending questionnaire case above has been ruled out.
                    toActivity(AchieveHeartActivity.class, bundle);
                } else if (StringUtils.parseInt(renwuBean.state) != 0 && renwuBean.is_see == 0) {
                    //没有查看结果的也弹出去查看报告
                    Bundle bundle = new Bundle();
                    bundle.putString("record_id", renwuBean.record_id);
                    toActivity(HeartReportDetailActivity.class, bundle);
                } else if (renwuBean.answer_type == 0 || (StringUtils.parseInt(renwuBean.state) == 0 && renwuBean.answer_type == 2)) {
                    showToast("当前不在问卷测评答题时间内!");
                } else {
                    showToast("该任务报告不可查看");
                }
            }
        });
    }

    @Override
    public void getConfirmInfoCallBack(ConfirmInfoResponse callBack) {
        hideProgress();
        if (null != callBack) {
            // When is_confirm is 0 no questionnaire is requested; CheckInfoActivity opens instead
            // with the task's record id and from_login set to false.
            if (callBack.getData().getIs_confirm() == 0) {
                Intent intent = new Intent(getLifecycleActivity(), CheckInfoActivity.class);
                intent.putExtra("from_login", false);
                intent.putExtra("id", StringUtils.parseInt(renwuBean.record_id));
                startActivity(intent);
            } else {
                // record_id is a String in the bean but an int in the request, so it is parsed
                // here.
                getStudentHeartHealthRequest.record_id = StringUtils.parseInt(renwuBean.record_id);
                heartHealthPresenter.getStudentWenInfo(getStudentHeartHealthRequest);
            }
        }
    }

    @Override
    public void getConfirmInfoError() {
        hideProgress();
        showToast(getString(R.string.net_error));
    }

    @Override
    public void initData() {
        // This must run before initView and the click handler use renwuBean or the presenters;
        // each presenter gets this fragment as its view for callbacks.
        renwuBean = (HealthAssessmentHomeBean) getArguments().getSerializable("renwuBean");
        heartHealthPresenter = new HeartHealthPresenter(this);
        resultPresenter = new GetWenjuanResultPresenter(this);
        resultRequest = new GetStudentHeartHealthResultRequest();
        getStudentHeartHealthRequest = new GetStudentHeartHealthRequest();
        confirmInfoPresenter = new ConfirmInfoPresenter(this);
    }

    @Override
    public void initView() {
        if (renwuBean == null) {
            return;
        }
        tv_time.setText("截止：" + renwuBean.getEnd_time());
        tv_1.setText(renwuBean.wenjuan_title == null ? "" : renwuBean.wenjuan_title);
        tv_2.setText(renwuBean.wenjuan_subtitle != null ? renwuBean.wenjuan_subtitle : "");
        // Only state 0 shows as pending; any other value shows as completed, which matches the
        // state test in the click handler.
        if (StringUtils.parseInt(renwuBean.state) == 0) {
            tv_status.setText("待完成");
            tv_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_daiwancheng);
        } else {
            tv_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_wancheng);
            tv_status.setText("已完成");
        }
    }

    @Override
    public void getHStudentHeartHealthCallback(GetStudentHeartHealthResponse response) {
        hideProgress();
        // Code 0 is handled as success, and the whole response, not just its data, is passed on
        // under "data".
        if (response.code == 0) {
            Bundle bundle = new Bundle();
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

    @Override
    public void getWenjuanResultCallback(GetWenjuanResultResponse response) {
        hideProgress();
        // A success needs no action here; only a non-zero code is reported, using the response's
        // message.
        if (response.code != 0) {
            showToast(response.msg);
        }
    }

    @Override
    public void getWenjuanResultError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    @Subscribe
    public void subSubmitHeartHealthEvent(SubmitHeartHealthEvent event) {
        // Record ids are compared as ints, so an event for another task's card is ignored.
        if (event.record_id == StringUtils.parseInt(renwuBean.record_id)) {
            // Setting state to "1" makes later taps skip the questionnaire branch, and the badge
            // is restyled the same way initView styles completed tasks.
            renwuBean.state = "1";
            tv_status.setBackgroundResource(R.drawable.gj_8_bg_renwu_wancheng);
            tv_status.setText("已完成");
        }
    }
}
