/*
 * Runs a guided tooth-brushing session: initData loads a JSON step list and start time, and
 * initView builds one ToothBrushFragment page per step and a looping background track. A Handler
 * tick counts each page down from TIME seconds, moving to the next page or finishing after the
 * last. Play, pause, back and lifecycle events all go through startMusic and pauseMusic, which
 * keep music_status, the tick chain, the icon, the ripple and the page GIF events in step.
 * finishToothBrush either submits the session through SubmitHealthPlanPresenter or, for short
 * sessions, opens the result screen directly.
 */
package com.lorlaro.sport.modules.health.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.views.DialogFragmentWithConfirm;
import com.lorlaro.sport.common.views.NumberIndCircleView;
import com.lorlaro.sport.common.views.RippleDiffuse;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.bean.CareEyeTextBean;
import com.lorlaro.sport.modules.health.event.PauseGifEvent;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.event.StartGifEvent;
import com.lorlaro.sport.modules.health.fragment.ToothBrushFragment;
import com.lorlaro.sport.modules.health.iview.SubmitHealthPlanView;
import com.lorlaro.sport.modules.health.presenter.SubmitHealthPlanPresenter;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.JsonUtils;

import java.io.File;
import java.util.List;

public class ToothBrushViewPageActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener, SubmitHealthPlanView {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.v_status)
    View v_status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_play_music)
    ImageView iv_play_music;
    @BindView(R.id.iv_animation)
    RippleDiffuse iv_animation;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.indicator)
    NumberIndCircleView indicator;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_finish)
    ImageView tv_finish;
    BaseViewPagerFragmentAdapter mAdapter;

    CareEyeTextBean careEyeTextBean;
    /**
     * Placeholder page count; initView replaces it with the size of the loaded step list before
     * any page logic runs.
     */
    int totle_num = 5;
    int cur_position = 0;

    public static final int PLAY_MUSIC = 11;
    /**
     * Seconds each page counts down from.
     */
    public static final int TIME = 120;

    int music_status = 0;//0 暂停 1播放

    public MediaPlayer mediaPlayer;
    /**
     * Seconds left on the current page; onPageSelected resets it to TIME for every page.
     */
    int cur_time = TIME;

    /**
     * Countdown driver: each PLAY_MUSIC message, while playing, shows cur_time, decrements it and
     * either schedules the next tick one second later or ends the page. From 120 the label shows
     * 120 down to 0, then cur_time becomes -1 and the page ends, so a page lasts about 121 ticks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PLAY_MUSIC:
                    // A tick that arrives after a pause does nothing and schedules nothing, so the
                    // chain stops until startMusic or onPageSelected sends a new message.
                    if (music_status == 1) {
                        if (cur_time < 0) {
                            cur_time = 0;
                        }
                        tv_time.setText("剩余" + cur_time + "秒");
                        cur_time--;

                        if (cur_time < 0) {
                            // Moving the pager fires onPageSelected, which restarts the countdown;
                            // only the last page calls finishToothBrush.
                            if (cur_position < totle_num - 1) {
                                viewpage.setCurrentItem(cur_position + 1);
                            } else {
                                finishToothBrush();
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(PLAY_MUSIC, 1000);
                        }

                    }
                    break;
            }
        }
    };

    long start_time;
    long end_time;

    /**
     * isFinished stops onResume from restarting playback after the session ends. Sessions longer
     * than 15 seconds are submitted and the result screen opens from submitHealthPlanCallback.
     * Shorter ones open the result with is_done 0 and the elapsed milliseconds, e.g. 10000 for 10
     * seconds, and close this screen.
     */
    public void finishToothBrush() {
        isFinished = true;
        end_time = System.currentTimeMillis();
        if (end_time - start_time > 15 * 1000) {
            showProgress();
            submitPresenter.submitHealthPlan(submitRequest);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("is_done", 0);
            bundle.putLong("second", end_time - start_time);
            toActivity(ToothBrushResultActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void initEvent() {
        iv_play_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (music_status == 0) {
                    //播放
                    startMusic();
                } else if (music_status == 1) {
                    //暂停
                    pauseMusic();
                }
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tick chain is cleared first so that a pending tick cannot also reach
                // finishToothBrush and submit twice.
                music_status = 0;
                handler.removeMessages(PLAY_MUSIC);
                finishToothBrush();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The finish button shows only on the last page.
                if (position == totle_num - 1) {
                    tv_finish.setVisibility(View.VISIBLE);
                } else {
                    tv_finish.setVisibility(View.GONE);
                }
                // Pending ticks are removed before the reset so that the old page's chain and the
                // new one never run together.
                music_status = 0;
                handler.removeMessages(PLAY_MUSIC);
                cur_position = position;
                cur_time = TIME;
                tv_time.setText("剩余" + cur_time + "秒");
                indicator.setSelect_index(position, totle_num);

                music_status = 1;
                handler.sendEmptyMessage(PLAY_MUSIC);

                sendEvent(new StartGifEvent(cur_position));
                //开始
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    iv_play_music.setBackgroundResource(R.mipmap.image_health_gif_pause);
                    mediaPlayer.start();
                    iv_animation.setVisibility(View.VISIBLE);
                    iv_animation.cancelWaveAnimation();
                    iv_animation.showWaveAnimation();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    boolean isPause = false;
    boolean isFinished = false;

    @Override
    protected void onResume() {
        super.onResume();
        // isPause is set only by onPause, so this restarts playback on return but not on the first
        // resume, and not once the session has ended.
        if (isPause && !isFinished) {
            isPause = false;
            startMusic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // Stops the countdown along with the audio, so time spent in the background is not counted
        // against the page.
        pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the native player; the other methods null-check mediaPlayer, so a later call does
        // nothing.
        releaseMedia();
    }


    /**
     * Runs once from initView with the track name from the JSON. MediaPlayer.create returns null
     * when the file cannot be opened, so setLooping then throws, the catch logs it and mediaPlayer
     * stays null; playback calls skip the player and the countdown still runs.
     */
    public void initMusic(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(ToothBrushViewPageActivity.this,
                        Uri.parse(GJConstant.APP_ZIP + File.separator + "healthplantooth/" + path));//初始化音乐
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // 设置准备监听
                    public void onPrepared(MediaPlayer arg0) {
                        startMusic();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer arg0) {
                    }
                });

                // On a playback error the player is released and nulled, so later start and pause
                // calls skip it.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
                        releaseMedia();
                        showToast("音频加载失败");
                        return false;
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the screen into the paused state: no countdown ticks, a play icon, no ripple, and the
     * current page told to stop its GIF.
     */
    public void pauseMusic() {
        music_status = 0;
        handler.removeMessages(PLAY_MUSIC);
        iv_play_music.setBackgroundResource(R.mipmap.image_health_gif_start);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        iv_animation.cancelWaveAnimation();
        sendEvent(new PauseGifEvent(cur_position));
    }

    /**
     * Clears any pending tick before sending a new one, so repeated calls never start two
     * countdown chains. Counting continues from the current cur_time rather than restarting the
     * page.
     */
    public void startMusic() {
        music_status = 1;
        handler.removeMessages(PLAY_MUSIC);
        handler.sendEmptyMessage(PLAY_MUSIC);
        iv_play_music.setBackgroundResource(R.mipmap.image_health_gif_pause);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        iv_animation.setVisibility(View.VISIBLE);
        iv_animation.cancelWaveAnimation();
        iv_animation.showWaveAnimation();
        sendEvent(new StartGifEvent(cur_position));
    }

    private void releaseMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Playback and countdown stay paused while the exit dialog is open; only its OK button
        // resumes them.
        pauseMusic();
        showCancleDialog(CANCLE_DIALOG, "现在退出无法保存记录，再坚持一下吧");
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the step list and track name; initView reads careEyeTextBean, so this has to run
        // first.
        String json = CommonUtils.getFileContent(new File(GJConstant.APP_ZIP + "healthplantooth/json.txt"));
        careEyeTextBean = JsonUtils.deserialize(json, CareEyeTextBean.class);
        // Start of the session; finishToothBrush measures total elapsed time from here across all
        // pages.
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_tooth_brush_viewpage);
    }

    SubmitHealthPlanPresenter submitPresenter;

    HealthPlanSubmitRequest submitRequest;

    @Override
    public void initPresenter() {
        submitPresenter = new SubmitHealthPlanPresenter(this);

        // One request object is built here and reused by finishToothBrush.
        submitRequest = new HealthPlanSubmitRequest();
        submitRequest.do_type = "tooth";
    }

    @Override
    protected void initView() {
        super.initView();
        // On API 18 and up the spacer is sized to the status bar height; below that it is hidden.
        if (Build.VERSION.SDK_INT >= 18) {
            v_status.getLayoutParams().height = DisplayUtil.getStatusHeight(ToothBrushViewPageActivity.this);
        } else {
            v_status.setVisibility(View.GONE);
        }

        // Keeps the display awake during the session.
        parent.setKeepScreenOn(true);
        totle_num = careEyeTextBean.getList().size();
        indicator.setSelect_index(0, totle_num);
        setupViewPager(viewpage);
        initMusic(careEyeTextBean.getBgm());
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());

        // n is the page index given to each fragment, matching the cur_position carried by the
        // StartGifEvent and PauseGifEvent messages.
        int n = 0;
        List<CareEyeTextBean.ListBean> list = careEyeTextBean.getList();
        for (CareEyeTextBean.ListBean bean : list) {
            ToothBrushFragment fragment = ToothBrushFragment.newInstance(bean, n);
            mAdapter.addFragment(fragment);
            n++;
        }
        viewPager.setAdapter(mAdapter);
    }

    //退出弹窗
    DialogFragmentWithConfirm cancleDialog;

    /**
     * One dialog instance is created and reused; each call changes its tag, message and button
     * labels. It is not cancelable, so it closes only through a button, which calls onCLickOk or
     * onClickCancle with the tag.
     */
    private void showCancleDialog(String tag, String message) {
        if (cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(message);
        if (tag.equals(SUBMIT_DIALOG)) {
            cancleDialog.setOk("继续作答");
            cancleDialog.setCancel("放弃");
        } else if (tag.equals(CANCLE_DIALOG)) {
            cancleDialog.setOk("坚持一下");
            cancleDialog.setCancel("确认退出");
        }
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }

    private static final String SUBMIT_DIALOG = "submit";
    private static final String CANCLE_DIALOG = "finish";

    @Override
    public void onCLickOk(String tag) {
        if (SUBMIT_DIALOG.equals(tag)) {

        } else if (CANCLE_DIALOG.equals(tag)) {
            startMusic();
        }
    }

    /**
     * Both tags close the screen without submitting anything.
     */
    @Override
    public void onClickCancle(String tag) {
        if (SUBMIT_DIALOG.equals(tag)) {
            finish();
        } else if (CANCLE_DIALOG.equals(tag)) {
            finish();
        }
    }

    @Override
    public void submitHealthPlanCallback(final HealthPlanSubmitResponse response) {
        hideProgress();
        // On success the health plan list is refreshed. If beans or achievements were gained, a
        // toast lists them, and a bean gain also sends the new total in an UpdataJkdEvent.
        if (response.code == 0) {
            if (response.getData() != null) {

                sendEvent(new RefreshHealthPlanListEvent());

                StringBuilder sb = new StringBuilder();
                sb.append("获得");
                if (response.getData().getAdd_jkd_num() > 0) {
                    sb.append("+").append(response.getData().getAdd_jkd_num()).append("健康豆  ");
                    UpdataJkdEvent event = new UpdataJkdEvent(response.getData().getJkd_num());
                    event.is_run_done = true;
                    sendEvent(event);
                }

                if (response.getData().getAdd_achieve_num() > 0) {
                    sb.append("+").append(response.getData().getAdd_achieve_num()).append("成就");
                }
                if (response.getData().getAdd_jkd_num() > 0 || response.getData().getAdd_achieve_num() > 0) {
                    showToast(sb.toString());
                }


                // The result screen opens after 500 ms with is_done 1, the elapsed time and the
                // full response.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("is_done", 1);
                        bundle.putLong("second", end_time - start_time);
                        bundle.putSerializable("data", response);
                        toActivity(ToothBrushResultActivity.class, bundle);
                        finish();
                    }
                }, 500);

            }
        } else {
            showToast(response.msg);
        }
    }


    @Override
    public void submitHealthPlanError() {
        // Only hides the progress indicator; the screen stays open and isFinished stays true.
        hideProgress();
    }
}
