/*
 * Shows one drawing question inside a practice screen and lets the student upload a photo of their
 * drawn answer. initData builds the submit request and parses the stored answer. initView chooses
 * between a not-uploaded state and an uploaded-image state, and initEvent wires the preview and
 * upload clicks, whose listeners rely on imageUrls set in initView. An upload runs from the
 * permission check to the source dialog, then the camera or gallery, then onActivityResult and
 * compression. After that comes the file upload, whose uploadCallback submits the returned path
 * through the answer presenter, and finally upLoadPaintExpressCallback, which redraws the view.
 * request, imageUrls and artPracticeBean.upload_answer are shared across those steps.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseArtTestFragment;
import com.lorlaro.sport.common.constants.ComeInTypeConstants;
import com.lorlaro.sport.common.constants.TakePhotoType;
import com.lorlaro.sport.common.net.upload.UploadPresenterImpl;
import com.lorlaro.sport.common.views.HomeWorkTakePhotoDialog;
import com.lorlaro.sport.interfaces.IUploadPresenter;
import com.lorlaro.sport.interfaces.IUploadView;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.personal.vo.response.UploadPhotoResponse;
import com.lorlaro.sport.modules.practice.beans.PaintExpressionAnswer;
import com.lorlaro.sport.modules.practice.presenter.ExpressPaintAnswerPresenterImpl;
import com.lorlaro.sport.modules.practice.view.IUploadPaintExpressView;
import com.lorlaro.sport.modules.practice.vo.request.UploadPaintExpressAnswerRequest;
import com.lorlaro.sport.modules.practice.vo.response.ExpressPaintAnswerResponse;
import com.lorlaro.sport.utils.ArtTestUtil;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.ImageUtils;
import com.lorlaro.sport.utils.SdCardUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIHelper;
import com.yongchun.library.model.LocalMedia;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for two presenters: IUploadView receives the file-upload result and
 * IUploadPaintExpressView receives the answer-submit result.
 */
public class PaintExpressionFragment extends BaseArtTestFragment<PaintExpressionAnswer> implements IUploadView, IUploadPaintExpressView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_expression;
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Bind(R.id.ll_sing_answer)
    LinearLayout ll_sing_answer;
    @Bind(R.id.fl_paint_expression)
    FrameLayout fl_paint_expression;
    @Bind(R.id.ll_up_load)
    LinearLayout ll_up_load;
    @Bind(R.id.image_paint_expression)
    ImageView image_paint_expression;
    @Bind(R.id.image_up_load)
    ImageView image_up_load;
    @Bind(R.id.image_teacher_paint_expression)
    ImageView image_teacher_paint_expression;
    @Bind(R.id.tv_pingyu)
    TextView tv_pingyu;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.tv_re_upload)
    TextView tv_re_upload;

    /**
     * Uploads the compressed image file; its result comes back through uploadCallback.
     */
    private IUploadPresenter iUploadPresenter;

    /**
     * Submits the uploaded image path as the answer; its replies arrive in
     * upLoadPaintExpressCallback.
     */
    private ExpressPaintAnswerPresenterImpl paintAnswerPresenter;

    /**
     * Built once in initData with the paper and question ids. upload_answer is filled in on each
     * upload, and upLoadPaintExpressCallback reads it back as the new answer.
     */
    private UploadPaintExpressAnswerRequest request;
    /**
     * Absolute path of the file the camera was told to write; the camera branch of
     * onActivityResult reads the photo from this path.
     */
    private String theLarge;    //相机保存地址
    /**
     * Message 1 shows the upload-failed toast; it is sent 500 ms after a failed upload. Other
     * message codes do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showErrorToast("上传失败");
            }

        }
    };

    /**
     * Option image URLs parsed from the question content. The student's current upload is appended
     * as the last entry when previewed or resubmitted, so a preview can open at the last index.
     */
    private ArrayList<String> imageUrls;


    @Override
    public void initData() {
        super.initData();
        iUploadPresenter = new UploadPresenterImpl(this);
        paintAnswerPresenter = new ExpressPaintAnswerPresenterImpl(this);
        request = new UploadPaintExpressAnswerRequest();
        request.paper_id = mTActivity.getData().practice_id;
        request.qid = artPracticeBean.qid;
        // Performance mode parses the answer JSON from question_answer; every other mode parses it
        // from answer.
        if (mActivity.getType() == ComeInTypeConstants.PERFORMANCE) {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.question_answer, PaintExpressionAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(artPracticeBean.answer, PaintExpressionAnswer.class);
        }

    }

    @Override
    public void initView() {
        super.initView();
        fl_paint_expression.setVisibility(View.VISIBLE);
        ll_sing_answer.setVisibility(View.GONE);
        imageUrls = ArtTestUtil.getPaintOptionImage(artPracticeBean.content);

        // An empty upload_answer and the value "-1" both mean nothing has been uploaded. In that
        // case only the upload panel shows, and the status text reads not uploaded.
        if (StringUtils.isEmpty(artPracticeBean.upload_answer) || "-1".equals(artPracticeBean.upload_answer)) {
            tv_re_upload.setVisibility(View.GONE);
            tv_right_wrong.setText("未上传");
            tv_right_wrong.setVisibility(View.VISIBLE);
            image_paint_expression.setVisibility(View.GONE);
            image_teacher_paint_expression.setVisibility(View.GONE);
            ll_up_load.setVisibility(View.VISIBLE);
        } else {
            ll_up_load.setVisibility(View.GONE);
            tv_re_upload.setVisibility(View.VISIBLE);
            tv_right_wrong.setVisibility(View.GONE);
            image_paint_expression.setVisibility(View.VISIBLE);
            // The click handler opens the preview only when this tag reads "1"; any other value
            // makes a click reload the image. The code here only ever sets "0".
            image_paint_expression.setTag("0");
            ImageLoaderUtils.displayPHeaderByGlide(mActivity, artPracticeBean.upload_answer, image_paint_expression);

            // The teacher's annotated image shows only when teacher_image_remark has a URL.
            // DiskCacheStrategy.ALL caches both the source and the resized image.
            if (!StringUtils.isEmpty(artPracticeBean.teacher_image_remark)) {
                image_teacher_paint_expression.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(artPracticeBean.teacher_image_remark)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(image_teacher_paint_expression);
            } else {
                image_teacher_paint_expression.setVisibility(View.GONE);
            }

        }

        // offline_type "1" overrides both branches above by hiding upload and re-upload. The
        // status text and images keep what the branch set.
        if (!StringUtils.isEmpty(artPracticeBean.offline_type) && "1".equals(artPracticeBean.offline_type)) {
            ll_up_load.setVisibility(View.GONE);
            tv_re_upload.setVisibility(View.GONE);
        }

        // The comment label and text are made visible only when teacher_remark has text; otherwise
        // they keep their layout visibility.
        if (!StringUtils.isEmpty(artPracticeBean.teacher_remark)) {
            tv_pingyu.setVisibility(View.VISIBLE);
            tv_evaluate.setVisibility(View.VISIBLE);
            tv_evaluate.setText(artPracticeBean.teacher_remark);
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        image_paint_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With tag "1", the upload URL is added to imageUrls if missing, and the preview
                // opens at the last index. For example, three option images plus an appended
                // upload give four entries, so the preview opens at index 3, the upload. Any other
                // tag retries loading the upload into the view.
                if (image_paint_expression.getTag() != null && image_paint_expression.getTag().toString().equals("1")) {
                    if (!imageUrls.contains(artPracticeBean.upload_answer)){
                        imageUrls.add(artPracticeBean.upload_answer);
                    }
                    showPreviewDialog(image_paint_expression, imageUrls, imageUrls.size() - 1);
                } else {
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, artPracticeBean.upload_answer, image_paint_expression);
                }

            }
        });

        // First upload and re-upload share the same permission and picker flow. A re-upload
        // replaces the previous answer once the submit succeeds.
        image_up_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readLocationImage();

            }
        });

        tv_re_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readLocationImage();
            }
        });
    }


    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }


    private void readLocationImage() {
        // Storage and camera permissions are requested together because the camera path writes a
        // file and the gallery path reads one. Results reach this action through
        // onRequestPermissionsResult.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getBaseActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // The result can arrive after the fragment has paused, so the dialog, and
                        // below the toast, are skipped then.
                        if (isPaused){
                            return;
                        }
                        handleSelectPicture();
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (isPaused){
                            return;
                        }
                        showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
                    }
                });
    }

    // 更换权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes results to PermissionsManager, which calls onGranted or onDenied on the action
        // registered in readLocationImage.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    List<ImageBean> imageBeanList = new ArrayList<>();


    private void handleSelectPicture() {
        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(getContext());
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps dialog choices onto goToSelectPicture codes: take photo gives 1 (camera)
                // and choose photo gives 0 (gallery). Any other value only dismisses the dialog.
                switch (which) {
                    case TakePhotoType.TAKE_PHOTO:
                        goToSelectPicture(1);
                        break;
                    case TakePhotoType.CHOOSE_PHOTO:
                        goToSelectPicture(0);
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // 选择图片
    private void goToSelectPicture(int position) {
        switch (position) {
            case 0:
                List<LocalMedia> localMediaList = new ArrayList<>();
                int length = imageBeanList.size();
                for (int i = 0; i < imageBeanList.size(); i++) {
                    if (i < length - 1) {
                        localMediaList.add(new LocalMedia(imageBeanList.get(i).image_path));
                    }
                }
                ImageSelectorActivity.start(this, 1, 1,
                        false, true, true);
                break;
            case 1:
                String savePath = "";
                // Photos go to a Camera folder on external storage, created if absent. When
                // storage is not mounted, savePath stays empty and the toast below ends the flow.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = SdCardUtil.getNormalSDCardPath() + "/zhixue/Camera/";
                    File savedir = new File(savePath);
                    if (!savedir.exists()) {
                        savedir.mkdirs();
                    }
                }

                if (StringUtils.isEmpty(savePath)) {
                    UIHelper.showToast(getContext(), "无法保存照片，请检查SD卡是否挂载");
                    return;
                }

                // The pattern yields 14 digits to the second, so the name is "zhixue_", those
                // digits, then ".jpg". Two shots within the same second get the same name.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                String fileName = "zhixue_" + timeStamp + ".jpg";// 照片命名
                File out = new File(savePath, fileName);
                Uri uri;
                if (Build.VERSION.SDK_INT < 24) {
                    uri = Uri.fromFile(out);
                } else {
                    uri = FileProvider.getUriForFile(getContext(), "com.lorlaro.sport.fileprovider", out);
                }

                theLarge = savePath + fileName;// 该照片的绝对路径

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 1 routes the result to the camera branch of onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 0 and 1 share the RESULT_OK check. Code 0 resolves the returned content URI to a
        // file path; code 1 uses the path saved in theLarge before the camera started.
        switch (requestCode) {
            case 0:// 选择本地照片
            case 1:// 相机
                if (resultCode == getBaseActivity().RESULT_OK) {
                    String imagePath = "";
                    if (requestCode == 0) {
                        Uri imageUri = data.getData();
                        if (imagePath != null) {
                            imagePath = ImageUtils.getImagePath(imageUri, getBaseActivity());
                        }
                    } else if (requestCode == 1) {
                        imagePath = theLarge;
                    }
                    showProgress("正在上传图片...");
                    local_image = imagePath;
                    upLoadFile(imagePath);

                }
                break;
            // Here the result code itself must equal 66, not RESULT_OK. Only the first LocalMedia
            // of the outputList extra is uploaded.
            case 66:
                if (resultCode == 66) {
                    if (data != null) {
                        List<LocalMedia> list = (List<LocalMedia>) data
                                .getSerializableExtra("outputList");
                        showProgress("正在上传图片...");
                        local_image = list.get(0).getPath();
                        upLoadFile(list.get(0).getPath());
                    }
                }
                break;
        }
    }

    private String local_image;


    private void upLoadFile(final String imagePath) {

        File file = new File(imagePath);
        // Only an existing file is compressed, using Tiny's default file options; the callback
        // receives the compressed file's path.
        if (file != null && file.exists()) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(imagePath).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile) {
                    File fileCompress = new File(outfile);
                    // The upload starts only when the compressed output file exists.
                    if (fileCompress.exists()) {
                        iUploadPresenter.upload(fileCompress, new ProgressListener() {
                            @Override
                            public void onProgress(long currentBytes, long contentLength, boolean done, Object tag) {

                            }

                            @Override
                            public void failed() {
                                // A failure goes through handler message 1 with a 500 ms delay, so
                                // the toast is shown from handler's handleMessage.
                                handler.sendEmptyMessageDelayed(1, 500);

                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    public void uploadCallback(UploadPhotoResponse uploadPhotoResponse) {
        // A null response is ignored. Otherwise the uploaded path becomes request.upload_answer
        // and is submitted as the answer, which hands control from the upload presenter to the
        // answer presenter.
        if (uploadPhotoResponse!=null){
            String image = uploadPhotoResponse.img_path;
            request.upload_answer=image;
            paintAnswerPresenter.reviewSubmit(request);

        }
        
    }

    @Override
    public void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag) {

    }

    @Override
    public void uploadWithTagCallbackError(Object tag) {

    }

    @Override
    public void upLoadPaintExpressCallback(ExpressPaintAnswerResponse response) {
        if (response != null) {
            // Code 0 means accepted. The old upload URL is removed from imageUrls and the new one
            // appended, which keeps the upload last for the preview index used in initEvent.
            if (response.code == 0) {

                if (!StringUtils.isEmpty(artPracticeBean.upload_answer) && imageUrls.contains(artPracticeBean.upload_answer)){
                    imageUrls.remove(artPracticeBean.upload_answer);
                }

                artPracticeBean.upload_answer = request.upload_answer;
                imageUrls.add(artPracticeBean.upload_answer);
                image_paint_expression.setVisibility(View.VISIBLE);
                image_teacher_paint_expression.setVisibility(View.GONE);
                // A loading placeholder shows until the new image arrives, and tag "0" again makes
                // clicks reload the image rather than preview it.
                image_paint_expression.setImageResource(R.mipmap.image_loading_new);
                ll_up_load.setVisibility(View.GONE);
                tv_re_upload.setVisibility(View.VISIBLE);
                tv_right_wrong.setVisibility(View.GONE);
                image_paint_expression.setTag("0");
                ImageLoaderUtils.displayPHeaderByGlide(mActivity, artPracticeBean.upload_answer, image_paint_expression);
            } else {
                // A nonzero code shows the message from the response, and the view keeps its
                // previous state.
                showErrorToast(response.msg);
            }
        }
    }

    @Override
    public void upLoadPaintExpressError() {

    }
}
