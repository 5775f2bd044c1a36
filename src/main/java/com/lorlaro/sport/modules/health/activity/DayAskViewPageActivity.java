/*
 * Runs the daily quiz as one swipeable page per question, or in review mode ("isJiexi" true) shows
 * the same questions read-only without a submit button. The questions come as a serialized
 * DayAskBean list in the "bundle" extra, and each page is built with its index. Answer choices
 * come back as SelectAnswerEvent and update that list. Submitting encodes all answers into one
 * string and uploads it, asking for confirmation first when some are unanswered. A successful
 * upload opens DayAskResultActivity with the counts, posts FinishStartActivityEvent and closes
 * this screen. One reusable dialog serves both the incomplete-submit and leave-quiz prompts, told
 * apart by tag.
 */
package com.lorlaro.sport.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.bean.DayAskBean;
import com.lorlaro.sport.modules.health.event.FinishStartActivityEvent;
import com.lorlaro.sport.modules.health.event.SelectAnswerEvent;
import com.lorlaro.sport.modules.health.fragment.DayAskFragment;
import com.lorlaro.sport.modules.health.iview.UploadDayaskView;
import com.lorlaro.sport.modules.health.presenter.UploadDayAskPresenter;
import com.lorlaro.sport.modules.health.request.UploadDayAskRequest;
import com.lorlaro.sport.modules.health.response.UploadDayAskAnswerResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 每日一练--答题页面
 */
public class DayAskViewPageActivity extends StuBaseActivity implements UploadDayaskView,OnClickOkListener,OnClickCancleListener {
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    BaseViewPagerFragmentAdapter mAdapter;

    /**
     * Questions are held in page order: index i is the page built with position i, which
     * SelectAnswerEvent uses to find the entry to update.
     */
    List<DayAskBean> data;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    DialogFragmentWithConfirm cancleDialog;

    UploadDayAskPresenter uploadDayAskPresenter;
    UploadDayAskRequest request;
    /**
     * The encoded answers are kept so that confirming the incomplete-submit dialog uploads the
     * string built at the moment of the click.
     */
    String resultStr;

    boolean isJiexi = false;//是否为解析
    @Override
    protected void initData() {
        super.initData();
        data = (List<DayAskBean>) getIntent().getBundleExtra("bundle").getSerializable("data");
        isJiexi = getIntent().getBundleExtra("bundle").getBoolean("isJiexi",false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_day_ask_viewpage);
    }

    @Override
    public void initPresenter() {
        uploadDayAskPresenter = new UploadDayAskPresenter(this);
        request = new UploadDayAskRequest();
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tv_submit.setOnClickListener(new NoDoubleClickListener(){
            @Override
            public void onNoDoubleClick(View v) {
                // Builds "id:select" pairs joined by "|" and counts answers with select >= 0.
                // Example: ids 7 and 8 with selects 2 and -1 give "7:2|8:-1" and a kind of 1, so
                // the dialog reports 1 unanswered question.
                StringBuilder sb = new StringBuilder();
                int kind=0;
                for(DayAskBean bean : data){
                    sb.append(bean.id).append(":").append(bean.select).append("|");
                    if (bean.select>=0){
                        kind++;
                    }
                }
                // Removes the trailing "|" left by the loop.
                resultStr = sb.deleteCharAt(sb.length()-1).toString();
                if (kind<data.size()) {
                    showCancleDialog("submit", "还有"+(data.size()-kind)+"题未作答，是否继续提交？");
                }else{
                    showProgress();
                    request.result = resultStr;
                    uploadDayAskPresenter.uploadDayAsk(request);
                }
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
        if (isJiexi) {
            tv_submit.setVisibility(View.GONE);
        }else {
            tv_submit.setVisibility(View.VISIBLE);
        }
        setupViewPager(viewpage);
    }

    private void setupViewPager(ViewPager viewPager) {
        // Fragment positions follow list order starting at 0, which matches the indices
        // subSelectAnswerEvent writes to.
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int position = 0;
        for(DayAskBean bean : data){
            mAdapter.addFragment(DayAskFragment.newInstance(bean,position,isJiexi));
            position++;
        }
        viewPager.setAdapter(mAdapter);
    }

    @Subscribe
    public void subSelectAnswerEvent(SelectAnswerEvent event){
        // Only the select value is copied into the stored bean, and the submit handler reads it
        // from there later.
        data.get(event.position).select=event.dayAskBean.select;
    }

    @Override
    public void uploadDayaskCallBack(UploadDayAskAnswerResponse response) {
        hideProgress();
        if (response.code==0){
            // A success code with no data leaves this screen open, with only the progress hidden.
            if (response.getData()!=null) {
                Bundle bundle = new Bundle();
                bundle.putString("correct_num", response.getData().correct_num);
                bundle.putString("error_num", response.getData().error_num);
                bundle.putString("add_jkd_num", response.getData().add_jkd_num);
                bundle.putString("student_total_jkd_num",response.getData().student_total_jkd_num);
                toActivity(DayAskResultActivity.class,bundle);
                // FinishStartActivityEvent is posted for subscribers before this screen finishes;
                // the result screen has already been requested.
                sendEvent(new FinishStartActivityEvent());
                finish();
            }
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void uploadDayaskError() {
        // An upload failure only hides progress. The answers stay in place, so the user can submit
        // again.
        hideProgress();
    }

    @Override
    public void onBackPressed() {
        //如果是解析页面直接finish
        if (!isJiexi){
            // While the user is answering, back asks for confirmation under the "finish" tag
            // instead of leaving.
            showCancleDialog("finish","正在答题，是否继续退出？");
        }else{
            finish();
        }
    }

    private void showCancleDialog(String tag,String message){
        // The dialog is created and wired once. Later calls change only its tag and message, and
        // onCLickOk receives the tag back to choose the action.
        if (null == cancleDialog) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(message);

        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    @Override
    public void onCLickOk(String tag) {
        // "submit" uploads the string saved when the incomplete submit was attempted; "finish"
        // leaves the quiz.
        if ("submit".equals(tag)){
            showProgress();
            request.result = resultStr;
            uploadDayAskPresenter.uploadDayAsk(request);
        }else if ("finish".equals(tag)){
            finish();
        }
    }

    @Override
    public void onClickCancle(String tag) {

    }
}
