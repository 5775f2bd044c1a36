/*
 * Plays one video full screen, either straight from a given path or by first downloading it into
 * the GJConstant.APP_MUSIC folder and playing the saved copy. initData reads the "video_url",
 * "image_url" and "islocal" extras and asks for storage permissions; once they are granted and the
 * screen is not paused, it starts local playback or the download path. While a download runs,
 * uiHandle shows the loading circle after a delay, and on failure shows a toast and a reload
 * button that retries the same download. isDownLoadSuccess tells onBackPressed whether the file at
 * the derived path is complete, and an incomplete one is deleted there. onDestroy resets player
 * statics, releases all players and cancels any running download.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.grant.PermissionsManager;
import com.lorlaro.sport.common.grant.PermissionsResultAction;
import com.lorlaro.sport.common.net.OkHttpNetCenter;
import com.lorlaro.sport.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.sport.common.net.download.DownloadPresenterImpl;
import com.lorlaro.sport.common.views.LodingCircleView;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.interfaces.IDownloadPersenter;
import com.lorlaro.sport.utils.StringUtils;

import java.io.File;

import timber.log.Timber;

public class VideoActivity extends BaseActivity {


    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;
    @BindView(R.id.rl_reload)
    RelativeLayout rl_reload;
    @BindView(R.id.loding_view)
    LodingCircleView loding_view;
    @BindView(R.id.fl_close)
    FrameLayout fl_close;
    /**
     * url is the video source, a local path or a remote address; image_url is the optional
     * thumbnail source.
     */
    private String url,image_url;
    private IDownloadPersenter mIDownloadPersenter;
    /**
     * Listener of the last download started, which also tags it; onDestroy cancels it by this tag.
     */
    private UIProgressListener downloadListener;
    /**
     * True once the file at the derived download path is complete, or when url is played locally;
     * onBackPressed deletes the file only while this is false.
     */
    private boolean isDownLoadSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and full-screen flags come before super.onCreate, because
        // requestWindowFeature fails once the content view has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the grant results to PermissionsManager so the PermissionsResultAction
        // registered in initData receives onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void initData() {
        super.initData();
        sendBroadcast(new Intent("ACTION_PAUSE"));
        image_url = getIntent().getStringExtra("image_url");
        url = getIntent().getStringExtra("video_url");
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {//如果全部获取权限成功
                // The grant can arrive after the screen has gone to the background; then nothing
                // is started.
                if (isPaused) {
                    return;
                }
                // A missing or empty "islocal" extra means url must be downloaded first; any
                // non-empty value plays url as it is.
                if(StringUtils.isEmpty(getIntent().getStringExtra("islocal"))){
                    playVideoAndDownLoad();
                }else{
                    playLocalVideo();
                }
            }

            @Override
            public void onDenied(String permission) {
                if(isPaused)
                    return;
                showToast("没有写入文件权限,请到设置->应用管理 添加本应用的相关权限");
            }
        });
    }

    @Override
    protected void initView() {
        // Player setup: bottom progress shown, dragging allowed, no orientation change, no
        // fullscreen button, and a title colour with zero alpha so the title is invisible.
        jz_video.is_can_show_bottom_progress = true;
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        jz_video.fullscreenButton.setVisibility(View.GONE);
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#000000"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#000000"));

        // SAVE_PROGRESS is a static field, so this setting also applies to every other player in
        // the process.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1,1);

        // The thumbnail comes from image_url when it is given; otherwise Glide is pointed at the
        // video url itself.
        if(StringUtils.isNotEmpty(image_url)){
            Glide.with(this).load(image_url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);
        }else{
            Glide.with(this).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);
        }
    }

    @Override
    protected void initEvent() {

        rl_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload button is hidden before retrying; the retry shows the loading circle
                // again after 500 ms if the file is still missing.
                rl_reload.setVisibility(View.GONE);
                playVideoAndDownLoad();
            }
        });

        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭详情
                onBackPressed();
            }
        });

        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int bottonVisibility) {
                // The close button follows the visibility of the player's bottom bar, and is
                // forced visible when playback completes.
                fl_close.setVisibility(bottonVisibility);
            }

            @Override
            public void onAutoCompletion() {
                fl_close.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    public void initPresenter() {
        mIDownloadPersenter = new DownloadPresenterImpl();
    }

    /**
     * Marking the download as complete keeps onBackPressed from deleting whatever file sits at the
     * path derived from url.
     */
    private void playLocalVideo() {
        isDownLoadSuccess = true;
        jz_video.setUp(url, 0, "");
        // Playback starts by clicking the player's own start button, so its normal start logic
        // runs.
        jz_video.startButton.performClick();
    }

    /**
     * The local path is APP_MUSIC plus everything after the last separator of url; for example,
     * ".../media/clip.mp4" gives "clip.mp4". An existing file at that path is played at once, and
     * only a missing one is downloaded.
     */
    private void playVideoAndDownLoad() {
        isDownLoadSuccess = false;
        String fileName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
        String dconfigfile = GJConstant.APP_MUSIC + fileName;
        File downLoadFile = new File(dconfigfile);
        if (downLoadFile.exists()) {
            isDownLoadSuccess = true;
            loding_view.setVisibility(View.GONE);
            jz_video.setUp(dconfigfile, 0, "");
            jz_video.startButton.performClick();
        }else{
            // The circle is shown only after 500 ms, so a download that finishes sooner never
            // flashes it; completion and failure both remove this pending message.
            uiHandle.sendEmptyMessageDelayed(LODING_VIEW_SHOW,500);
            isDownLoadSuccess  = false;
            // The listener is kept in downloadListener because it also tags the request, and
            // onDestroy cancels the download by that tag.
            mIDownloadPersenter.download(url, fileName, GJConstant.APP_MUSIC, downloadListener = new UIProgressListener() {
                @Override
                public void onUIProgress(long bytesWrite, long contentLength, boolean done, Object tag) {
                    // When done, the path is rebuilt the same way as above and the saved file is
                    // played.
                    if (done) {
                        loding_view.setVisibility(View.GONE);
                        uiHandle.removeMessages(LODING_VIEW_SHOW);
                        isDownLoadSuccess  = true;
                        String fileName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
                        String dconfigfile = GJConstant.APP_MUSIC + fileName;
                        jz_video.setUp(dconfigfile, 0, "");
                        jz_video.startButton.performClick();
                    } else {
                        // Percentage from the float ratio: 250 of 1000 bytes gives 0.25 × 100 =
                        // 25. A contentLength of 0 makes the ratio infinite or NaN, which the int
                        // cast turns into Integer.MAX_VALUE or 0.
                        int progress = (int) ((bytesWrite * 1.0f / contentLength) * 100);
                        loding_view.setProgerss(progress,true);
                    }
                }

                @Override
                public void onFailed(Object tag) {
                    Timber.e("异常");
                    // Removes a partial file, so the reload does not find it with exists(). Cancels
                    // a pending show, then after 600 ms shows the error toast and the reload button.
                    downLoadFile.delete();
                    // A download cancelled by closing the screen shows no error or reload button.
                    if (isDestroyed()) {
                        return;
                    }
                    uiHandle.removeMessages(LODING_VIEW_SHOW);
                    uiHandle.sendEmptyMessageDelayed(LODING_VIEW_GONE,600);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and closes the screen; the cleanup below then removes a partial file,
        // so a later visit does not treat it as complete just because exists() is true.
        super.onBackPressed();
        if (!isDownLoadSuccess) {
            String fileName = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
            String dconfigfile = GJConstant.APP_MUSIC + fileName;
            File file = new File(dconfigfile);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player's static pause hook is called whenever the screen leaves the foreground.
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Message codes handled by uiHandle: show the loading circle, or report a failed download.
     */
    private final int LODING_VIEW_SHOW = 2;
    private final int LODING_VIEW_GONE = 3;
    /**
     * A Handler built without a Looper uses the looper of the thread that creates the activity,
     * the main thread, so handleMessage may touch views.
     */
    Handler uiHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LODING_VIEW_SHOW) {
                loding_view.setVisibility(View.VISIBLE);
            } else if (msg.what == LODING_VIEW_GONE) {
                showToast("网络异常");
                loding_view.setVisibility(View.GONE);
                rl_reload.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These orientation fields are static, so resetting them affects every player, not just
        // this screen's.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 1;
        JZVideoPlayer.NORMAL_ORIENTATION = 1;
        JZVideoPlayer.releaseAllVideos();
        // A download still running is cancelled, so it never sets up and starts this closed
        // screen's player.
        OkHttpNetCenter.getInstance().cancleTag(null, downloadListener);
    }
}
