/*
 * Shows the logged-in user's profile (name, sex, birthday from preferences, height) and lets the
 * user change the avatar or save a new height. The avatar path runs from the rl_photo click to the
 * permission check, then the camera or gallery with UCrop cropping, then uploadImage and
 * uploadCallback. uploadCallback shows the new picture, stores it in mLoginInfo and asks the
 * modify presenter to record it, and that reply reaches modifyCallback. The height path runs from
 * the finish button through updateInfoPresenter to updateSuccessCallback, which saves the height
 * to preferences and closes the screen. mLoginInfo is the shared state these steps read and write
 * back through AppContext, and the type field tells modifyCallback which change it is answering.
 */
package com.lorlaro.sport.modules.monitor.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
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
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.event.ModifyGradeSemesterEvent;
import com.lorlaro.sport.event.ModifyNameEvent;
import com.lorlaro.sport.event.ModifyPhotoEvent;
import com.lorlaro.sport.event.ModifyStudentNoEvent;
import com.lorlaro.sport.event.SexChangeEvent;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.modules.personal.presenter.IModifyInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.ModifyInfoPresenterImpl;
import com.lorlaro.sport.modules.personal.presenter.UpdateInfoPresenter;
import com.lorlaro.sport.modules.personal.presenter.UpdateInfoView;
import com.lorlaro.sport.modules.personal.request.UpdateInfoRequest;
import com.lorlaro.sport.modules.personal.view.IModifyInfoView;
import com.lorlaro.sport.modules.personal.vo.request.ModifyInfo;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UserInfoActivity extends StuBaseActivity implements IModifyInfoView, IUploadView, UpdateInfoView {
    /**
     * Index into sexNames, parsed from mLoginInfo.sex in initData. A value of 1 selects
     * sexNames[1], the same case initData shows through R.string.male.
     */
    private int index = 1;
    private final String[] sexNames = {"女", "男"};
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.photo)
    SimpleDraweeView photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.al_main)
    AppBarLayout alMain;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.tv_cm)
    TextView tvCm;

    private IModifyInfoPresenter iModifyInfoPresenter;
    private ModifyInfoResponse.Data teacher_data;
    private UploadPresenterImpl iUploadPresenter;
    /**
     * Which kind of modify request is pending. uploadCallback sets it to MODIFY_HEAD before
     * calling the modify presenter, and modifyCallback branches on it.
     */
    private int type;
    private boolean isEdit = false; //性别是否可以编辑
    /**
     * Set by the height field's watcher on any text change, including a programmatic setText.
     */
    private boolean isUpdate = false;
    /**
     * 更改信息之后即 刷新页面
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // Only what == 1 is handled. uploadCallback posts the uploaded image path as msg.obj,
            // and String.valueOf turns it into the address given to the loader.
            if (msg.what == 1) {
                ImageLoaderUtils.display(String.valueOf(msg.obj), photo);
            }
        }
    };
    private Dialog dialog;
    private String height;
    private String weight;
    /**
     * Copies of grade, semester and paper_range taken in initData. The term-semester branch of
     * modifyCallback writes them back into mLoginInfo.
     */
    private int currentGrade;
    private int currentSemester;
    private int currentPaper;
    private UpdateInfoPresenter updateInfoPresenter;
    private UpdateInfoRequest updateInfoRequest;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    protected void initEvent() {
        // Any edit to the height marks isUpdate; the other two watcher methods are left empty.
        edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isUpdate = true;
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or blank height stops the save before the progress dialog appears.
                if (TextUtils.isEmpty(edtHeight.getText().toString().trim())){
                    showToast("请填写身高");
                    return;
                }
                showProgress("正在修改");

                // sex holds either the value read in initData or the choice made in selectSex. The
                // height must be digits only: Integer.parseInt turns "170" into 170 but throws
                // NumberFormatException on input such as "170.5". updateInfoRequest and
                // updateInfoPresenter are created in initPresenter, which must have run before
                // this click.
                updateInfoRequest.sex = sex;
                updateInfoRequest.sg = Integer.parseInt(edtHeight.getText().toString().trim());
                // The reply arrives in updateSuccessCallback or updateSuccessError.
                updateInfoPresenter.updateInfo(updateInfoRequest);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        currentGrade = mLoginInfo.grade;
        currentSemester = mLoginInfo.semester;
        currentPaper = mLoginInfo.paper_range;

        tvName.setText(mLoginInfo.name);
        // mLoginInfo.sex must be a numeric string for parseInt, and "0" or "1" for index to stay
        // inside sexNames later.
        tvSex.setText(Integer.parseInt(mLoginInfo.sex) == 1 ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
        sex = mLoginInfo.sex;
        index = Integer.parseInt(mLoginInfo.sex);
        // The stored birth day is treated as seconds. Appending "000" turns, say, "86400" into
        // "86400000" milliseconds, and an absent value becomes just "000", which the check below
        // catches.
        String user_birth_day = (String) SharedPreferencesUtils.getParam(activity, "user_birth_day", "") + "000";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted in the device's default time zone and locale; no stored birth day leaves it blank.
        if (!user_birth_day.equals("000")) {
            tv_birthday.setText(sdf.format(Long.valueOf(Long.parseLong(user_birth_day))));
        }

        // Height and weight come from preferences as strings, empty if never saved. Only height is
        // placed in the edit field.
        height = (String) SharedPreferencesUtils.getParam(activity, "user_height", "");
        weight = (String) SharedPreferencesUtils.getParam(activity, "user_weight", "");
        edtHeight.setText(height);
    }

    @Override
    public void initPresenter() {
        iModifyInfoPresenter = new ModifyInfoPresenterImpl(this);
        iUploadPresenter = new UploadPresenterImpl(this);
        updateInfoPresenter = new UpdateInfoPresenter(this);
        // The request object is created once and reused by every finish click, which overwrites
        // its sex and sg fields each time.
        updateInfoRequest = new UpdateInfoRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The toolbar is made transparent so the app bar's colorBackground shows through behind
        // it.
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);

        alMain.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

        String headImg = mLoginInfo.head_img;
        // Without a stored head image the photo view keeps its layout default; otherwise
        // displayBySex also receives the sex string.
        if (!StringUtils.isEmpty(headImg)) {
            ImageLoaderUtils.displayBySex(this, photo, mLoginInfo.head_img, mLoginInfo.sex);
        }
    }

    /**
     * 读取拍照和文件的权限
     */
    private void readLocationImage() {
        // Camera access is requested together with the file permissions. The granted callback
        // opens the picture chooser, and the denied callback does nothing.
        List<PermissonEntity> list = new ArrayList<>();
        list.add(PermissionConstants.getCameraInfo());
        list.addAll(PermissionConstants.getFileInfo());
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

    @OnClick({R.id.rl_photo})
    public void click(View view) {
        // rl_photo is the only id this handler reacts to; the generated binding attaches it with a
        // debounced listener.
        switch (view.getId()) {
            case R.id.rl_photo:
                UserInfoActivity.this.readLocationImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 获取新建或修改后的老师信息
            case 100:
                // Request code 100 carries a parcelable under "teacher_data", which replaces the
                // stored teacher_data field.
                teacher_data = (ModifyInfoResponse.Data) data.getParcelableExtra("teacher_data");
                break;
        }
    }

    /**
     * 拍照或从相册选择图片，裁剪后上传
     */
    private void handleSelectPicture() {
        // Entity id 0 opens the camera and id 1 opens the gallery; any other id does nothing.
        DialogUtils.createSelectBottom(-1, this, new DialogSelectListener() {
            @Override
            public void select(SelectEntity entity) {

                CropFileEngine cropFileEngine = new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        // Both sources crop through the same UCrop setup. It is built from the
                        // SelectPictureUtils options and started for the picker's fragment with
                        // its request code, so the crop result goes back to the picker.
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
                        // Only the first result's cropped path is uploaded; an empty list does
                        // nothing.
                        if (result.size() > 0) {
                            UserInfoActivity.this.uploadImage(result.get(0).getCutPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                };

                if (entity.getId() == 0) {
                    PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())
                            .setCropEngine(cropFileEngine).forResult(listener);

                } else if (entity.getId() == 1) {
                    // Gallery mode allows a single image, hides the in-grid camera tile and loads
                    // thumbnails with Glide.
                    PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                            .setCropEngine(cropFileEngine)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .isDisplayCamera(false)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .forResult(listener);
                }
            }
        }, "相机", "从相册选择");
    }

    public void uploadImage(String path) {
        File file = new File(path);
        // A missing file shows an error toast instead of uploading.
        if (file.exists()) {
            iUploadPresenter.upload(file, new UIProgressListener() {
                @Override
                public void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag) {
                }

                @Override
                public void onUIStart(long currentBytes, long contentLength, boolean done) {
                    super.onUIStart(currentBytes, contentLength, done);
                    // The progress dialog opens when the upload starts and closes when it
                    // finishes. onUIProgress ignores the intermediate byte counts.
                    showProgress("上传中");
                }

                @Override
                public void onUIFinish(long currentBytes, long contentLength, boolean done) {
                    super.onUIFinish(currentBytes, contentLength, done);
                    hideProgress();
                    Timber.e(("上传完成"));
                }

                @Override
                public void onFailed(final Object errorMessage) {
                    // The failure is moved onto the UI thread before the dialog and toast are
                    // touched.
                    UserInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideProgress();
                            showToast("上传图片失败");
                        }
                    });
                }
            });
        } else {
            showToast("选择图片失败");
        }
    }

    @Subscribe
    public void subscribeStudentNo(ModifyStudentNoEvent event) {
        tvName.setText(event.name);
        tvName.setEnabled(false);
    }

    @Subscribe
    public void subscribeName(ModifyNameEvent event) {
        tvName.setText(event.name);
    }

    @Override
    public void modifyCallback(ModifyInfoResponse modifyInfoResponse) {
        hideProgress();
        // The sex and head branches run only when code is 0. The term-semester branch runs for any
        // code and shows the server message if there is one.
        if (modifyInfoResponse.code == 0 && type == ModifyInfoConstants.MODIFY_SEX) {

            // The same index picks the label, is saved back as mLoginInfo.sex and is sent in
            // SexChangeEvent; the avatar is redrawn because displayBySex depends on sex.
            tvSex.setText(sexNames[index]);
            mLoginInfo.sex = String.valueOf(index);
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            String headImg = mLoginInfo.head_img;
            if (!StringUtils.isEmpty(headImg)) {
                ImageLoaderUtils.displayBySex(this, photo, mLoginInfo.head_img, mLoginInfo.sex);
            }
            sendEvent(new SexChangeEvent(index));
        } else if (modifyInfoResponse.code == 0 && type == ModifyInfoConstants.MODIFY_HEAD) {
            CommonUtils.getCountByUmeng(activity, UMengType.PersonalSetupAvatar);
            // The event carries the server's new jkd_num and sets is_set_head. A positive
            // add_jkd_num, for example 5, produces a toast naming that amount instead of the plain
            // success toast.
            UpdataJkdEvent event = new UpdataJkdEvent(modifyInfoResponse.data.jkd_num);
            event.is_set_head = true;
            sendEvent(event);
            if (modifyInfoResponse.data.add_jkd_num > 0) {
                showToast("完成设置头像，获得+" + modifyInfoResponse.data.add_jkd_num + "健康豆");
            } else {
                showToast("修改头像成功");
            }
        } else if (type == ModifyInfoConstants.MODIFY_TERM_SEMESTER) {
            if (!TextUtils.isEmpty(modifyInfoResponse.msg)) {
                showToast(modifyInfoResponse.msg);
            }
            // Commits the values copied in initData into mLoginInfo, saves them through AppContext
            // and broadcasts them in ModifyGradeSemesterEvent.
            mLoginInfo.grade = currentGrade;
            mLoginInfo.semester = currentSemester;
            mLoginInfo.paper_range = currentPaper;
            AppContext.getInstance().updateLoginInfo(mLoginInfo);
            sendEvent(new ModifyGradeSemesterEvent(currentGrade, currentSemester, currentPaper));
        }

    }

    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        // type is set before the modify request so that its reply takes the head branch of
        // modifyCallback.
        type = ModifyInfoConstants.MODIFY_HEAD;
        // The new image path is posted to handler to redisplay the photo. It is also stored in
        // mLoginInfo and sent as ModifyPhotoEvent before the server is told about it.
        Message msg = Message.obtain();
        msg.obj = uploadPhotoResponse.img_path;
        msg.what = 1;
        handler.sendMessage(msg);
        mLoginInfo.head_img = uploadPhotoResponse.img_path;
        AppContext.getInstance().updateLoginInfo(mLoginInfo);
        sendEvent(new ModifyPhotoEvent((String) msg.obj));
        // mLoginInfo.uid must be a numeric string for parseInt; the request pairs it with
        // MODIFY_HEAD and the uploaded path.
        iModifyInfoPresenter.modify(new ModifyInfo(Integer.parseInt(mLoginInfo.uid), ModifyInfoConstants.MODIFY_HEAD, uploadPhotoResponse.img_path));
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {
    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The sex value sent by the finish button, as "0" or "1". It starts from mLoginInfo and is
     * changed by selectSex.
     */
    private String sex;

    public void selectSex(View v) {
        // The picker opens only when isEdit is true. Each call builds a new Dialog held in the
        // dialog field so the item handlers can dismiss it, and the dialog's window is docked at
        // the bottom at full width.
        if (isEdit) {
            dialog = new Dialog(activity, R.style.dialog);
            View contentView = View.inflate(activity, R.layout.dialog_sex_picker, null);
            dialog.setContentView(contentView);
            Window escreen = dialog.getWindow();
            escreen.setWindowAnimations(R.style.main_menu_anim_style);
            escreen.setGravity(Gravity.BOTTOM);
            escreen.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            TextView nan = (TextView) contentView.findViewById(R.id.one);
            TextView nv = (TextView) contentView.findViewById(R.id.two);
            nan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View arg0) {
                    // A choice only changes sex and the label; nothing is sent until the finish
                    // button is pressed.
                    tvSex.setText("男");
                    sex = "1";
                    dialog.dismiss();
                }
            });
            contentView.findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View arg0) {
                    tvSex.setText("女");
                    sex = "0";
                    dialog.dismiss();
                }
            });
            contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View arg0) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void updateSuccessCallback(BaseResponse response) {
        hideProgress();
        // On code 0 the height text is saved to preferences as typed and the screen closes. Any
        // other code shows the server message and keeps the screen open.
        if (response.code == 0) {
            showToast("修改成功");
            btnFinish.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setParam(activity, "user_height", edtHeight.getText().toString());
            finish();
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void updateSuccessError() {
        // A failed request closes the progress dialog and shows a network error toast.
        hideProgress();
        showToast("网络异常");
    }
}
