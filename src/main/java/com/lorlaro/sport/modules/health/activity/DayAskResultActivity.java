/*
 * Shows the result of a finished daily quiz. The counts of right and wrong answers and of beans
 * earned arrive as strings in the "bundle" extra, fall back to "0" when absent or empty, and are
 * drawn as one coloured line. Building the view also posts an UpdataJkdEvent with the student's
 * new total and the done flag set. When some answers were wrong, a start button asks the presenter
 * for the answer analysis, and its callback opens DayAskViewPageActivity in review mode with the
 * returned questions.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.modules.health.iview.GetDayAskResultView;
import com.lorlaro.sport.modules.health.presenter.GetStudentDailyQuestionResultPresenter;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResultResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;

import java.io.Serializable;

public class DayAskResultActivity extends StuBaseActivity implements GetDayAskResultView{
    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.circle_view)
    CircleImageView circle_view;

    /**
     * These count strings are copied from the launching bundle. initView replaces empty values
     * with "0" before their lengths are used as span offsets.
     */
    String correct_num;
    String error_num;
    String add_jkd_num;
    String student_total_jkd_num;

    GetStudentDailyQuestionResultPresenter resultPresenter;

    @Override
    protected void initData() {
        super.initData();
        // The two-argument getString falls back to "0" only when the key is missing or mapped to
        // null, so an empty string passes through here and is caught in initView.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        correct_num = bundle.getString("correct_num","0");
        error_num = bundle.getString("error_num","0");
        add_jkd_num = bundle.getString("add_jkd_num","0");
        student_total_jkd_num = bundle.getString("student_total_jkd_num","0");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask_result);
    }

    @Override
    public void initPresenter() {
        resultPresenter = new GetStudentDailyQuestionResultPresenter(this);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Progress stays up until one of the two presenter callbacks below hides it.
                showProgress();
                resultPresenter.studentDailyQuestionAnalysis();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= 18) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        }else{
            v_status.setVisibility(View.GONE);
        }
        UIHelper.updatePhoto(this, circle_view);

        if (StringUtils.isEmpty(correct_num)){
            correct_num = "0";
        }
        if (StringUtils.isEmpty(error_num)){
            error_num = "0";
        }
        if (StringUtils.isEmpty(add_jkd_num)){
            add_jkd_num = "0";
        }

        // The analysis entry is offered only when at least one answer was wrong.
        if (StringUtils.parseInt(error_num)<=0){
            ll_start.setVisibility(View.GONE);
        }else{
            ll_start.setVisibility(View.VISIBLE);
        }

        // The span offsets follow the fixed text: 5 chars come before the correct count, 6 between
        // the two counts, and 6 between the wrong count and the "+". Example with 3 right, 1 wrong
        // and 10 beans: the first colour covers 5..6, the second 12..13 and the third 19..23,
        // which is "+10" plus the following space. Changing any literal text means moving these
        // offsets.
        SpannableString spannableString = new SpannableString("本次答对 "+correct_num+" 题，答错 "+error_num+" 题\n获得 +"+add_jkd_num+" 健康豆");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0BCAB5")), 5, 5+correct_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6474")), 11+correct_num.length(), 11+correct_num.length()+ error_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")), 17+correct_num.length()+ error_num.length(), 19+correct_num.length()+ error_num.length()+add_jkd_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_result.setText(spannableString);

        // Unlike the other three counts, the total is parsed here without the empty-string default
        // applied above.
        UpdataJkdEvent event = new UpdataJkdEvent(StringUtils.parseInt(student_total_jkd_num));
        event.is_day_ask_done = true;
        sendEvent(event);
    }

    @Override
    public void getDayAskResultCallBack(GetStudentDayAskResultResponse response) {
        hideProgress();
        // Code 0 means success. The "isJiexi" and "data" keys match what
        // DayAskViewPageActivity.initData reads, so the quiz screen opens read-only with the
        // returned questions.
        if (response.code == 0){
            Bundle bundle = new Bundle();
            bundle.putBoolean("isJiexi",true);
            // putSerializable accepts only a Serializable, so response.data must be one at runtime
            // for this cast to succeed.
            bundle.putSerializable("data", (Serializable) response.data);
            toActivity(DayAskViewPageActivity.class,bundle);
        }else{
            showErrorToast(response.msg);
        }

    }

    @Override
    public void getDayAskResultError() {
        // On a network failure, progress is hidden and a generic network-error toast is shown.
        hideProgress();
        showErrorToast("网络异常");
    }
}
