/*
 * Shows the signed-in student's profile and lets the student edit parts of it: photo, name,
 * school, student number, grade and semester, teacher, sex, height and weight. Fields are first
 * filled from the inherited mLoginInfo and from the saved "user_height"/"user_weight" preferences.
 * Row taps either open other screens or show popups and dialogs. Changes go out through four
 * presenters, and their callbacks update the views, write mLoginInfo back through AppContext and
 * post events. The `type` field records which kind of modify request was last sent, so
 * modifyCallback can tell what its response answers. Otto events from other screens refresh the
 * shown values, and the isEdit flag gates the sex picker and the height/weight save.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.UDPMessage;
import com.lorlaro.sport.common.constants.ModifyInfoConstants;
import com.lorlaro.sport.common.constants.UMengType;
import com.lorlaro.sport.common.dialog.DialogUtils;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.common.dialog.listener.DialogSelectListener;
import com.lorlaro.sport.common.glide.GlideEngine;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.upload.UploadPresenterImpl;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.entity.PermissonEntity;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.MyScrollView;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.SelectPopupWindow1;
import com.lorlaro.sport.event.ModifyGradeSemesterEvent;
import com.lorlaro.sport.event.ModifyNameEvent;
import com.lorlaro.sport.event.ModifyPhotoEvent;
import com.lorlaro.sport.event.ModifySchoolEvent;
import com.lorlaro.sport.event.ModifyStudentNoEvent;
import com.lorlaro.sport.event.SexChangeEvent;
import com.lorlaro.sport.event.UDPEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.modules.personal.presenter.GetCfgPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.IGetCfgPresenter;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.UpdateInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.UpdateInfoView;
import com.lorlaro.sport.modules.personal.request.UpdateInfoRequest;
import com.lorlaro.sport.modules.personal.view.IGetCfgView;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
import com.lorlaro.sport.modules.personal.vo.response.GetCfgResponse;
import com.lorlaro.sport.modules.personal.vo.response.ModifyInfoResponse;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SelectPictureUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.squareup.otto.Subscribe;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the four presenter view interfaces, so each presenter created in initPresenter
 * reports its results through the callbacks below.
 */
public class DetailActivity extends StuBaseActivity implements IModifyInfoView, IUploadView, IGetCfgView, UpdateInfoView {


    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.al_main)
    AppBarLayout alMain;
    @BindView(R.id.main)
    MyScrollView main;
    @BindView(R.id.photo)
    SimpleDraweeView photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_grade_term)
    RelativeLayout rlGradeTerm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_stu_number)
    TextView tvStuNumber;
    @BindView(R.id.tv_classroom)
    TextView tvClassroom;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rl_class)
    RelativeLayout rl_class;
    @BindView(R.id.tv_school_hint)
    TextView tvSchoolHint;
    @BindView(R.id.tv_school_red)
    TextView tvSchoolRed;
    @BindView(R.id.tv_teacher_hint)
    TextView tvTeacherHint;
    @BindView(R.id.tv_teacher_red)
    TextView tvTeacherRed;

    @BindView(R.id.rl_stu_number)
    RelativeLayout rlStuNumber;
    @BindView(R.id.tv_stu_no)
    TextView tvStuNo;
    @BindView(R.id.tv_stu_no_red)
    TextView tvStuNoRed;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.rl_classroom)
    RelativeLayout rlClassroom;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.tv_grade_term)
    TextView tvGradeTerm;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.tv_cm)
    TextView tvCm;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.tv_kg)
    TextView tvKg;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_0)
    ImageView iv0;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    /**
     * Wheel labels for the grade picker, loaded in initData; a wheel position maps to a grade code
     * through dealSelectedGrade.
     */
    private String[] gradeDatas;
    private String[] termDatas;
    /**
     * Grade and semester codes for the pending selection; they are copied into mLoginInfo only
     * after the server accepts the change.
     */
    private int currentGrade;
    private int currentSemester;
    /**
     * Sent back unchanged as the third part of the grade/semester request value.
     */
    private int currentPaper;

    private SelectPopupWindow1 selectPopupWindow;
    private Uri local_uri;
    /**
     * Kind of the modify request last sent (head, teacher, term/semester, sex); modifyCallback
     * branches on it, so it must be set before modify is called.
     */
    private int type;

    private IModifyInfoPresenter iModifyInfoPresenter;
    private UploadPresenterImpl iUploadPresenter;
    private IGetCfgPresenter iGetCfgPresenter;

    private String selectedTeacherId;
    /**
     * Map from teacher id to teacher name, filled either from the school screen's result or from
     * getCfgCallback.
     */
    private ModifyInfoResponse.Data teacher_data;
    /**
     * Position in arrayOfString; initData sets it from the login sex, so "1" gives "男" and "0"
     * gives "女".
     */
    private int index = 1;
    private final String[] arrayOfString = new String[]{"女", "男"};
    private Dialog dialog;
    /**
     * Values for the "flag" extra, which tell ModifyNameActivity whether to edit the name or the
     * student number.
     */
    private static final int NAME = 1;
    private static final int STUDENT_NO = 2;
    private int come_type;
    private String theLarge;
    private boolean isModifyStuNo = false;
    /**
     * True while height, weight and sex can be edited; tvEdit turns it on and only a successful
     * update turns it off.
     */
    private boolean isEdit = false;
    /**
     * Set by any text change in the height or weight field; the finish button sends nothing until
     * it is true.
     */
    private boolean isUpdate = false;
    private UpdateInfoPresenter updateInfoPresenter;
    private UpdateInfoRequest updateInfoRequest;
    /**
     * Raw saved height and weight without units, used to refill the fields when edit mode starts.
     */
    private String height;
    private String weight;
    /**
     * Display forms with the unit appended, e.g. height "170" gives "170cm".
     */
    private String heightResult;
    private String weightResult;
    /**
     * Sex code sent with the height/weight update, "1" or "0"; it starts from the login value and
     * the sex dialog changes it.
     */
    private String sex;

    @Override
    protected void initEvent() {



        // Both watchers only raise isUpdate, so the finish button can tell whether the text
        // changed.
        edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isUpdate = true;
            }
        });

        edtWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isUpdate = true;
            }
        });

        // Enters edit mode. tvEdit is hidden once this runs, so leaving edit mode happens only in
        // updateSuccessCallback.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = !isEdit;
                if (isEdit) {
                    tvEdit.setVisibility(View.INVISIBLE);
                    btnFinish.setVisibility(View.VISIBLE);

                    tvCm.setVisibility(View.VISIBLE);
                    tvKg.setVisibility(View.VISIBLE);
                    edtHeight.setVisibility(View.VISIBLE);
                    edtWeight.setVisibility(View.VISIBLE);

                    // Replaces the "170cm" display text with the raw "170", so the finish button
                    // can parse plain numbers.
                    edtHeight.setText(height);
                    edtWeight.setText(weight);
                    edtHeight.setFocusable(true);
                    edtWeight.setFocusable(true);
                    edtHeight.setFocusableInTouchMode(true);
                    edtWeight.setFocusableInTouchMode(true);
                    edtHeight.requestFocus();
                    edtWeight.requestFocus();
                }
            }
        });
        // Sends height, weight and sex, but only if a height or weight field has changed; a sex
        // change alone sends nothing.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUpdate) {

                    // Height is checked before weight, so when both are blank only the height
                    // message appears.
                    if (TextUtils.isEmpty(edtHeight.getText().toString().trim())) {
                        showToast("请填写身高");
                        return;
                    } else  if (TextUtils.isEmpty(edtWeight.getText().toString().trim())) {
                        showToast("请填写体重");
                        return;
                    }

                    showProgress("正在修改");

                    // Needs updateInfoRequest and updateInfoPresenter from initPresenter; both
                    // fields must hold whole-number text, because Integer.parseInt rejects text
                    // such as "170cm" or "170.5".
                    updateInfoRequest.sex = sex;
                    updateInfoRequest.sg = Integer.parseInt(edtHeight.getText().toString().trim());
                    updateInfoRequest.tz = Integer.parseInt(edtWeight.getText().toString().trim());
                    updateInfoPresenter.updateInfo(updateInfoRequest);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two arrays give the wheel labels for showSelectedGrade; the current values start
        // from the login info.
        gradeDatas = getResources().getStringArray(R.array.choose_grade_personal);
        termDatas = getResources().getStringArray(R.array.choose_term_personal);
        currentGrade = mLoginInfo.grade;
        currentSemester = mLoginInfo.semester;
        currentPaper = mLoginInfo.paper_range;

        tvName.setText(mLoginInfo.name);
        tvAccount.setText(mLoginInfo.account);
        tvSchool.setText(mLoginInfo.school_name);
        // A sex code of "1" is shown as male and any other number as female; a value that is not a
        // number makes parseInt throw.
        tvSex.setText(Integer.parseInt(mLoginInfo.sex) == 1 ?
                getResources().getString(R.string.male) : getResources().getString(R.string.female));

        sex = mLoginInfo.sex;

        tvStuNumber.setText(mLoginInfo.student_no);
        tvGradeTerm.setText(StringUtils.getGradeStr(mLoginInfo.grade) + StringUtils.getTermStr(mLoginInfo.semester));
        // Keeps index in step with the login sex, so modifyCallback's sex branch shows the
        // matching label.
        index = Integer.parseInt(mLoginInfo.sex);

        // An admin or room id that parses to 0 means none is bound, so the name is left blank.
        tvTeacher.setText(StringUtils.parseInt(mLoginInfo.admin_id) == 0 ? "" : mLoginInfo.teacher_name);
        tvClassroom.setText(StringUtils.parseInt(mLoginInfo.room_id) == 0 ? "" : mLoginInfo.room_name);
        // Height and weight live only in shared preferences, stored without units; an empty string
        // means never set.
        height = (String) SharedPreferencesUtils.getParam(this, "user_height", "");
        heightResult = height + "cm";
        weight = (String) SharedPreferencesUtils.getParam(this, "user_weight", "");
        weightResult = weight + "kg";
        // Unit labels stay hidden outside edit mode, because the field text already carries the
        // unit.
        tvCm.setVisibility(View.INVISIBLE);
        tvKg.setVisibility(View.INVISIBLE);
        // A field with no saved value is hidden rather than shown empty.
        if (!StringUtils.isEmpty(weight)) {
            edtWeight.setVisibility(View.VISIBLE);
            edtWeight.setText(weightResult);
        } else {
            edtWeight.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(height)) {
            edtHeight.setVisibility(View.VISIBLE);
            edtHeight.setText(heightResult);
        } else {
            edtHeight.setVisibility(View.INVISIBLE);
        }
        // Turning off focus makes both fields read-only until edit mode turns it back on.
        edtHeight.setFocusable(false);
        edtWeight.setFocusable(false);
        edtHeight.setFocusableInTouchMode(false);
        edtWeight.setFocusableInTouchMode(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail);
    }

    /**
     * Every presenter gets this activity as its view, and the request object is reused for each
     * height/weight update.
     */
    @Override
    public void initPresenter() {
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
        iGetCfgPresenter = new GetCfgPresenterImpl(this);
        updateInfoPresenter = new UpdateInfoPresenter(this);
        updateInfoRequest = new UpdateInfoRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so the markers follow changes made on the school and name
        // screens once this screen is visible again.
        initRed();
    }

    @Override
    protected void initView() {
        super.initView();
        alMain.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        ImageLoaderUtils.displayBySex(this, photo, mLoginInfo.head_img, mLoginInfo.sex);
        // A sys_plat value of 1 hides the class row.
        if (mLoginInfo.getSys_plat() == 1) {
            rl_class.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a red marker next to school, student number and teacher while that value is empty or
     * "0", meaning not yet set.
     */
    private void initRed() {
        if (StringUtils.isEmpty(mLoginInfo.school_id) || "0".equals(mLoginInfo.school_id)) {
            tvSchoolRed.setVisibility(View.VISIBLE);
        } else {
            tvSchoolRed.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mLoginInfo.student_no) || "0".equals(mLoginInfo.student_no)) {
            tvStuNoRed.setVisibility(View.VISIBLE);
        } else {
            tvStuNoRed.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(mLoginInfo.admin_id) || "0".equals(mLoginInfo.admin_id)) {
            tvTeacherRed.setVisibility(View.VISIBLE);
        } else {
            tvTeacherRed.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for camera and file permissions together; only after they are granted does the picker
     * open, and a denial does nothing.
     */
    private void readLocationImage() {
        List<PermissonEntity> list = new ArrayList<>();
        list.add(PermissionConstants.getCameraInfo());
        list.addAll(PermissionConstants.getFileInfo());
        // The callback runs handleSelectPicture only on grant.
        PermissionHelper.getInstance().hasPermission(list, activity, new PermissionInface() {
            @Override
            public void granted() {
                handleSelectPicture();
            }

            @Override
            public void denied() {

            }
        });
    }


    /**
     * rl_sex is listed but has no case, so a tap on it does nothing here; the sex dialog is opened
     * by selectSex.
     */
    @OnClick({R.id.rl_stu_number, R.id.rl_school, R.id.rl_grade_term, R.id.rl_photo, R.id.rl_name, R.id.rl_sex})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_photo:
                readLocationImage();
                break;
            case R.id.rl_school:
                // Request code 100 is the one onActivityResult checks to take the teacher list
                // from the school screen.
                toActivityForResult(ModifySchoolActivity.class, 100);
                break;
            case R.id.rl_stu_number:
                // An empty school_id or one of "0" means no school is bound, and a student number
                // can only be set after one is.
                boolean is_has_school = StringUtils.isEmpty(mLoginInfo.school_id) || Integer.parseInt(mLoginInfo.school_id) == 0;
                if (is_has_school) {
                    showToast("必须先绑定学校才能设置学号");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("flag", STUDENT_NO);
                toActivity(ModifyNameActivity.class, bundle);
                break;
            case R.id.rl_name:
                // The name row opens the name editor only while no student number is bound;
                // otherwise the tap is ignored.
                if ("0".equals(mLoginInfo.student_no) || StringUtils.isEmpty(mLoginInfo.student_no)) {
                    Bundle bundle_name = new Bundle();
                    bundle_name.putInt("flag", NAME);
                    toActivity(ModifyNameActivity.class, bundle_name);
                    return;
                }
                break;
            case R.id.rl_grade_term:
                showSelectedGrade(tvGradeTerm);
                break;
        }
    }

    /**
     * Shows a one-wheel picker of teacher names and, on OK, sends a MODIFY_TEACHER request with
     * the chosen teacher's id.
     */
    private void showSelectTeacher(TextView textView) {
        selectPopupWindow = new SelectPopupWindow1(this);
        selectPopupWindow.setType(R.string.bound_teacher);
        // Reading the values here and the keys later by the same position pairs each name with its
        // id, as long as the map is not changed in between.
        selectPopupWindow.addWheelView("", teacher_data.teacher_data.values().toArray(new String[0]), 0);
        selectPopupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectPopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                type = ModifyInfoConstants.MODIFY_TEACHER;
                // The only wheel was added under the key "", so its selected position is read with
                // that key.
                int index = selectPopupWindow.getValues().get("");
                tvTeacher.setText(teacher_data.teacher_data.values().toArray(new String[0])[index]);
                selectedTeacherId = teacher_data.teacher_data.keySet().toArray(new String[0])[index];
                // tvTeacher is set before the reply arrives; modifyCallback clears it on failure
                // or commits it to mLoginInfo on success.
                iModifyInfoPresenter.modify(new ModifyInfo(StringUtils.parseInt(mLoginInfo.uid), type, selectedTeacherId));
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


    /**
     * Two-wheel picker for grade and semester. On OK it converts the wheel positions to codes and
     * sends "grade:semester:paper" as a MODIFY_TERM_SEMESTER request.
     */
    private void showSelectedGrade(TextView view) {
        selectPopupWindow = new SelectPopupWindow1(this);
        selectPopupWindow.setType("选择年级");
        // The grade wheel starts at the position for the current code, e.g. grade 7 starts at
        // position 3; an unknown code starts at 0.
        selectPopupWindow.addWheelView("年级", gradeDatas, dealGradeIndex(currentGrade));
        // Semesters are 1-based and wheel positions 0-based, so semester 2 starts at position 1.
        selectPopupWindow.addWheelView("学期", termDatas, currentSemester - 1);
        selectPopupWindow.showAtLocation((View) findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        selectPopupWindow.setOnClickOk(new SelectPopupWindow1.OnClickOk() {
            @Override
            public void dismiss() {
                int semester = selectPopupWindow.getValues().get("学期");
                int grade = selectPopupWindow.getValues().get("年级");
                // A negative position is clamped to 0 before it indexes gradeDatas; the label is
                // shown before the server replies.
                view.setText(gradeDatas[grade > 0 ? grade : 0] + StringUtils.getTermStr(semester + 1));
                type = ModifyInfoConstants.MODIFY_TERM_SEMESTER;
                // Positions are 0-based and dealSelectedGrade takes 1-based ones, so position 3
                // becomes 4 and maps back to grade 7.
                currentGrade = dealSelectedGrade(grade + 1);
                currentSemester = semester + 1;
                // E.g. grade 7, semester 2 and paper p give the value "7:2:p"; modifyCallback
                // commits it to mLoginInfo only on code 0.
                iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid), type, currentGrade + ":" + currentSemester + ":" + currentPaper));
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so teacher_data stays as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // On a successful result for request 100, data is read without a null check.
        if (requestCode == 100) {
            teacher_data = data.getParcelableExtra("teacher_data");
        }
    }

    /**
     * Bottom dialog with two options, camera or album. Either path crops the chosen image with
     * UCrop and uploads the cropped file.
     */
    private void handleSelectPicture() {

        DialogUtils.createSelectBottom(-1, this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity entity) {
                // 自定义裁剪实现
                CropFileEngine cropEngine = new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        // UCrop opens from the picker's fragment with the shared options, so the
                        // crop result goes back to the picker, which then calls the listener.
                        UCrop.Options options = SelectPictureUtils.buildOptions(activity);
                        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                        uCrop.withOptions(options);
                        uCrop.start(fragment.requireActivity(), fragment, requestCode);
                    }
                };

                OnResultCallbackListener listener = new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Timber.e("xxxx" + JsonUtils.buildGson().toJson(result));
                        // An empty result does nothing; otherwise the first item's crop output
                        // path is uploaded, not the original image.
                        if (result.size() > 0) {
                            uploadImage(result.get(0).getCutPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                };

                // The chosen entity id is compared with ACTION_TYPE_PHOTO and ACTION_TYPE_ALBUM;
                // any other id opens nothing.
                if (entity.getId() == ACTION_TYPE_PHOTO) {
                    PictureSelector.create(activity)
                            .openCamera(SelectMimeType.ofImage())
                            .setCropEngine(cropEngine)
                            .forResult(listener);
                } else if (entity.getId() == ACTION_TYPE_ALBUM) {
                    PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setCropEngine(cropEngine)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(listener);
                }
            }
        }, "相机", "从相册选择");
    }

    /**
     * Uploads the file at realPath and shows progress while the request runs; on success the
     * presenter calls uploadCallback. A path that doesn't exist only shows a toast.
     */
    public void uploadImage(String realPath) {
        File file = new File(realPath);
        if (file.exists()) {
            iUploadPresenter.upload(file, new UIProgressListener() {
                @Override
                public void onFailed(Object fail) {
                    // The failure callback switches to the UI thread before it hides progress and
                    // shows the toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            showToast("上传图片失败");
                        }
                    });
                }

                // The start and finish hooks call super first, then show and hide the progress
                // dialog.
                @Override
                public void onUIStart(long currentBytes, long totalBytes, boolean done) {
                    super.onUIStart(currentBytes, totalBytes, done);
                    showProgress("上传中");
                }

                @Override
                public void onUIFinish(long currentBytes, long totalBytes, boolean done) {
                    super.onUIFinish(currentBytes, totalBytes, done);
                    hideProgress();
                    Timber.e("上传完成");
                }

                @Override
                public void onUIProgress(long currentBytes, long totalBytes, boolean done, Object tag) {

                }
            });
        } else {
            showToast("选择图片失败");
        }
    }

    /**
     * A new school clears the student number, teacher and classroom, and sets the ids to "0", so
     * initRed shows the markers again on the next resume.
     */
    @Subscribe
    public void subscribeSchool(ModifySchoolEvent modifySchoolEvent) {
        mLoginInfo.school_name = modifySchoolEvent.currSchool.name;
        tvSchool.setText(modifySchoolEvent.currSchool.name);
        mLoginInfo.school_id = String.valueOf(modifySchoolEvent.currSchool.id);
        mLoginInfo.student_no="0";
        tvStuNumber.setText("");
        tvTeacher.setText("");
        tvClassroom.setText("");
        mLoginInfo.teacher_name = "";
        mLoginInfo.admin_id = "0";
        mLoginInfo.room_id = "0";
        mLoginInfo.room_name = "";
        // The cleared fields are saved through AppContext, so other screens reading the login info
        // see the same reset.
        AppContext.getInstance().updateLoginInfo(mLoginInfo);
        tvName.setEnabled(true);
    }

    /**
     * Shows the new student number together with the room, teacher and name that came with it;
     * mLoginInfo is not written here.
     */
    @Subscribe
    public void subscribeStudentNo(ModifyStudentNoEvent modifyStudentNoEvent) {
        tvStuNumber.setText(modifyStudentNoEvent.student_no);
        tvClassroom.setText(modifyStudentNoEvent.room_name);
        tvTeacher.setText(modifyStudentNoEvent.teacher_name);
        tvName.setText(modifyStudentNoEvent.name);
        // With a student number bound, the name row is disabled.
        tvName.setEnabled(false);
        isModifyStuNo = true;
    }

    @Subscribe
    public void subscribeName(ModifyNameEvent modifyNameEvent) {
        tvName.setText(modifyNameEvent.name);
    }

    /**
     * Reads the reply according to `type`: the sex, head and term branches are exclusive, and the
     * teacher check runs on its own afterwards.
     */
    @Override
    public void modifyCallback(ModifyInfoResponse response) {
        hideProgress();
        // On success the sex label, login info and sex-based default avatar are updated, and a
        // SexChangeEvent carries the new index.
        if (response.code == 0 && type == ModifyInfoConstants.MODIFY_SEX) {
            tvSex.setText(arrayOfString[index]);
            mLoginInfo.sex = String.valueOf(index);
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            ImageLoaderUtils.displayBySex(this, photo, mLoginInfo.head_img, mLoginInfo.sex);
            sendEvent(new SexChangeEvent(index));
        } else if (response.code == 0 && type == ModifyInfoConstants.MODIFY_HEAD) {
            CommonUtils.getCountByUmeng(this, UMengType.PersonalSetupAvatar);
            UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.data.jkd_num);
            updataJkdEvent.is_set_head = true;
            sendEvent(updataJkdEvent);
            if (response.data.add_jkd_num > 0) {
                showToast("完成设置头像，获得+" + response.data.add_jkd_num + "健康豆");
            } else {
                showToast("修改头像成功");
            }
        } else if (type == ModifyInfoConstants.MODIFY_TERM_SEMESTER) {
            if (!TextUtils.isEmpty(response.msg)) {
                showToast(response.msg);
            }
            if (response.code == 0) {
                mLoginInfo.grade = currentGrade;
                mLoginInfo.semester = currentSemester;
                mLoginInfo.paper_range = currentPaper;
                AppContext.getInstance().updateLoginInfo(mLoginInfo);
                sendEvent(new ModifyGradeSemesterEvent(currentGrade, currentSemester, currentPaper));
            }
        }
        if (type == ModifyInfoConstants.MODIFY_TEACHER) {
            // A positive code clears the name already shown; code 0 or below stores the selected
            // id and name and hides the teacher marker.
            if (response.code > 0) {
                tvTeacher.setText("");
            } else {
                mLoginInfo.admin_id = selectedTeacherId;
                mLoginInfo.teacher_name = tvTeacher.getText().toString();
                AppContext.getInstance().updateLoginInfo(mLoginInfo);
                tvTeacherRed.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Runs after the image upload; it shows and stores the new path at once, then asks the server
     * to set it as the head image.
     */
    @Override
    public void uploadCallback(UploadPhotoResponse response) {
        // Set before modify so the reply is handled by the MODIFY_HEAD branch of modifyCallback.
        type = ModifyInfoConstants.MODIFY_HEAD;
        // The new image is shown through the handler with what = 1, the only case handleMessage
        // handles.
        Message message = Message.obtain();
        message.obj = response.img_path;
        message.what = 1;
        handler.sendMessage(message);
        mLoginInfo.head_img = response.img_path;
        AppContext.getInstance().updateLoginInfo(mLoginInfo);
        // The photo event and the login info update go out before the modify reply, so they do not
        // wait for the server.
        sendEvent(new ModifyPhotoEvent((String) message.obj));
        iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid), type, response.img_path));
    }

    /**
     * Created without a looper argument, so it runs messages on the thread that builds the
     * activity; it loads msg.obj as an image path into the photo view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ImageLoaderUtils.display(String.valueOf(msg.obj), photo);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the teacher map from the config reply in a new Data object, then opens the teacher
     * picker on it.
     */
    @Override
    public void getCfgCallback(GetCfgResponse response) {
        teacher_data = new ModifyInfoResponse.Data();
        teacher_data.teacher_data = response.data.teacher_arr;
        showSelectTeacher(tvTeacher);
    }


    /**
     * Maps a grade code to its grade-wheel position: codes 5–9 go to positions 1–5, codes 1–3 to
     * 6–8, and any other code, 4 included, to 0.
     */
    private int dealGradeIndex(int grade) {
        int index = 0;
        switch (grade) {
            case 5:
                index = 1;
                break;
            case 6:
                index = 2;
                break;
            case 7:
                index = 3;
                break;
            case 8:
                index = 4;
                break;
            case 9:
                index = 5;
                break;
            case 1:
                index = 6;
                break;
            case 2:
                index = 7;
                break;
            case 3:
                index = 8;
                break;
        }
        return index;
    }

    /**
     * Inverse of dealGradeIndex for 1-based positions: 1–6 give codes 4–9, 7–9 give 1–3, and
     * anything else gives 0. E.g. code 3 → position 8 → 9 here → 3 again.
     */
    private int dealSelectedGrade(int index) {
        int grade = 0;
        switch (index) {
            case 1:
                grade = 4;
                break;
            case 2:
                grade = 5;
                break;
            case 3:
                grade = 6;
                break;
            case 4:
                grade = 7;
                break;
            case 5:
                grade = 8;
                break;
            case 6:
                grade = 9;
                break;
            case 7:
                grade = 1;
                break;
            case 8:
                grade = 2;
                break;
            case 9:
                grade = 3;
                break;
        }
        return grade;
    }

    /**
     * When the message code is CODE_MODIFY_SUTDENT_INFO, the name, student number and classroom
     * are shown again from mLoginInfo.
     */
    @Subscribe
    public void subscribeUDPEvent(UDPEvent updpEvent) {

        if (updpEvent.udpMessage.code == UDPMessage.CODE_MODIFY_SUTDENT_INFO) {

            String name = mLoginInfo.name;
            // An empty name falls back to the saved "account" preference.
            if (StringUtils.isEmpty(name)) {
                tvName.setText((String) SharedPreferencesUtils.getParam(this, "account", ""));
            } else {
                tvName.setText(name);
            }
            tvStuNumber.setText(mLoginInfo.student_no);
            tvClassroom.setText(mLoginInfo.room_name);
        }
    }


    /**
     * Option ids that the picture dialog's chosen entity is compared with in handleSelectPicture.
     */
    public static final int ACTION_TYPE_PHOTO = 0;
    public static final int ACTION_TYPE_ALBUM = 1;

    /**
     * Opens a bottom sex picker only in edit mode; a choice changes the label and the `sex` field,
     * which is sent with the next height/weight save.
     */
    public void selectSex(View view) {
        if (isEdit) {
            dialog = new Dialog(this, R.style.dialog);
            View contentView = View.inflate(this, R.layout.dialog_sex_picker, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.main_menu_anim_style);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_1 = contentView.findViewById(R.id.one);
            TextView tv_2 = contentView.findViewById(R.id.two);
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("男");
                    // Male is stored as "1" and female as "0", the same codes initData reads from
                    // the login info.
                    sex = "1";
                    dialog.dismiss();
                }
            });

            contentView.findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("女");
                    sex = "0";
                    dialog.dismiss();
                }
            });
            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * On code 0 it leaves edit mode and saves height and weight as raw text, then commits sex and
     * refreshes the sex-based avatar; any other code shows the server message.
     */
    @Override
    public void updateSuccessCallback(BaseResponse data) {
        hideProgress();
        if (data.code == 0) {
            showToast("修改成功");

            isEdit = false;
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setText("编辑");
            btnFinish.setVisibility(View.GONE);

            // The raw text is kept, so the next edit mode fills the fields with plain numbers
            // again.
            height = edtHeight.getText().toString();
            weight = edtWeight.getText().toString();
            SharedPreferencesUtils.setParam(this, "user_height", height);
            SharedPreferencesUtils.setParam(this, "user_weight", weight);
            mLoginInfo.sex = sex;
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            ImageLoaderUtils.displayBySex(this, photo, mLoginInfo.head_img, mLoginInfo.sex);
            // The values are read back from preferences and shown with units, e.g. "172" becomes
            // "172cm".
            edtHeight.setText(SharedPreferencesUtils.getParam(this, "user_height", "") + "cm");
            edtWeight.setText(SharedPreferencesUtils.getParam(this, "user_weight", "") + "kg");
            tvCm.setVisibility(View.INVISIBLE);
            tvKg.setVisibility(View.INVISIBLE);
            edtHeight.setFocusable(false);
            edtWeight.setFocusable(false);
            edtHeight.setFocusableInTouchMode(false);
            edtWeight.setFocusableInTouchMode(false);
        } else {
            showToast(data.msg);
        }
    }

    /**
     * Request failure: hides progress and leaves edit mode and field contents as they were.
     */
    @Override
    public void updateSuccessError() {
        hideProgress();
        showToast("网络异常");
    }

    /**
     * The tagged upload callbacks are left empty; this screen's uploads report through
     * uploadCallback.
     */
    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }
}
