/*
 * Plays one video of a plan full screen and reports it as watched. initData reads the record,
 * disease and plan ids and a serialized VediosListBean from the intent's "bundle" extra into the
 * CompleteVideoTaskRequest created in initPresenter. initView then passes the video address
 * through the app proxy to the player and starts it. When playback ends on a video not yet
 * complete, the presenter reports completion, and a successful reply marks the bean complete and
 * posts RefreshVideoPlanListEvent. While the screen is resumed, sensor orientation changes move
 * the player into or out of full screen.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.common.views.jzvd.ScreenRotateUtils;
import com.lorlaro.sport.modules.health.bean.VediosListBean;
import com.lorlaro.sport.modules.health.event.RefreshHomeJizhuEvent;
import com.lorlaro.sport.modules.health.event.RefreshVideoPlanListEvent;
import com.lorlaro.sport.modules.health.iview.CompleteVideoTaskView;
import com.lorlaro.sport.modules.health.presenter.CompleteVideoTaskPresenter;
import com.lorlaro.sport.modules.health.request.CompleteVideoTaskRequest;
import com.lorlaro.sport.modules.health.response.CompleteVideoTaskResponse;
import com.lorlaro.sport.utils.StringUtils;

public class HVideoPlayActivity extends StuBaseActivity implements CompleteVideoTaskView, ScreenRotateUtils.OrientationChangeListener {
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard jz_video;
    VediosListBean vediosListBean;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    CompleteVideoTaskPresenter presenter;
    CompleteVideoTaskRequest request;
    int record_id;
    int disease_id;
    int plan_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, so the window is
        // configured ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //强制全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Translucent navigation needs API level 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        //隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Hides the navigation bar, and the immersive flag keeps it hidden until the user swipes
        // in from the edge.
        windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(windowParams);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        super.initData();
        sendBroadcast(new Intent("ACTION_PAUSE"));

        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
        // The intent must carry "bundle" with a vediosListBean, because there is no null check and
        // initView and the completion callback both use the bean. A missing int key gives 0.
        record_id = getIntent().getBundleExtra("bundle").getInt("record_id");
        disease_id = getIntent().getBundleExtra("bundle").getInt("disease_id");
        plan_id = getIntent().getBundleExtra("bundle").getInt("plan_id");
        vediosListBean = (VediosListBean) getIntent().getBundleExtra("bundle").getSerializable("vediosListBean");
        // request comes from initPresenter, so initPresenter must run before this method.
        request.record_id = record_id;
        request.disease_id = disease_id;
        request.plan_id = plan_id;
        request.plan_vedio_id = StringUtils.parseInt(vediosListBean.id);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {

            @Override
            public void bottonVisibility(int isShow) {
                // The player's value goes straight to setVisibility, so the top bar with the back
                // button and title shows and hides together with the bottom controls.
                ll_top.setVisibility(isShow);
            }

            @Override
            public void onAutoCompletion() {
                ll_top.setVisibility(View.VISIBLE);
                // is_complete becomes 1 only after a successful reply, so replays after that send
                // nothing. The home refresh event is posted without waiting for the reply.
                if (vediosListBean.is_complete == 0) {
                    presenter.spineHealthCheckingDiseasePlanVedioComplete(request);
                    sendEvent(new RefreshHomeJizhuEvent());
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_h_video_play);
    }

    @Override
    public void initPresenter() {
        presenter = new CompleteVideoTaskPresenter(this);
        request = new CompleteVideoTaskRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        // A fully transparent color hides the player's own title, since tv_title already shows the
        // name.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#000000"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#000000"));
        // SAVE_PROGRESS and the two orientation values are static and shared by every player.
        // onDestroy resets both orientations to portrait.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1.0f, 1.0f);
        String proxyUrl = AppContext.getProxy(this).getProxyUrl(vediosListBean.vedio);
        jz_video.setUp(proxyUrl, 0, vediosListBean.name);
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        Glide.with(this)
                .load(vediosListBean.cover)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(jz_video.thumbImageView);
        tv_title.setText(vediosListBean.name==null?"": vediosListBean.name);
        // Clicking the start button in code begins playback as soon as the screen is set up.
        jz_video.startButton.performClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
        // Removing the listener from the shared ScreenRotateUtils instance stops orientation
        // callbacks from reaching this destroyed screen.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenRotateUtils.getInstance(this).start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Orientation tracking runs only between onResume and onPause.
        ScreenRotateUtils.getInstance(this).stop();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void completeVideoTaskCallback(CompleteVideoTaskResponse response) {
        hideProgress();
        if (response.code == 0) {
            vediosListBean.is_complete = 1;
            // The event carries the three ids, the video id and the server's complete_time for its
            // subscribers.
            sendEvent(new RefreshVideoPlanListEvent(record_id,disease_id,plan_id,request.plan_vedio_id,response.getData().getComplete_time()));
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void completeVideoTaskError() {
        hideProgress();
        showToast(R.string.net_error);
    }

    @Override
    public void orientationChange(int orientation) {
        // Only a current player that is playing or paused and not in the tiny window reacts. For
        // example, 90 on a normal screen calls autoFullscreen with
        // ScreenRotateUtils.orientationDirection, and 20 or 330 in full screen calls
        // autoQuitFullscreen. A value from 45 to 315 while already in full screen, or a negative
        // value, does nothing.
        if (JZVideoPlayerManager.getCurrentJzvd() != null) {
            //状态 3: 播放中, 5: 暂停
            if (JZVideoPlayerManager.getCurrentJzvd().isCurrentPlay() && (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                    JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE)) {
                //屏幕 0: 普通, 2: 全屏, 3: 小窗
                if (JZVideoPlayerManager.getCurrentJzvd().currentScreen != JZVideoPlayer.SCREEN_WINDOW_TINY) {
                    if (orientation >= 45 && orientation <= 315 && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_NORMAL) {
                        JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(ScreenRotateUtils.orientationDirection);

                    } else if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                        if (JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN)
                            JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
                    }
                }
            }
        }
    }
}
