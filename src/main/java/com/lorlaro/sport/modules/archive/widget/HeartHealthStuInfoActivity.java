/*
 * Collects a student's sex, grade, height and weight before a heart-health assessment and submits
 * them through SetStudentHHInfoPresenter. initData reads the earlier response passed in the intent
 * bundle and the stored login record, and initView pre-fills the form from that record. A confirm
 * click checks that the fields are filled, checks the body ranges, and checks the grade against
 * the grades listed in the response. Either check can show a BMI or grade dialog, and that
 * dialog's callbacks, told apart by tag, continue the same submission. One SetStudentWenAppRequest
 * is filled step by step by these methods, and a successful callback passes its values on to
 * HeartHealthViewPageActivity and closes this screen.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogWithConfirmInHeartHealthStuBMI;
import com.lorlaro.sport.common.views.DialogWithConfirmInHeartHealthStuInfo;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.activity.HeartHealthViewPageActivity;
import com.lorlaro.sport.modules.health.event.SubmitHeartHealthEvent;
import com.lorlaro.sport.modules.health.iview.SetStudentHHInfoView;
import com.lorlaro.sport.modules.health.presenter.SetStudentHHInfoPresenter;
import com.lorlaro.sport.modules.health.request.SetStudentWenAppRequest;
import com.lorlaro.sport.modules.health.util.InputFilterPoint;
import com.lorlaro.sport.modules.main.vo.response.GetStudentHeartHealthResponse;
import com.lorlaro.sport.utils.ClickUtil;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class HeartHealthStuInfoActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener, SetStudentHHInfoView {

    @BindView(R.id.fl_boy)
    FrameLayout fl_boy;
    @BindView(R.id.fl_girl)
    FrameLayout fl_girl;
    @BindView(R.id.ed_height)
    EditText ed_height;
    @BindView(R.id.ed_weight)
    EditText ed_weight;
    @BindView(R.id.tv_grade)
    TextView tv_grade;

    /**
     * Grade labels from the choose_grade_heart_health array; an index into it plus one is the
     * grade number sent to the server.
     */
    private String[] gradeDatas;
    private SelectPopupWindow1 selectPopupWindow;

    /**
     * Zero-based index into gradeDatas for the selected grade; initGradeName keeps it in range,
     * and the wheel popup sets it.
     */
    private int currentGrade;

    /**
     * Both dialogs are created lazily and then reused; this activity is the OK and cancel listener
     * for each and tells them apart by tag.
     */
    DialogWithConfirmInHeartHealthStuInfo gradeDialog;
    DialogWithConfirmInHeartHealthStuBMI bmiDialog;
    /**
     * Response passed in from the previous screen; nextStep reads its allowed grade list and its
     * questionnaire id.
     */
    GetStudentHeartHealthResponse data;


    SetStudentHHInfoPresenter setStudentHHInfoPresenter;

    /**
     * Shared request filled across several methods: s_sex by selectBoy/selectGirl, s_grade, height
     * and weight on confirm, and wenjuan_id or grade just before sending.
     */
    SetStudentWenAppRequest request;

    LoginEntity loginInfo;

    @Override
    protected void initData() {
        super.initData();
        // Expects the caller to put a bundle under "bundle" that holds a serializable
        // GetStudentHeartHealthResponse under "data".
        data = (GetStudentHeartHealthResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        gradeDatas = getResources().getStringArray(R.array.choose_grade_heart_health);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_heart_health_stu_info);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {
        // request must exist before selectBoy or selectGirl runs, since both write request.s_sex.
        setStudentHHInfoPresenter = new SetStudentHHInfoPresenter(this);
        request = new SetStudentWenAppRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        ed_height.setFilters(new InputFilter[]{new InputFilterPoint(1, 1000)});
        ed_weight.setFilters(new InputFilter[]{new InputFilterPoint(1, 1000)});
        // Preselects the toggle from the stored sex, which also writes s_sex, so a submit without
        // touching the toggle still sends a value.
        if (StringUtils.isGril(loginInfo.sex)) {
            selectGirl();
        } else
            selectBoy();

        initGradeName();
        // Stored height and weight carry unit suffixes; stripping "cm" and "kg" leaves only the
        // number to edit, so "165cm" becomes "165".
        if (!StringUtils.isEmpty(loginInfo.shengao))
            ed_height.setText(loginInfo.shengao.replace("cm", ""));
        if (!StringUtils.isEmpty(loginInfo.tizhong))
            ed_weight.setText(loginInfo.tizhong.replace("kg", ""));
    }

    private void initGradeName() {
        //已毕业时取最后一项，否则按实际年级定位，并限制在数组范围内
        if (loginInfo.biye_state == 1)
            currentGrade = gradeDatas.length - 1;
        else {
            // Grade numbers are one-based, so grade 3 maps to index 2; grade 0 gives -1, which the
            // check below raises to 0, and a grade past the array end is capped at the last index.
            currentGrade = StringUtils.parseInt(mLoginInfo.real_grade) - 1;
        }
        if (currentGrade < 0) {
            currentGrade = 0;
        }
        if (currentGrade >= gradeDatas.length) {
            currentGrade = gradeDatas.length - 1;
        }
        tv_grade.setText(gradeDatas[currentGrade]);
    }

    @OnClick({R.id.fl_boy, R.id.fl_girl, R.id.tv_grade, R.id.tv_confirm})
    public void click(View v) {
        // Rapid repeat clicks are dropped before any branch runs.
        if (ClickUtil.isNotFastClick())
            switch (v.getId()) {

                case R.id.fl_boy://点击男生
                    selectBoy();
                    break;
                case R.id.fl_girl://点击女生
                    selectGirl();
                    break;
                case R.id.tv_grade://选择年级
                    showSelectedGrade();
                    break;

                // On confirm the grade is stored one-based (index 2 is sent as "3"), then height
                // and weight must each be non-empty or a toast stops the flow.
                case R.id.tv_confirm://点击下一步
                    //先检查年级身高体重信息是否完整
                    request.s_grade = String.valueOf(currentGrade + 1);

                    String height = ed_height.getText().toString();
                    if (StringUtils.isEmpty(height)) {
                        showToast("请填写身高信息");
                        return;
                    }
                    String weight = ed_weight.getText().toString();
                    if (StringUtils.isEmpty(weight)) {
                        showToast("请填写体重信息");
                        return;
                    }
                    request.s_shenggao = height;
                    // Inclusive ranges follow: height 50 to 200 and weight 15 to 200. For example,
                    // 170 and 60 go straight on, while 210 and 60 open the BMI dialog, whose OK
                    // still calls nextStep.
                    request.s_tizhong = weight;

                    //判断身高体重范围
                    if (StringUtils.parseFloat(height) >= 50 && StringUtils.parseFloat(height) <= 200 &&
                            StringUtils.parseFloat(weight) >= 15 && StringUtils.parseFloat(weight) <= 200)
                        nextStep();
                    else
                        showBMIDialog("bmi", height, weight);
                    break;
            }
    }

    private void nextStep() {
        // Clears wenjuan_id and grade left over from an earlier attempt, so each path below sets
        // only the field it needs.
        request.wenjuan_id = "";
        request.grade = "";
        //判断选择的年级是否在列表内
        boolean getSelectGrade = false;

        // Marks a match when any grade in the response equals the one-based selection;
        // currentGrade 2 matches an entry "3".
        for (String grade : data.getData().getGrade()) {
            if (StringUtils.parseInt(grade) == (currentGrade + 1)) {
                getSelectGrade = true;
            }
        }
        // When the shown label is "已毕业", the grade check is skipped.
        if (tv_grade.getText().toString().equals("已毕业")) {
            getSelectGrade = true;
        }
        //如果不在列表内
        if (!getSelectGrade) {
            showGradeDialog("grade");
        } else {
            // Grade matched: sends the questionnaire id from the response, with grade left empty.
            showProgress();
            request.wenjuan_id = data.getData().getWenjuan_id();
            setStudentHHInfoPresenter.setStudentWenAppRecord(request);
        }
    }

    private void selectGirl() {
        request.s_sex = "2";
        fl_boy.setBackgroundResource(R.drawable.dot_white_real);
        fl_girl.setBackgroundResource(R.drawable.dot_orange_tools);
    }

    private void selectBoy() {
        request.s_sex = "1";
        fl_boy.setBackgroundResource(R.drawable.dot_blue_tools);
        fl_girl.setBackgroundResource(R.drawable.dot_white_real);
    }


    /**
     * 显示年级选择
     */
    private void showSelectedGrade() {
        // A new popup is built on each call; the wheel opens at currentGrade, and its result is
        // read back under the same "年级" key used to add the wheel.
        selectPopupWindow = new SelectPopupWindow1(this);
        selectPopupWindow.setType("选择年级");
        selectPopupWindow.addWheelView("年级", gradeDatas, false, currentGrade);
        selectPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        selectPopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                // The value is a position in gradeDatas, so the label and currentGrade stay in
                // step.
                int pos = selectPopupWindow.getValues().get("年级");
                tv_grade.setText(gradeDatas[pos]);
                currentGrade = pos;

                selectPopupWindow.dismiss();

            }
        });
        selectPopupWindow.setOnClickCancel(new SelectPopupWindow1.OnClickCancel() {
            @Override
            public void dismiss() {
                selectPopupWindow.dismiss();
            }
        });
    }

    private void showGradeDialog(String tag) {
        //显示年级不匹配dialog
        if (gradeDialog == null) {
            gradeDialog = new DialogWithConfirmInHeartHealthStuInfo();
            gradeDialog.setOnClickCancleListener(this);
            gradeDialog.setOnClickOkListener(this);
            gradeDialog.setCancelable(false);
        }
        // The tag is set again on every show because the callbacks branch on it.
        gradeDialog.setTag(tag);
        String grade = tv_grade.getText().toString();
        gradeDialog.setMessage("当前评估内容与您年级不匹配，\n是否前往" + grade + "深度测评？");
        DialogHelp.showSpecifiedFragmentDialog(gradeDialog, fragmentManager, tag);

    }

    private void showBMIDialog(String tag, String height, String weight) {
        //显示身高体重超出范围dialog
        if (bmiDialog == null) {
            bmiDialog = new DialogWithConfirmInHeartHealthStuBMI();
            bmiDialog.setOnClickCancleListener(this);
            bmiDialog.setOnClickOkListener(this);
            bmiDialog.setCancelable(false);
        }
        bmiDialog.setTag(tag);
        // The entered values are passed for the dialog to display.
        bmiDialog.setHeight(height);
        bmiDialog.setWeight(weight);
        DialogHelp.showSpecifiedFragmentDialog(bmiDialog, fragmentManager, tag);

    }

    @Override
    public void onClickCancle(String tag) {
        // Cancel on the grade dialog sends the selected one-based grade, with wenjuan_id still
        // empty from nextStep; cancel on the BMI dialog does nothing and leaves the form open for
        // edits.
        if (tag.equals("grade")) {
            showProgress();
            request.grade = String.valueOf(currentGrade + 1);
            setStudentHHInfoPresenter.setStudentWenAppRecord(request);
        }
    }

    @Override
    public void onCLickOk(String tag) {
        // OK on the grade dialog sends the questionnaire id instead, with grade empty; OK on the
        // BMI dialog resumes the grade check in nextStep.
        if (tag.equals("grade")) {
            showProgress();
            request.wenjuan_id = data.getData().getWenjuan_id();
            setStudentHHInfoPresenter.setStudentWenAppRecord(request);
        } else if (tag.equals("bmi"))//点击bmi ok
        {
            nextStep();
        }
    }

    @Override
    public void setInfoCallBack(GetStudentHeartHealthResponse response) {
        // The progress shown before each send is hidden on every callback; a null response does
        // nothing more.
        hideProgress();
        if (response != null) {
            if (response.code == 0) {
                // Code 0 means success: the new response and the four entered values go to the
                // next screen and this one finishes. Any other code shows the server message and
                // keeps the form.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", response);
                bundle.putString("s_grade", request.s_grade);
                bundle.putString("s_sex", request.s_sex);
                bundle.putString("s_shenggao", request.s_shenggao);
                bundle.putString("s_tizhong", request.s_tizhong);
                toActivity(HeartHealthViewPageActivity.class, bundle);

                finish();
            } else
                showToast(response.msg);
        }

    }

    @Subscribe
    public void subSubmitHeartHealthEvent(SubmitHeartHealthEvent event) {
       // Otto subscriber: a posted SubmitHeartHealthEvent also closes this screen.
       finish();
    }
}
