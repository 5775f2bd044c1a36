/*
 * Start screen for the daily questions. It shows the user's photo and a colored line giving the
 * beans earned per correct answer, taken from the launching bundle. Tapping start loads the
 * questions through the presenter, and a successful reply opens DayAskViewPageActivity with them.
 * A FinishStartActivityEvent closes this screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.modules.health.event.FinishStartActivityEvent;
import com.lorlaro.sport.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.sport.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.sport.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.squareup.otto.Subscribe;

import java.io.Serializable;

public class DayAskActivity extends StuBaseActivity implements StudentDailyQuestionView {

    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.circle_view)
    CircleImageView circle_view;
    @BindView(R.id.tv_day_jkd)
    TextView tv_day_jkd;

    /**
     * Number of correct answers per reward, shown in the reward line; it is fixed here and never
     * read from input.
     */
    String day_ask_condition="1";
    String day_ask_jkd;


    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                getStudentDailyQuestionPresenter.getDayQuestion();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to "0" when the bundle has no value, and also when the value is empty.
        day_ask_jkd=getIntent().getBundleExtra("bundle").getString("day_ask_jkd","0");
        if(StringUtils.isEmpty(day_ask_jkd)){
            day_ask_jkd="0";
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask);
    }
    GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;
    @Override
    public void initPresenter() {
        getStudentDailyQuestionPresenter=new GetStudentDailyQuestionPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and above the spacer view gets the status bar's height; on older versions it
        // is hidden.
        if(Build.VERSION.SDK_INT>=18){
            v_status.getLayoutParams().height=DisplayUtil.getStatusHeight(this);
        }else{
            v_status.setVisibility(View.GONE);
        }
        UIHelper.updatePhoto(this,circle_view);
        // The prefix before the count is 4 characters, so the blue span starts at index 4. The
        // orange span starts three characters after the count, at the "+", and runs to the end of
        // the bean number. For example, with "1" and "5" the text is "每答对 1 题 +5健康豆": blue covers
        // index 4 to 5 ("1") and orange covers index 8 to 10 ("+5"). The flag 33 is
        // SPAN_INCLUSIVE_INCLUSIVE.
        SpannableString span=new SpannableString("每答对 "+ day_ask_condition+" 题 +"+day_ask_jkd+"健康豆");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#2A8CF8")),4,
                day_ask_condition.length()+4,33);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#F5A623")),day_ask_condition.length()+7,
                day_ask_jkd.length()+8+day_ask_condition.length(),33);
        tv_day_jkd.setText(span);
    }

    @Override
    public void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response) {
        hideProgress();
        // A successful reply with no data does nothing, leaving the user on this screen.
        if(response.code==0){
            if(response.getData()!=null){
               Bundle bundle=new Bundle();
                bundle.putSerializable("data",(Serializable) response.getData().getData());
                toActivity(DayAskViewPageActivity.class,bundle);
            }
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();
    }

    @Override
    public void getstudentDailyQuestionError() {
        hideProgress();
    }

    @Subscribe
    public void subFinishStartActivityEvent(FinishStartActivityEvent event){
        finish();
    }
}
