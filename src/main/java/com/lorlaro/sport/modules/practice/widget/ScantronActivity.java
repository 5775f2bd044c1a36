/*
 * Shows the answer sheet at the end of a test and submits every answer in one request. initData
 * reads the question map and the context from the "bundle" extra: type, homework ids, selfExam,
 * homeWorkType and the unanswered count sum. initView picks the submit label from type. The submit
 * button opens a confirm dialog whose OK callback calls submit, which encodes all answers with
 * getResult and sends them through the presenter method chosen by type. On code 0 each presenter
 * callback closes ArtTestActivity and this screen after 600 ms; tapping a question on the sheet or
 * going back instead returns RESULT_OK to the caller.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.base.BaseFragmentActivity;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.HomeWorkType;
import com.lorlaro.sport.common.constants.ToAyalysisTypeConstants;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.event.ScantronClickEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.modules.practice.presenter.IScantronPresenter;
import com.lorlaro.sport.modules.practice.presenter.ScantronPresenterImpl;
import com.lorlaro.sport.modules.practice.view.IScantronView;
import com.lorlaro.sport.modules.practice.vo.request.ErrorRequest;
import com.lorlaro.sport.modules.practice.vo.request.HomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.request.PracticeSubmitRequest;
import com.lorlaro.sport.modules.practice.vo.request.ReviewRequest;
import com.lorlaro.sport.modules.practice.vo.request.SelfExamSubmitRequest;
import com.lorlaro.sport.modules.practice.vo.request.SimulationSubmitRequest;
import com.lorlaro.sport.modules.practice.vo.request.WeekHomeworkRequest;
import com.lorlaro.sport.modules.practice.vo.response.ErrorResponse;
import com.lorlaro.sport.modules.practice.vo.response.HomeworkResponse;
import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;
import com.lorlaro.sport.modules.practice.vo.response.PracticeSubmitResponse;
import com.lorlaro.sport.modules.practice.vo.response.ReviewResponse;
import com.lorlaro.sport.modules.practice.vo.response.SelfExamSubmitResponse;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.utils.MyLogUtil;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ScantronActivity extends BaseFragmentActivity implements IScantronView, View.OnClickListener, OnClickOkListener, OnClickCancleListener, MyToolBar.OnBackNavigationIconClickListener {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.tv_finish_for_result)
    TextView tv_finish_for_result;
    /**
     * Questions grouped under two levels of Integer keys, each holding a list of ArtPracticeBean;
     * getResult walks every list.
     */
    private LoadPracticesResponse.Data data;
    private IScantronPresenter iScantronPresenter;
    /**
     * Entry type from the bundle; it selects both the button text and the submit endpoint.
     */
    private int type;
    /**
     * Unanswered question count; nonzero switches the confirm dialog to a warning that names the
     * count.
     */
    private int sum;
    private int selfExam;//非0:自主测试
    private String homeworkId;
    private String recordId;
    private String practice_id;
    private int homeWorkType;//0:日常作业,1:周作业

    /**
     * Created on the first tap and then reused, so its message is fixed from then on.
     */
    private DialogFragmentWithConfirm submitDialog;
    /**
     * Bound to the thread that creates the activity; it delays leaving after a successful submit.
     */
    Handler handler = new Handler();

    @Override
    protected void initEvent() {
        tv_finish_for_result.setOnClickListener(this);
        mToolbar.setOnBackNavigationIconClickListener(this);
    }

    /**
     * 拼接所有题目的答题结果，每题为 id[,custom_select_id]:time:select，以|分隔
     */
    private String getResult() {
        StringBuilder stringBuilder = new StringBuilder();
        // Entries follow the key iteration order of both map levels, and lists keep their own
        // order.
        Set<Integer> outKeys = data.questions.keySet();
        Iterator<Integer> outIterator = outKeys.iterator();
        while (outIterator.hasNext()) {
            Integer outKey = outIterator.next();
            Set<Integer> innerKeys = data.questions.get(outKey).keySet();
            Iterator<Integer> innerIterator = innerKeys.iterator();
            while (innerIterator.hasNext()) {
                Integer innerKey = innerIterator.next();
                List<ArtPracticeBean> lists = data.questions.get(outKey).get(innerKey);
                for (int i = 0; i < lists.size(); i++) {
                    // Example: id 12, time 30, select A with no custom id gives "12:30:A"; id 13
                    // with custom id 5, time 20, select B gives "13,5:20:B"; joined, they read
                    // "12:30:A|13,5:20:B".
                    if (StringUtils.isEmpty(lists.get(i).custom_select_id)) {
                        stringBuilder.append(lists.get(i).id).append(":").append(lists.get(i).time).append(":").append(lists.get(i).select);
                    } else {
                        stringBuilder.append(lists.get(i).id).append(",").append(lists.get(i).custom_select_id).append(":").append(lists.get(i).time).append(":").append(lists.get(i).select);
                    }
                    stringBuilder.append("|");
                }
            }
        }
        // Drops the trailing "|". At least one question is required, since an empty builder makes
        // deleteCharAt(-1) throw.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        MyLogUtil.d("ScantronActivity", stringBuilder.toString());
        return stringBuilder.toString();
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must pass a "bundle" extra. Missing ints read as 0, which is also the
        // explicit default for homeWorkType and selfExam, and missing strings read as null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        data = bundle.getParcelable("data");
        type = bundle.getInt("type");
        homeworkId = bundle.getString("homeworkId");
        recordId = bundle.getString("recordId");
        practice_id = bundle.getString("practice_id");
        homeWorkType = bundle.getInt("homeWorkType", 0);
        sum = bundle.getInt("sum");

        selfExam = bundle.getInt("selfExam", 0);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_scantron);
    }

    @Override
    public void initPresenter() {
        iScantronPresenter = new ScantronPresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

        // Several entry types share each label; a type not listed keeps the layout's default text.
        switch (type) {
            case ComeInTypeConstants.PRACTICE:
            case ComeInTypeConstants.ERRORLIBRARY:
            case ToAyalysisTypeConstants.PRIMARY:
                tv_finish_for_result.setText(R.string.finish_for_result);
                break;
            case ComeInTypeConstants.SIMULATION:
                tv_finish_for_result.setText(R.string.finish_simulation_for_result);
                break;
            case ComeInTypeConstants.HOMEWORKING:
            case ToAyalysisTypeConstants.HOMEWORK:
                tv_finish_for_result.setText(R.string.finish_homework_for_result);
                break;
            case ComeInTypeConstants.REVIEW:
                tv_finish_for_result.setText(R.string.finish_review_for_result);
                break;
        }
    }


    @Override
    public void practiceSubmitCallback(PracticeSubmitResponse practiceSubmitResponse) {
        // Code 0 means success; any other code shows the server's msg.
        if (practiceSubmitResponse.code == 0) {
            //提交成功
            hideProgressSuccess("提交成功");
            toUploadActivity();
        } else {
            hideProgressFailure(practiceSubmitResponse.msg);
        }
    }

    @Override
    public void practiceSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    private void toUploadActivity() {

        // After the 600 ms delay both ArtTestActivity and this activity are finished, so the
        // success message stays on screen briefly first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getAppManager().finishActivity(ArtTestActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("practice_id", data.practice_id);
                bundle.putString("homeworkId", homeworkId);
                bundle.putString("recordId", recordId);
                bundle.putString("practice_id", practice_id);
                bundle.putInt("type", type);
                bundle.putInt("homeWorkType", homeWorkType);
                finish();
            }
        }, 600);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish_for_result:
                //提交
                if (sum == 0) {
                    if (submitDialog == null) {
                        submitDialog = DialogHelp.newInstance("是否确定提交当前成绩？", "确定", "取消", this, this, "yes");
                    }

                } else {
                    if (submitDialog == null) {
                        submitDialog = DialogHelp.newInstance("你还有" + sum + "题未答，确定要提交成绩吗？", "确定", "取消", this, this, "yes");
                    }

                }
                DialogHelp.showSpecifiedFragmentDialog(submitDialog, fragmentManager, "yes");


                break;
        }
    }

    private void submit() {
        // mLoginInfo.uid must be numeric; parseInt throws before the progress indicator appears.
        int std_id = Integer.parseInt(mLoginInfo.uid);
        showProgress("正在提交");
        // Each branch sends one request, and its presenter reports back through the matching
        // Callback or Error method below.
        switch (type) {
            case ComeInTypeConstants.PRACTICE:
            case ToAyalysisTypeConstants.PRIMARY:
                iScantronPresenter.practiceSubmit(new PracticeSubmitRequest(std_id, Integer.parseInt(data.practice_id), getResult()));

                break;
            case ComeInTypeConstants.SIMULATION:
                // A nonzero selfExam uses the self exam endpoint. Other simulations reuse
                // practiceSubmit, so their reply arrives in practiceSubmitCallback.
                if (selfExam != 0) {
                    iScantronPresenter.selfExamSubmit(new SelfExamSubmitRequest(getResult()));
                } else {
                    iScantronPresenter.practiceSubmit(new SimulationSubmitRequest(std_id, Integer.parseInt(practice_id), getResult()));

                }
                break;
            case ComeInTypeConstants.ERRORLIBRARY:
                iScantronPresenter.errorSubmit(new ErrorRequest(getResult()));

                break;
            case ComeInTypeConstants.HOMEWORKING:
            case ToAyalysisTypeConstants.HOMEWORK:
                // General homework sends the numeric school id and the string ids; weekly homework
                // converts its ids with StringUtils.parseInt.
                if (homeWorkType == HomeWorkType.GENERALHOMEWORK) {
                    iScantronPresenter.homeworkSubmit(new HomeworkRequest(Integer.parseInt(mLoginInfo.school_id), homeworkId, recordId, getResult()));
                } else if (homeWorkType == HomeWorkType.WEEKHOMEWORK) {
                    iScantronPresenter.weekHomeworkSubmit(new WeekHomeworkRequest(StringUtils.parseInt(homeworkId), StringUtils.parseInt(recordId), StringUtils.parseInt(practice_id), getResult()));

                }
                break;
            case ComeInTypeConstants.REVIEW:
                iScantronPresenter.reviewSubmit(new ReviewRequest(StringUtils.parseInt(practice_id), getResult()));

                break;
        }

    }

    protected void setFunctionsForFragment(BaseArtTestFragment fragment, int index) {

    }

    @Override
    public void homeworkSubmitCallback(HomeworkResponse homeworkResponse) {
        if (homeworkResponse.code == 0) {
            hideProgressSuccess("提交成功");
            toUploadActivity();
        } else {
            hideProgressFailure(homeworkResponse.msg);
        }
    }

    @Override
    public void homeworkSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    @Override
    public void reviewSubmitCallback(ReviewResponse reviewResponse) {
        if (reviewResponse.code == 0) {
            hideProgressSuccess("提交成功");
            toUploadActivity();
        } else {
            hideProgressFailure(reviewResponse.msg);
        }
    }

    @Override
    public void reviewSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }


    @Override
    public void weekHomeworkSubmitCallback(HomeworkResponse homeworkResponse) {
        if (homeworkResponse.code == 0) {
            hideProgressSuccess("提交成功");
            toUploadActivity();
        } else {
            hideProgressFailure(homeworkResponse.msg);
        }
    }

    @Override
    public void weekHomeworkSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    @Override
    public void errorSubmitCallback(ErrorResponse homeworkResponse) {
        if (homeworkResponse.code == 0) {
            // Stores the record id the server returned before leaving.
            recordId = String.valueOf(homeworkResponse.getData().getRecord_id());
            hideProgressSuccess("提交成功");
            toUploadActivity();
        } else {
            hideProgressFailure(homeworkResponse.msg);
        }
    }

    @Override
    public void errorSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));
    }

    @Override
    public void selfExamSubmitCallback(SelfExamSubmitResponse response) {
        if (response.code == 0) {
            hideProgressSuccess("提交成功");
            // Keeps the server's record id before the delayed close.
            recordId = response.data.getRecord_id();
            toUploadActivity();
        } else {
            hideProgressFailure(response.msg);
        }
    }

    @Override
    public void selfExamSubmitError() {
        hideProgressFailure(getResources().getString(R.string.net_error));

    }

    /**
     * Cancel sends no request; the sheet stays open.
     */
    @Override
    public void onClickCancle(String tag) {
        //取消

    }

    /**
     * OK in the confirm dialog is the only path into submit.
     */
    @Override
    public void onCLickOk(String tag) {
        //确定提交
        submit();
    }

    @Subscribe
    public void subscribeScantronClickEvent(ScantronClickEvent event) {
        // Returns the tapped question's position in the "index" extra with RESULT_OK, then closes
        // the sheet.
        Intent intent = new Intent();
        intent.putExtra("index", event.index);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK but leaves out the "index" extra, which is how it differs
        // from a question tap.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackNavigationIconClick() {
        // The toolbar back arrow behaves exactly like the system back key.
        onBackPressed();
    }
}
