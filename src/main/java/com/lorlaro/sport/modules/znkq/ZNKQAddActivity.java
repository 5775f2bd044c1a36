/*
 * Collects up to 20 photos, uploads them and submits their server paths. The grid adapter keeps a
 * blank LocalMedia last as an add tile. Tapping it opens the camera or gallery and inserts new
 * picks in front of it, while tapping any other tile opens a full-screen preview. Submit turns the
 * picked photos into FileEntity objects, uploads them through FileHttp, joins the resulting net
 * paths with commas for ZNKQHttp, and on success opens ZNKQReportActivity with the returned
 * mouth_id. initEvent relies on mToolbar from initView and adapter from initData, so both must
 * have run first.
 */
package com.lorlaro.sport.modules.znkq;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.dialog.DialogUtils;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.common.dialog.listener.DialogSelectListener;
import com.lorlaro.sport.common.glide.GlideEngine;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.FileEntity;
import com.lorlaro.sport.http.FileHttp;
import com.lorlaro.sport.http.ZNKQHttp;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.main.beans.MouthCheckBean;
import com.lorlaro.sport.modules.znkq.adapter.ZNKQAddAdapter;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIUtils;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class ZNKQAddActivity extends StuBaseActivity {

    @BindView(R.id.rv_pic_list)
    RecyclerView rv_pic_list;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Grid data: the picked photos followed by one blank LocalMedia placeholder added in initData.
     */
    ZNKQAddAdapter adapter;


    /**
     * Preview settings passed to MNImageBrowser when a photo tile is tapped: default page
     * transition, a numeric indicator and portrait orientation.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Image loader handed to the preview browser.
     */
    private final ImageEngine imageEngine = new GlideImageEngine();


    @Override
    protected void initEvent() {
        // The toolbar back arrow goes through onBackPressed, so unsent photos trigger the same
        // confirmation as the system back key.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });

        tv_submit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Builds one upload entry per tile, preferring the compressed file and falling
                // back to the original; a tile with neither path, such as the placeholder, is
                // skipped.
                List<FileEntity> list = new ArrayList<>();
                for(LocalMedia entity : adapter.getData()){
                    if(!StringUtils.isEmpty(entity.getCompressPath())){
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setProgress(0);
                        fileEntity.setLocalpath(entity.getCompressPath());
                        list.add(fileEntity);
                    }else if(!StringUtils.isEmpty(entity.getRealPath())){
                        FileEntity fileEntity = new FileEntity();
                        fileEntity.setProgress(0);
                        fileEntity.setLocalpath(entity.getRealPath());
                        list.add(fileEntity);
                    }

                }

                // If nothing is left to upload, e.g. only the placeholder is present, a toast asks
                // for a photo instead.
                if(list.size()>0){
                    showProgress();
                    FileHttp.get().uploadFile(list, 0, activity, new HttpCallBack() {
                        @Override
                        public void onSuccess(Object result) {
                            // Joins each entity's net path, read after the upload reports success,
                            // in list order with commas only between items, e.g. two files give
                            // "p1,p2".
                            StringBuffer buffer = new StringBuffer();
                            for(FileEntity entity : list){
                                if(buffer.length()>0){
                                    buffer.append(",");
                                }
                                buffer.append(entity.getNetpath());
                            }
                            ZNKQHttp.get().submitStudentSelfCheckMouth(buffer.toString(),
                                    new HttpCallBack<MouthCheckBean>() {
                                        @Override
                                        public void onSuccess(MouthCheckBean result) {
                                            // Closes this screen and opens the report for the
                                            // returned mouth_id.
                                            finish();
                                            hideProgress();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mouth_id", result.mouth_id);
                                            toActivity(ZNKQReportActivity.class,bundle);
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            hideProgressFailure(error);
                                        }
                                    });
                        }

                        @Override
                        public void onFailure(String error) {
                            // Either failure hides the progress with the error message and leaves
                            // the picked photos in place for another try.
                            hideProgressFailure(error);
                        }
                    });
                }else{
                    Toaster.show("请拍照取样");
                }
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // A tile without a real path, such as the placeholder, acts as the add tile; any
                // other tile opens the preview.
                if(StringUtils.isEmpty(adapter.getItem(position).getRealPath())){
                    // A size of 21 means 20 photos plus the placeholder, which is the cap named in
                    // the toast.
                    if(adapter.getData().size()>=21){
                        UIUtils.toastByText("最多添加20张图片");
                        return;
                    }
                    // Bottom sheet with two choices; the chosen entity's id 0 opens the camera and
                    // id 1 opens the gallery.
                    DialogUtils.createSelectBottom(-1, activity,
                            new DialogSelectListener() {
                                @Override
                                public void select(SelectEntity entity) {
                                    OnResultCallbackListener resultCallback = new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {

                                            // Inserts the picks just before the placeholder so
                                            // that it stays last, e.g. with 2 photos plus the
                                            // placeholder (size 3) the picks go in at index 2.
                                            adapter.addData(adapter.getData().size()-1,result);
                                            rv_pic_list.smoothScrollToPosition(adapter.getData().size());

                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    };

                                    CompressFileEngine compressEngine = new CompressFileEngine() {
                                        @Override
                                        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                            // Compresses each picked file with Luban, using 100 as
                                            // the ignoreBy size, and reports each source path with
                                            // its compressed path back to the selector.
                                            Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(String source, File compressFile) {
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                    }
                                                }

                                                @Override
                                                public void onError(String source, Throwable e) {
                                                    if (call != null) {
                                                        // A failed compression reports a null path; submit
                                                        // then falls back to the real path whenever the
                                                        // compressed path is empty.
                                                        call.onCallback(source, null);
                                                    }
                                                }
                                            }).launch();
                                        }
                                    };

                                    if (entity.getId() == 0) {
                                        PictureSelector.create(activity)
                                                .openCamera(SelectMimeType.ofImage())
                                                .setCompressEngine(compressEngine)
                                                .forResult(resultCallback);
                                    } else if (entity.getId() == 1) {
                                        PictureSelector.create(activity)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setMaxSelectNum(21 - adapter.getData().size())
                                                .isDisplayCamera(false)
                                                .isGif(false)
                                                .setCompressEngine(compressEngine)
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .forResult(resultCallback);
                                    }
                                }
                            }, "相机", "从相册选择");
                }else{
                    // The preview list holds only tiles with a real path; with the placeholder
                    // last, a photo's grid position equals its index here, so position is passed
                    // straight through.
                    ArrayList<String> imageList = new ArrayList<>();
                    for(LocalMedia entity : adapter.getData()){
                        if(!StringUtils.isEmpty(entity.getRealPath())){
                            imageList.add(entity.getRealPath());
                        }
                    }

                    MNImageBrowser.with(activity)
                            //页面转换动画效果
                            .setTransformType(transformType)
                            //指示器样式
                            .setIndicatorType(indicatorType)
                            //指示器是否隐藏
                            .setIndicatorHide(false)
                            //自定义布局
                            .setCustomShadeView(null)
                            //当前位置
                            .setCurrentPosition(position)
                            //图片加载引擎
                            .setImageEngine(imageEngine)
                            //图片数据源List，支持网络图片和本地图片
                            .setImageList(imageList)
                            //屏幕方向
                            .setScreenOrientationType(screenOrientationType)
                            //开启
                            .show(view);
                }
            }
        });

    }

    /**
     * Created once by showDialogTip and reused on later back presses.
     */
    DialogFragmentWithConfirm dialogFragmentWithConfirm;
    @Override
    public void onBackPressed() {
        // More than one item means at least one photo besides the placeholder, so leaving asks for
        // confirmation first.
        if(adapter.getData().size()>1){
            showDialogTip();
        }else{
            finish();
        }

    }
    /**
     * Builds the confirm dialog on first use and shows it under the tag "DOWNLOAD"; it is not
     * cancelable, so the user must pick the first button (dismiss and stay) or the second (dismiss
     * and finish).
     */
    public void showDialogTip(){
        if(dialogFragmentWithConfirm == null){
            dialogFragmentWithConfirm = DialogHelp.newInstance("监测尚未提交,是否继续？",
                    "继续", "退出",
                    new OnClickOkListener() {
                        @Override
                        public void onCLickOk(String text) {
                            dialogFragmentWithConfirm.dismiss();
                        }
                    },new OnClickCancleListener() {
                        @Override
                        public void onClickCancle(String text) {
                            dialogFragmentWithConfirm.dismiss();
                            finish();
                        }
                    }, "DOWNLOAD");
            dialogFragmentWithConfirm.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm,activity.getSupportFragmentManager(), "DOWNLOAD");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_znkq_add);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        super.initData();

        // Two-column grid with item animations turned off.
        rv_pic_list.setLayoutManager(new GridLayoutManager(activity,2));
        adapter = new ZNKQAddAdapter(new ArrayList<LocalMedia>());
        rv_pic_list.setAdapter(adapter);
        rv_pic_list.setItemAnimator(null);
        // Blank placeholder that serves as the add tile; it must stay last for the insert index
        // and the preview positions to line up.
        LocalMedia entity = new LocalMedia();
        adapter.addData(entity);

        // Shows the example dialog each time the screen is set up.
        DialogUtils.znkqAddExampleDialog(activity);
    }


    @Override
    public void initView() {
        // mToolbar is assigned here and later used by initEvent's back listener.
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);

    }
}
