/*
 * Shows the completion screen after a questionnaire and offers two follow-ups. initData reads the
 * record id, view flag and home-school flag from the intent's "bundle" extra and adjusts the tip
 * text and background. initView then shows or hides the two buttons from those flags. The report
 * button opens HeartReportDetailActivity for the record. The home-school button fetches a
 * follow-up question set, reshapes the response into the form HeartHealthViewPageActivity
 * receives, opens it and closes this screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.http.ArchivesHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.health.request.GetStudentHomeSchoolQuestionInfoRequest;
import com.lorlaro.sport.modules.health.response.StartHeartResponse;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class AchieveHeartActivity extends BaseActivity {

    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.tv_home_school)
    TextView tv_home_school;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Taken from is_see: 0 shows the report button, 1 hides it, and other values leave the
     * layout's visibility unchanged.
     */
    private int isSee;
    /**
     * Taken from is_home_school, which getInt reads as 0 when the key is absent. A value of 1
     * shows the home-school button with another tip and background; -1 shows a tip containing the
     * logged-in user's name.
     */
    private int is_home_school;
    /**
     * Record id as a string. It is sent to the server and, when non-empty, parsed to an int, which
     * throws NumberFormatException if it is not numeric.
     */
    String record_id;
    /**
     * Defaults to 4 when the extra has no answer_type.
     */
    private int answer_type;

    @Override
    protected void initEvent() {
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The incoming bundle is read again at click time only to forward its id to the
                // report screen.
                Bundle bundle = getIntent().getBundleExtra("bundle");
                Bundle b = new Bundle();
                b.putString("record_id", record_id);
                b.putString("id",bundle.getString("id"));
                toActivity(HeartReportDetailActivity.class, b);
            }
        });

        // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so
        // a fast double tap does not send two requests.
        tv_home_school.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                GetStudentHomeSchoolQuestionInfoRequest request = new GetStudentHomeSchoolQuestionInfoRequest();
                request.record_id = record_id;
                showProgress();
                ArchivesHttp.get().GetStudentHomeSchoolQuestionInfo(request, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The progress indicator is hidden on both the success and failure paths
                        // before the result is handled.
                        hideProgress();
                        StartHeartResponse mStartHeartResponse = JsonUtils.deserialize(result, StartHeartResponse.class);
                        if (mStartHeartResponse.code == 0) {
                            Bundle bundle = new Bundle();
                            // The returned home_school_questions replace the question list. A
                            // fresh questionnaire info with mode "1" and id "0" is attached, so
                            // the next screen treats them as the questions to answer.
                            mStartHeartResponse.getData().setQuestions(mStartHeartResponse.getData().getHome_school_questions());
                            StartHeartResponse.DataBean.WenjuanInfoBean wenjuanInfoBean = new StartHeartResponse.DataBean.WenjuanInfoBean();
                            wenjuanInfoBean.setMode("1");
                            wenjuanInfoBean.setId("0");
                            mStartHeartResponse.getData().setWenjuan_info(wenjuanInfoBean);
                            mStartHeartResponse.getData().setAnswer_time(0);
                            mStartHeartResponse.getData().setIs_see(isSee);
                            // is_home_school is cleared inside the response, while the bundle flag
                            // below marks the launch as home-school.
                            mStartHeartResponse.getData().setIs_home_school(0);
                            if (!StringUtils.isEmpty(record_id)) {
                                mStartHeartResponse.getData().setRecord_id(Integer.parseInt(record_id));
                            }
                            bundle.putSerializable("data", mStartHeartResponse);
                            bundle.putInt("smart_id", 0);
                            bundle.putBoolean("is_home_school", true);
                            toActivity(HeartHealthViewPageActivity.class, bundle);
                            // Finishing here means Back from the questionnaire does not return to
                            // this screen.
                            finish();
                        } else {
                            showErrorToast(mStartHeartResponse.msg);
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        hideProgress();
                        showErrorToast(result);
                    }
                });
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_achieve_hearth);
    }

    @Override
    protected void initData() {
        isSee = getIntent().getBundleExtra("bundle").getInt("is_see");
        is_home_school = getIntent().getBundleExtra("bundle").getInt("is_home_school");
        record_id = getIntent().getBundleExtra("bundle").getString("record_id");
        answer_type = getIntent().getBundleExtra("bundle").getInt("answer_type",4);
        if (is_home_school == 1) {
            tv_tip.setText("守护青春心灵，点亮成长之路");
            iv_bg.setImageResource(R.drawable.img_achieve_des2);
        }
        // The name comes from the locally stored login record.
        if (is_home_school == -1) {
            LoginEntity entity = AppContext.getInstance().getLoginInfoFromDb();
            tv_tip.setText("你已完成了" + entity.name + "家长调研");
        }
    }

    @Override
    protected void initView() {
        switch (isSee) {
            case 0:
                tvSee.setVisibility(View.VISIBLE);
                break;
            case 1://查看
                tvSee.setVisibility(View.GONE);
                break;

        }
        if (is_home_school == 1) {
            tv_home_school.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {

    }
}
