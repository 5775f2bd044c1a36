/*
 * Shows the current user's profile (photo, sex, name, student number, phone, school, grade and
 * term, teachers, class) from the login info and keeps it current through Otto @Subscribe handlers
 * for events posted by other screens. Rows route through click, which opens other screens or, for
 * grade and term, opens a wheel popup. The popup's choice is sent through the modify presenter and
 * written into the login info only when modifyCallback sees code 0. The update check chains config
 * loading, a version request, a confirm dialog tagged "upDate", an optional non-WiFi prompt tagged
 * "download", a storage permission request, the download with a progress dialog and an install
 * intent. Several handlers write into the inherited mLoginInfo and persist it through
 * AppContext.updateLoginInfo.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.edu.zafu.coreprogress.listener.impl.UIProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.base.BaseRequestHeader;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.Config;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.constants.ModifyInfoConstants;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.common.task.InitConfigAsync;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.DialogFragmentWithTipForTeacher;
import com.lorlaro.sport.common.views.DialogProgressFragment;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BindAccountEvent;
import com.lorlaro.sport.event.BindPhoneEvent;
import com.lorlaro.sport.event.BuyPackageEvent;
import com.lorlaro.sport.event.ModifyGradeSemesterEvent;
import com.lorlaro.sport.event.ModifyNameEvent;
import com.lorlaro.sport.event.ModifyPhotoEvent;
import com.lorlaro.sport.event.ModifySchoolEvent;
import com.lorlaro.sport.event.ModifyStudentNoEvent;
import com.lorlaro.sport.event.RemoveDiscussionEvent;
import com.lorlaro.sport.event.SexChangeEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.interfaces.IDownloadPersenter;
import com.lorlaro.sport.interfaces.IDownloadView;
import com.lorlaro.sport.interfaces.InitListen;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.login.beans.LoginInfo;
import com.lorlaro.sport.modules.login.widget.CompatibleBindStudentIdActivity;
import com.lorlaro.sport.modules.main.vo.response.UpdateInfo;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.utils.CheckUpdateUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.MD5;
import com.lorlaro.sport.utils.NetUtils;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.lorlaro.utils.MyLogUtil;
import com.squareup.otto.Subscribe;

import java.io.File;

/**
 * 个人中心
 */
public class PersonalActivity extends StuBaseActivity implements IModifyInfoView
        , OnClickOkListener, OnClickCancleListener, IDownloadView {

    public static final int NAME = 1;
    public static final int STUDENT_NO = 2;
    /**
     * These view fields are filled by PersonalActivity$$ViewBinder.bind and nulled by its unbind,
     * so they are only valid between those two calls.
     */
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.photo)
    CircleImageView photo;
    @Bind(R.id.iv_sex)
    ImageView iv_sex;
    @Bind(R.id.iv_school)
    ImageView iv_school;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_tel_red)
    TextView tv_tel_red;
    @Bind(R.id.tv_school_name)
    TextView tv_school_name;

    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.rl_stu_number)
    RelativeLayout rl_stu_number;//学号栏目
    @Bind(R.id.tv_stu_number)
    TextView tv_stu_number;
    @Bind(R.id.iv_flag)
    ImageView iv_flag;//VIP标记
    @Bind(R.id.tv_grade_term)
    TextView tv_grade_term;
    @Bind(R.id.tv_teacher)
    TextView tv_teacher;
    @Bind(R.id.tv_stu_number_1)
    TextView tv_stu_number_1;
    @Bind(R.id.tv_school)
    TextView tv_school;
    @Bind(R.id.tv_classroom)
    TextView tv_classroom;
    @Bind(R.id.tv_school_red)
    TextView tv_school_red;
    @Bind(R.id.tv_stu_no_red)
    TextView tv_stu_no_red;
    @Bind(R.id.tv_teacher_red)
    TextView tv_teacher_red;
    @Bind(R.id.iv_4_iv_stu_number)
    ImageView iv_4_iv_stu_number;
    @Bind(R.id.iv_7_teacher)
    ImageView iv_7_teacher;

    /**
     * Loaded from resources in initData; the wheel popup shows them and its selected index is used
     * directly as an index into gradeDatas.
     */
    private String[] gradeDatas;//年级
    private String[] termDatas;//学期

    /**
     * Holds the pending grade and semester chosen in the popup. They are sent with the modify
     * request and copied into the login info only after a successful reply.
     */
    private int currentGrade;//年级
    private int currentSemester;//学期
    /**
     * Copied from paper_range in initData and written back unchanged in modifyCallback; nothing in
     * this class changes it.
     */
    private int currentPaper;


    /**
     * Created once on the first new-version result and reused on later checks; its tag "upDate" is
     * what routes its buttons in onCLickOk and onClickCancle.
     */
    DialogFragmentWithConfirm upDateDialogFragmentWithConfirm;


    /**
     * Set by the version check and read when the user confirms, so downloadApk gets the URL of the
     * version that was offered.
     */
    private UpdateInfo updateInfo;


    /**
     * The red dot is recomputed on every resume, so binding a student number in another screen
     * shows up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRed();
    }

    //显示红点
    private void initRed() {
        // Reads fresh login info rather than the mLoginInfo field; "0" counts as unbound in the
        // same way as an empty value.
        LoginInfo mLoginInfo = getNetLoginInfo();
        if (StringUtils.isEmpty(mLoginInfo.student_no) || "0".equals(mLoginInfo.student_no)) {
            tv_stu_no_red.setVisibility(View.VISIBLE);
        } else {
            tv_stu_no_red.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal);
    }

    private IDownloadPersenter mIDownloadPersenter;
    private IModifyInfoPresenter iModifyInfoPresenter;

    /**
     * Both presenters get this activity as their view, which is how replies reach modifyCallback
     * and downlaodCallback.
     */
    @Override
    public void initPresenter() {
        mIDownloadPersenter = new DownloadPresenterImpl(this);
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        // super.initData runs first so the inherited mLoginInfo is available; if it is still null,
        // the current grade, semester and paper stay 0.
        super.initData();
        gradeDatas = getResources().getStringArray(R.array.choose_grade_personal);
        termDatas = getResources().getStringArray(R.array.choose_term_personal);
        if (mLoginInfo != null) {
            currentGrade = mLoginInfo.grade;
            currentSemester = mLoginInfo.semester;
            currentPaper = mLoginInfo.paper_range;
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.personal_color));
        // The sex icon is set here and again inside setViews, which calls dealPhoto after the
        // other rows.
        dealPhoto(getNetLoginInfo());
        UIHelper.updatePhoto(this, photo);
        // The VIP mark shows unless vip_id is empty, the literal text "null" or "0".
        if (!StringUtils.isEmpty(mLoginInfo.vip_id) && !"null".equals(mLoginInfo.vip_id)
                && !"0".equals(mLoginInfo.vip_id))
            iv_flag.setVisibility(View.VISIBLE);
        else iv_flag.setVisibility(View.GONE);
        tv_name.setText(mLoginInfo.name);
        // Shows "学号：未绑定" (student no.: not bound) for an empty or "0" student number, otherwise
        // the prefix followed by the number.
        if (StringUtils.isEmpty(mLoginInfo.student_no) || mLoginInfo.student_no.equals("0")) {
            tv_account.setText("学号：未绑定");
        } else {
            tv_account.setText("学号：" + mLoginInfo.student_no);
        }
        tv_grade_term.setText(StringUtils.getGradeStr(mLoginInfo.grade) + StringUtils.getTermStr(mLoginInfo.semester));

        // setPhoneNum runs before setViews; setViews also refreshes school, account, teachers,
        // class, the red dot and the sex icon.
        setPhoneNum();
        setViews();
    }

    /**
     * 手机绑定成功回调
     */
    @Subscribe
    public void bindPhoneCallBack(BindPhoneEvent bindPhoneEvent) {
        // The event payload is not read; the phone number is taken again from mLoginInfo.
        setPhoneNum();

    }

    /**
     * 学号绑定成功回调
     */
    @Subscribe
    public void bindAccountCallBack(BindAccountEvent bindAccountEvent) {
        // Rebuilds request credentials from the saved account and the MD5 of the saved password,
        // so later requests authenticate as the newly bound account, and then refreshes the
        // account row.
        String accountStr = (String) SharedPreferencesUtils.getParam(this, "account", "");
        String pwdStr = (String) SharedPreferencesUtils.getParam(this, "password", "");
        String md5PwdStr = MD5.getMD5Code(pwdStr);
        BaseRequestHeader.createAuth(accountStr, md5PwdStr);
        setStuAccount();
    }

    private void setPhoneNum() {
        // An empty or "0" mobile shows "未绑定" with the red dot; any other value is shown as is and
        // hides the dot.
        if (StringUtils.isEmpty(mLoginInfo.mobile) || mLoginInfo.mobile.equals("0")) {
            tv_tel_red.setVisibility(View.VISIBLE);
            tv_tel.setText("未绑定");
        } else {
            tv_tel.setText(mLoginInfo.mobile);
            tv_tel_red.setVisibility(View.GONE);
        }
    }

    /**
     * The rows are filled from mLoginInfo, but the red dot and sex icon use getNetLoginInfo.
     */
    private void setViews() {
        setSchoolName();
        setStuAccount();
        setTeacherName();
        setRoomName();
        initRed();
        LoginInfo loginInfo = getNetLoginInfo();
        dealPhoto(loginInfo);
    }


    private void setSchoolName() {
        if (StringUtils.isEmpty(mLoginInfo.school_name)) {
            tv_school.setText("未绑定");
        } else tv_school.setText(mLoginInfo.school_name);
    }


    /**
     * With no room name only the grade text is shown; otherwise the grade text, a space and the
     * room name, so grade text G and room "3" give "G 3".
     */
    private void setRoomName() {
        String grade = StringUtils.getGradeStr(mLoginInfo.grade);
        if (StringUtils.isEmpty(mLoginInfo.room_name)) {
            tv_classroom.setText(grade);
        } else {
            String gradeRoom = grade + " " + mLoginInfo.room_name;
            tv_classroom.setText(gradeRoom);
        }
    }

    @OnClick({R.id.rl_school, R.id.rl_user_detail, R.id.photo, R.id.rl_feedback
            , R.id.rl_about, R.id.rl_settings, R.id.rl_check_update, R.id.rl_grade_term
            , R.id.rl_teacher, R.id.rl_classroom, R.id.rl_tel, R.id.rl_alias, R.id.rl_stu_number})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.photo:
            case R.id.rl_user_detail://个人信息详情
                toActivity(DetailActivity.class);
                break;
            case R.id.rl_stu_number://绑定学号
                // The student-number screen opens only when a phone number is bound; otherwise the
                // tap is ignored.
                if (!StringUtils.isEmpty(mLoginInfo.mobile) && !"0".equals(mLoginInfo.mobile)) {
                    toActivity(CompatibleBindStudentIdActivity.class);
                }
                break;
            case R.id.rl_grade_term://选择年级学期
                showSelectedGrade(tv_grade_term);
                break;
            case R.id.rl_teacher://显示老师
                // The teacher dialog opens when the label is empty or anything other than the
                // unbound text "未绑定", which covers the case where setTeacherName has built names.
                if (StringUtils.isEmpty(tv_teacher.getText().toString()) ||
                        !"未绑定".equals(tv_teacher.getText().toString())) {
                    showTeacherDialog(mLoginInfo.teacher_name, mLoginInfo.art_teacher_name);
                }
                break;
            case R.id.rl_tel://绑定手机号
                // A click count is recorded before the phone-binding screen opens.
                CommonUtils.getCountByUmeng(this, UMengType.CLICK_BIND_PHONE);
                toActivity(BindPhoneActivity.class);

                break;
            case R.id.rl_settings://设置
                toActivity(SettingsActivity.class);
                break;
            case R.id.rl_check_update://检测更新
                checkUpdate();
                break;
            case R.id.rl_feedback://反馈与帮助
                CommonUtils.getCountByUmeng(this, UMengType.CLICK_FEEDBACK);
                toActivity(HelpWebActivity.class);
                break;
            case R.id.rl_about://关于我们
                toActivity(AboutActivity.class);
                break;
            default:
                break;
        }
    }

    private DialogFragmentWithTipForTeacher mTeacherDialog;

    /**
     * One dialog instance is kept and reused; both names are set on it before every show, so it
     * always reflects the current login info.
     */
    private void showTeacherDialog(String Music, String Art) {
        if (mTeacherDialog == null) {
            mTeacherDialog = new DialogFragmentWithTipForTeacher();
        }
        mTeacherDialog.setMusicTeacher(Music);
        mTeacherDialog.setArtTeacher(Art);
        DialogHelp.showSpecifiedFragmentDialog(mTeacherDialog);
    }

    private SelectPopupWindow1 selectPopupWindow;

    /**
     * 选择年级学期
     *
     * @param view
     */
    private void showSelectedGrade(final TextView view) {
        // A new popup is built on every call and stored in the field, because the OK and cancel
        // callbacks read its values through that field.
        selectPopupWindow = new SelectPopupWindow1(this);
        selectPopupWindow.setType("选择年级");
        selectPopupWindow.addWheelView("年级", gradeDatas, StringUtils.dealGradeIndex(currentGrade));
        // Semesters are 1-based and wheel indices are 0-based, so semester 2 starts the term wheel
        // at index 1.
        selectPopupWindow.addWheelView("学期", termDatas, currentSemester - 1);
        selectPopupWindow.showAtLocation(
                (View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectPopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                // getValues returns the wheel indices by the same labels used in addWheelView, so
                // the labels here must match exactly.
                int selectedTermIndex = selectPopupWindow.getValues().get("学期");
                int selectedGradeIndex = selectPopupWindow.getValues().get("年级");
                // The label is updated at once, before the server replies. A negative grade index
                // falls back to the first grade, and term index 1 becomes getTermStr(2).
                view.setText(gradeDatas[selectedGradeIndex > 0 ? selectedGradeIndex : 0] + StringUtils.getTermStr(selectedTermIndex + 1));
                // The inherited type field tells modifyCallback which change the coming reply
                // answers.
                type = ModifyInfoConstants.MODIFY_TERM_SEMESTER;
                currentGrade = StringUtils.dealSelectedGrade(selectedGradeIndex + 1);
                currentSemester = selectedTermIndex + 1;
                // The value is sent as "grade:semester", so grade 3 and semester 2 give "3:2"; uid
                // is parsed to an int for the request.
                iModifyInfoPresenter.modify(new ModifyInfo(
                        Integer.parseInt(mLoginInfo.uid),
                        ModifyInfoConstants.MODIFY_TERM_SEMESTER, currentGrade + ":" + currentSemester));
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

    private void checkUpdate() {
        // The progress shown here is hidden on the no-network, no-new-version, new-version and
        // config-failure paths below.
        showProgress("正在检测...");
        final InitConfigAsync config = new InitConfigAsync(this);
        config.setInitListener(new InitListen() {
            @Override
            public void initSuccess(Config result) {
                MyLogUtil.d("初始化配置成功");
                // The config task is cancelled without interruption once its callback runs, on
                // success here and on failure in initFailed.
                config.cancel(false);
                // Network is checked only after config loading, so an offline device still loads
                // config.xml before the toast appears.
                if (!NetUtils.isNetworkConnected(PersonalActivity.this)) {
                    hideProgress();
                    showToast(R.string.hint_connect_net);
                    return;
                }
                CheckUpdateUtil dataV = new CheckUpdateUtil();
                dataV.doCheckNetVersion(PersonalActivity.this, URLs.check_update_url, new CheckUpdateUtil.CheckVersionCallback() {
                    @Override
                    public void noversion() {
                        hideProgress();
                        showToast("没有新版本");
                        MyLogUtil.d("没有新版本");
                    }

                    @Override
                    public void newversion(UpdateInfo Update) {
                        updateInfo = Update;
                        hideProgress();
                        MyLogUtil.d("有新版本:" + updateInfo.number);
                        if (upDateDialogFragmentWithConfirm == null) {
                            // This activity serves as both the OK and cancel listener, and
                            // setCancelable(false) forces a choice between the two buttons.
                            upDateDialogFragmentWithConfirm = DialogHelp.newInstance("当前版本过低哦，是否选择升级？", "升级", "以后", PersonalActivity.this, PersonalActivity.this, "upDate");
                            upDateDialogFragmentWithConfirm.setCancelable(false);
                        }
                        DialogHelp.showSpecifiedFragmentDialog(upDateDialogFragmentWithConfirm, fragmentManager, "upDate");
                    }
                });

            }

            @Override
            public void initFailed(String msg) {
                MyLogUtil.d("初始化配置失败");
                UIHelper.showToast(PersonalActivity.this, "初始化配置出错，请检查配置文件");
                hideProgress();
                config.cancel(false);
            }
        });
        // The version check starts only from the config callback, so nothing beyond the progress
        // happens until config.xml has been processed.
        config.execute("config.xml");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding results lets PermissionsManager resolve the PermissionsResultAction
        // registered in downloadApk; without it neither onGranted nor onDenied would run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Kept across downloads; it is shown again only when neither visible nor added, so the same
     * fragment is not added twice.
     */
    private DialogProgressFragment mProgressDialog;

    private void downloadApk(final UpdateInfo updateInfo) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // The inherited isPaused flag stops dialogs and toasts from being shown
                        // while the activity is not in the foreground.
                        if (isPaused)
                            return;
                        // A null SD path means there is nowhere to write, so the download is
                        // skipped with a toast.
                        if (SdCardUtil.getSDPath() != null) {
                            try {
                                if (mProgressDialog == null) {
                                    mProgressDialog = new DialogProgressFragment();
                                    mProgressDialog.setCancelable(false);
                                    DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                                } else if (!mProgressDialog.isVisible() && !mProgressDialog.isAdded()) {
                                    DialogHelp.showSpecifiedFragmentDialog(mProgressDialog, fragmentManager, "download");
                                }
                                // The file name passed here is the one installProcess looks up
                                // under GJConstant.APP_MUSIC, so the two literals must stay equal.
                                mIDownloadPersenter.download(updateInfo.url, "瑞儿美健康.apk", new UIProgressListener() {
                                    @Override
                                    public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                                        if (done) {
                                            // dismissAllowingStateLoss avoids the exception a
                                            // plain dismiss throws once the activity state has
                                            // been saved, which can happen while the download
                                            // runs.
                                            mProgressDialog.dismissAllowingStateLoss();
                                            installProcess("瑞儿美健康.apk");
                                        } else {
                                            // Until done is true, each progress tick passes the
                                            // bytes received and the total length to the dialog.
                                            mProgressDialog.onProgressChange(currentBytes, contentLength);
                                        }
                                    }

                                    @Override
                                    public void onFailed(Object tag) {
                                        mProgressDialog.dismissAllowingStateLoss();
                                        showToast("下载失败");
                                    }
                                });
                            } catch (Exception e) {
                                // Failures in showing the dialog or starting the download are only
                                // printed; the user sees no message.
                                e.printStackTrace();
                            }
                        } else {
                            UIHelper.showToast(PersonalActivity.this, "SD卡不存在");
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (isPaused)
                            return;
                        Toast.makeText(PersonalActivity.this, "没有写入文件权限,请到设置->应用管理 添加本应用的相关权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //    修改身份头像改变
    @Subscribe
    public void subscribeName(ModifyPhotoEvent modifyPhotoEvent) {
        ImageLoaderUtils.displayImageByGlide(this, modifyPhotoEvent.head_img, photo);
    }

    //    修改身份性别改变
    @Subscribe
    public void subscribeSex(SexChangeEvent sexChangeEvent) {
        // Index 0 and any unknown value show the female icon and 1 the male icon, the same mapping
        // dealPhoto uses with the string sex codes.
        switch (sexChangeEvent.index) {
            case 0:  //0是女
                iv_sex.setBackgroundResource(R.mipmap.female);
                break;
            case 1:  //1是男
                iv_sex.setBackgroundResource(R.mipmap.male);
                break;
            default:
                iv_sex.setBackgroundResource(R.mipmap.female);
                break;
        }
        UIHelper.updatePhoto(this, photo);
    }

    @Subscribe
    public void subscribeBuyPackageEvent(BuyPackageEvent event) {
        // The VIP mark follows the purchase result directly; a failed purchase hides it even if it
        // was shown before.
        if (event.isSuccessful) {
            iv_flag.setVisibility(View.VISIBLE);
        } else {
            iv_flag.setVisibility(View.GONE);
        }
    }

    //    修改身份姓名改变
    @Subscribe
    public void subscribeName(ModifyNameEvent modifyNameEvent) {
        tv_name.setText(modifyNameEvent.name);
    }

    //  初始化性别图标
    private void dealPhoto(LoginInfo mLoginInfo) {
        // The parameter shadows the field; a null login info leaves the icon and photo as they
        // are.
        if (mLoginInfo != null) {
            switch (mLoginInfo.sex) {
                case "0":  //0是女
                    iv_sex.setBackgroundResource(R.mipmap.female);
                    break;
                case "1":  //1是男
                    iv_sex.setBackgroundResource(R.mipmap.male);
                    break;
                default:
                    iv_sex.setBackgroundResource(R.mipmap.female);
                    break;
            }
            UIHelper.updatePhoto(this, photo);
        }
    }


    //联入网络
    @Subscribe
    public void subscribeUDPEvent(UDPEvent udpEvent) {
        // Only student-info-changed messages refresh the screen; when the name is empty, the saved
        // login account is shown in its place.
        if (udpEvent.udpMessage.code == UDPMessage.CODE_MODIFY_SUTDENT_INFO) {
            LoginInfo loginInfo = getNetLoginInfo();
            String mName = loginInfo.name;
            if (StringUtils.isEmpty(mName)) {
                tv_name.setText((String) SharedPreferencesUtils.getParam(this, "account", ""));
            } else tv_name.setText(mName);
            if (StringUtils.isEmpty(loginInfo.student_no) || "0".equals(loginInfo.student_no)) {
                tv_account.setText("学号：未绑定");
            } else
                tv_account.setText("学号：" + loginInfo.student_no);
            setViews();
        }
    }

    private void setStuAccount() {
        // When an account is bound but no phone is, the arrow icon is hidden and the text is
        // aligned to the parent's right edge to take its place; addRule changes the params in
        // place and setLayoutParams applies them.
        if (StringUtils.isEmpty(mLoginInfo.account) || "0".equals(mLoginInfo.account)) {
            tv_stu_number_1.setText("未绑定");
        } else {
            tv_stu_number_1.setText(mLoginInfo.account);
            if (StringUtils.isEmpty(mLoginInfo.mobile) || "0".equals(mLoginInfo.mobile)) {
                iv_4_iv_stu_number.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_stu_number_1.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_stu_number_1.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onClickCancle(String tag) {
        // "download" is the non-WiFi prompt and "upDate" the new-version prompt; each tag
        // dismisses its own dialog field.
        if (tag.equals("download")) {
            dialogFragmentWithConfirm.dismiss();
        } else if (tag.equals("upDate")) {
            upDateDialogFragmentWithConfirm.dismiss();
        }
    }

    @Override
    public void onCLickOk(String tag) {
        // Confirming the non-WiFi prompt starts the download with the updateInfo kept from the
        // version check.
        if (tag.equals("download")) {
            dialogFragmentWithConfirm.dismiss();
            downloadApk(updateInfo);
        } else if (tag.equals("upDate")) {
            //判断是否downLoad
            upDateDialogFragmentWithConfirm.dismiss();
            // After the update is confirmed, offline shows a toast, WiFi downloads straight away,
            // and any other connected type asks first through the "download" prompt.
            if (NetUtils.isNetworkConnected(this)) {
                if (NetUtils.getConnectedType(this) != ConnectivityManager.TYPE_WIFI) {
                    if (dialogFragmentWithConfirm == null) {
                        dialogFragmentWithConfirm = DialogHelp.newInstance("当前网络非WIFI，是否继续下载？", "下载", "取消", this, this, "download");
                        dialogFragmentWithConfirm.setCancelable(false);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "download");
                } else {
                    downloadApk(updateInfo);
                }
            } else {
                showToast(R.string.hint_connect_net);
            }
        }
    }

    @Override
    public void downlaodCallback() {

    }

    /**
     * Created on the first non-WiFi confirmation and reused after that, in the same way as the
     * update dialog.
     */
    DialogFragmentWithConfirm dialogFragmentWithConfirm;

    @Override
    public void modifyCallback(ModifyInfoResponse modifyInfoResponse) {
        // Only replies for a grade and semester change are handled here. The message is shown
        // whenever it is non-empty, and the pending values are stored and broadcast only when code
        // is 0.
        hideProgress();
        // This is a second reference to the same object as mLoginInfo, so the writes below change
        // the activity's login info as well as what is persisted.
        LoginEntity loginInfo = mLoginInfo;
        if (type == ModifyInfoConstants.MODIFY_TERM_SEMESTER) {
            if (!TextUtils.isEmpty(modifyInfoResponse.msg)) {
                showToast(modifyInfoResponse.msg);
            }
            if (modifyInfoResponse.code == 0) {
                loginInfo.grade = currentGrade;
                loginInfo.semester = currentSemester;
                loginInfo.paper_range = currentPaper;
                AppContext.getInstance().updateLoginInfo(loginInfo);
                // The event carries the new grade, semester and paper range to the other screens
                // that subscribe to it.
                sendEvent(new ModifyGradeSemesterEvent(currentGrade, currentSemester, currentPaper));
            }
        }
    }

    @Subscribe
    public void subscribeModifySchoolEvent(ModifySchoolEvent modifySchoolEvent) {
        // Changing school resets the student number, teacher, admin and room to their unbound
        // values ("0" or empty) both in the login info and on screen, then persists the result.
        LoginEntity loginInfo = mLoginInfo;
        loginInfo.school_name = modifySchoolEvent.currSchool.name;
        if (StringUtils.isEmpty(modifySchoolEvent.currSchool.name))
            tv_school.setText("未绑定");
        else {
            tv_school.setText(modifySchoolEvent.currSchool.name);
        }
        loginInfo.school_id = String.valueOf(modifySchoolEvent.currSchool.id);
        loginInfo.student_no = "0";
        tv_account.setText("学号：未绑定");
        loginInfo.teacher_name = "";
        loginInfo.admin_id = "0";
        tv_teacher.setText("未绑定");
        loginInfo.room_id = "0";
        loginInfo.room_name = "";
        tv_classroom.setText("未绑定");
        AppContext.getInstance().updateLoginInfo(loginInfo);

        // The name becomes editable again here and is locked in subscribeStudentNo, so it can be
        // edited only while no student number is bound.
        tv_name.setEnabled(true);
        tv_stu_number_1.setTextColor(getResources().getColor(R.color.gray_shallow));
        tv_teacher.setTextColor(getResources().getColor(R.color.gray_shallow));
        tv_classroom.setTextColor(getResources().getColor(R.color.gray_shallow));
    }

    @Subscribe
    public void subscribeStudentNo(ModifyStudentNoEvent modifyStudentNoEvent) {
        // setViews refreshes the rows first, and then the name from the event replaces the label
        // and is locked against editing.
        setViews();
        tv_name.setText(modifyStudentNoEvent.name);
        tv_name.setEnabled(false);
    }

    /**
     * Builds the teacher label as icon-plus-name pairs. A teacher counts as present when the id is
     * neither empty nor "0", and icons are sized to the label's text size.
     */
    private void setTeacherName() {
        boolean haveMusic = false;
        boolean haveArt = false;
        String teacherId = this.mLoginInfo.admin_id;
        String artTeacherId = this.mLoginInfo.art_admin_id;
        String teacherName = this.mLoginInfo.teacher_name;
        String artTeacherName = this.mLoginInfo.art_teacher_name;
        if (!"0".equals(teacherId) && !StringUtils.isEmpty(teacherId)) {
            haveMusic = true;
        }
        if (!"0".equals(artTeacherId) && !StringUtils.isEmpty(artTeacherId)) {
            haveArt = true;
        }
        String musicImg = "music";
        String artImg = "art";
        int size = (int) tv_teacher.getTextSize();
        // With no teacher at all, the arrow icon is hidden and the label is aligned to the
        // parent's right edge, in the same way setStuAccount does for the account.
        if (!haveArt && !haveMusic) {
            tv_teacher.setText("未绑定");
            iv_7_teacher.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_teacher.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tv_teacher.setLayoutParams(layoutParams);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (haveMusic) {
                builder.append(musicImg);
                Drawable musicDrawable = getResources().getDrawable(R.mipmap.icon_category_music);
                musicDrawable.setBounds(0, 0, size, size);
                // The placeholder word "music" is covered by an ImageSpan, so the icon is drawn in
                // its place; 1 is ImageSpan.ALIGN_BASELINE.
                ImageSpan musicSpan = new ImageSpan(musicDrawable, 1);
                builder.setSpan(musicSpan, 0, musicImg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                // Names are cut to 2 characters on screens up to 540 wide and to 4 otherwise, with
                // "..." appended; at width 720 a 5-character name keeps its first 4.
                if (BaseApplication.screenWidth <= 540) {
                    if (teacherName.length() > 2) {
                        builder.append(teacherName.substring(0, 2)).append("...");
                    } else builder.append(teacherName);
                } else {
                    if (teacherName.length() > 4) {
                        builder.append(teacherName.substring(0, 4)).append("...");
                    } else builder.append(teacherName);
                }
            }
            if (haveArt) {
                // Two spaces separate the pairs. The art span is placed over the last
                // artImg.length() characters, because "art" was just appended at the end of the
                // builder.
                if (haveMusic) builder.append("  ");
                builder.append(artImg);
                Drawable artDrawable = getResources().getDrawable(R.mipmap.icon_category_painting);
                artDrawable.setBounds(0, 0, size, size);
                ImageSpan artSpan = new ImageSpan(artDrawable, 1);
                builder.setSpan(artSpan, builder.length() - artImg.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ");
                if (BaseApplication.screenWidth <= 540) {
                    if (artTeacherName.length() > 2) {
                        builder.append(artTeacherName.substring(0, 2)).append("...");
                    } else builder.append(artTeacherName);
                } else {
                    if (artTeacherName.length() > 4) {
                        builder.append(artTeacherName.substring(0, 4)).append("...");
                    } else builder.append(artTeacherName);
                }
            }
            tv_teacher.setText(builder);
        }
    }

    @Subscribe
    public void subscribeRemoveDiscussionEvent(RemoveDiscussionEvent removeDiscussionEvent) {
        tv_classroom.setText("未绑定");
        tv_teacher.setText("未绑定");
    }
    // 安装下载到 GJConstant.APP_MUSIC 的安装包
    private void installProcess(String apkName) {
        // The authority package name plus ".fileprovider" must match a provider declared for the
        // app. FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file through that
        // content URI.
        File file = new File(GJConstant.APP_MUSIC + File.separator + apkName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
