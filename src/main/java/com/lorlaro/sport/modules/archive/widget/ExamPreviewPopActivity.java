/*
 * Shows full-screen images from a list passed in the intent, opening at a given index with an
 * "n/total" page counter. An Otto long-press event on an image requests storage permission and
 * then opens an options dialog. Saving downloads the image as a Bitmap through Glide, writes it to
 * disk on a background HandlerThread, and posts the result to a main-thread handler that closes
 * the progress display. mRunnable tracks a pending write so that dismissing progress or destroying
 * the activity can remove it, and onDestroy also quits the background looper.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.grant.PermissionsManager;
import com.lorlaro.sport.common.grant.PermissionsResultAction;
import com.lorlaro.sport.common.views.HomeWorkTakePhotoDialog;
import com.lorlaro.sport.common.views.widget.MyViewPager;
import com.lorlaro.sport.event.ReviewImageLongClickEvent;
import com.lorlaro.sport.modules.archive.adapter.SingleAnswerViewPagerSheet;
import com.lorlaro.sport.utils.FileUtil;
import com.lorlaro.sport.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ExamPreviewPopActivity extends StuBaseActivity{
    private MyViewPager viewpager_answer;
    /**
     * Image URLs from the "sheetList" bundle entry; the page counter's total is its size.
     */
    private ArrayList<String> sheet_list;
    private TextView text_pager_num;
    /**
     * Index of the page to open first.
     */
    private int position;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_preview_pop);
    }
    @Override
    protected void initData() {
        super.initData();
        sheet_list = getIntent().getBundleExtra("bundle").getStringArrayList("sheetList");
        position = getIntent().getBundleExtra("bundle").getInt("position");
    }
    @Override
    protected void initEvent() {

    }

    @Override
    public void initView() {
        text_pager_num = (TextView) findViewById(R.id.text_pager_num);
        viewpager_answer = (MyViewPager) findViewById(R.id.viewpager_answer);

        // Starts at "1/n"; when position is not zero, the later setCurrentItem fires
        // onPageSelected and corrects it.
        text_pager_num.setText("1/"+sheet_list.size());
        // Immersive sticky flags hide the status and navigation bars and let a swipe show them
        // only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        SingleAnswerViewPagerSheet multiAnswerViewPagerSheet = new SingleAnswerViewPagerSheet(sheet_list, this);
        viewpager_answer.setAdapter(multiAnswerViewPagerSheet);
        viewpager_answer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so page 0 shows as "1/n".
                text_pager_num.setText((position+1)+"/"+sheet_list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered before this call, so the counter follows the jump to the
        // starting page.
        viewpager_answer.setCurrentItem(position);
    }

    @Override
    public void initPresenter() {

    }
    //设置圖片長按事件
    @Subscribe
    public void subcribeReviewImage(final ReviewImageLongClickEvent event) {
        // Events with an empty URL are ignored.
        if (!StringUtils.isEmpty(event.imgUrl)) {
            readLocationImage(event.imgUrl, event.image_height, event.image_width, event.image_size);
        }
    }
    private void readLocationImage(final String url, final int height, final int width, final int size) {
        // Asks for read and write external storage. Both callbacks do nothing while the activity
        // is paused, so no dialog or toast appears in the background.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                if (isPaused) return;
                handleSelectPicture(url, height, width, size);
            }

            @Override
            public void onDenied(String permission) {

                if (isPaused) return;
                showToast("没有读取文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        });
    }
    private void handleSelectPicture(final String imgUrl, final int height, final int width, final int size) {
        // In the dialog callback, 1 saves, 2 forwards and 3 cancels. Case 1 leaves dismissal to
        // saveArchiveImage, which closes the dialog first.
        HomeWorkTakePhotoDialog.Builder builder = new HomeWorkTakePhotoDialog.Builder(this, "review",true);
        builder.setTakePhotoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int which) {
                switch (which) {
                    case 1:
                        saveArchiveImage(di, imgUrl);
                        break;
                    case 2:
                        transpondImage(imgUrl, height, width, size);
                        di.dismiss();
                        break;
                    case 3:
                        di.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }
    private void transpondImage(final String url, int height, int width, int size) {

    }
    private void saveArchiveImage(DialogInterface di, final String imgUrl) {
        di.dismiss();
        // The file name is the last path segment of the URL, so ".../a/b/pic.jpg" gives "pic.jpg".
        // It is kept in a field for the background write and for deletion.
        String[] split = imgUrl.split("/");
        mFileName = split[split.length - 1];
        // An image already saved under that name is not downloaded again.
        if (FileUtil.archiveBitMapExist(mFileName)) {
            showToast("图片已保存");
        } else {
            showProgress("正在下载图片...");
            Glide.with(this).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Glide delivers the Bitmap on the main thread, so the disk write is posted to
                    // the background looper, and its result returns as message 0 or 1.
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            boolean state = FileUtil.writeArchiveBitMap(ExamPreviewPopActivity.this, resource, mFileName);
                            if (state) {
                                handler.sendEmptyMessage(0);
                            } else {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    };
                    mDLoadHandler.post(mRunnable);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    hideProgress();
                    showErrorToast("图片下载失败");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread's looper backs mDLoadHandler, which must exist before any save starts.
        // onDestroy quits it.
        HandlerThread mDLoadImgThread = new HandlerThread("MyHandlerThread");
        mDLoadImgThread.start();
        mDLoadHandler = new Handler(mDLoadImgThread.getLooper()) {
        };
    }

    private String mFileName;

    /**
     * Removes a write that has not started yet and deletes any file under that name. A write that
     * is already running is not stopped by removeCallbacks.
     */
    public void onProgressDismiss() {
        if (mRunnable != null) {
            mDLoadHandler.removeCallbacks(mRunnable);
            FileUtil.delArchiveBitMapExist(mFileName);
        }
    }

    private Handler mDLoadHandler;
    private Runnable mRunnable;

    /**
     * Created during field initialization on the main thread, so its messages are handled there.
     * Clearing mRunnable on any result keeps onProgressDismiss from deleting a completed file.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mRunnable = null;
            switch (msg.what) {
                case 0:
                    hideProgressSuccess("图片下载成功");
                    break;
                case 1:
                    hideProgressFailure("图片下载失败");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued write before the looper is shut down.
        if (mRunnable != null) {
            mDLoadHandler.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        // Quitting the looper ends the background thread started in onCreate.
        mDLoadHandler.getLooper().quit();
    }
}
