/*
 * Shows the result of one AI sport attempt: it plays back the recorded local video, fills a score
 * card from the intent extras, and then works in one of two modes chosen by whether a record id
 * was passed. With a record id the user can retry the project or hand the score and video to
 * AiSportService. Without one, the result is uploaded at once through SportPersonHttp, with a
 * progress bar, a retry button on failure, and retry and share buttons on success.
 * ScreenRotateUtils callbacks move the player in and out of fullscreen, and leaving the page
 * pauses playback, asking first while an upload is unfinished.
 */
package com.lorlaro.sport.modules.aisport;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ProjectType;
import com.lorlaro.sport.common.dialog.AiSpostDialog;
import com.lorlaro.sport.common.dialog.listener.DialogListener;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.service.AiSportService;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.common.views.ProgressTextBar;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerSport;
import com.lorlaro.sport.common.views.jzvd.ScreenRotateUtils;
import com.lorlaro.sport.http.SportPersonHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.utils.DateUtil;
import com.lorlaro.sport.utils.ScreenShotHelper;
import com.lorlaro.sport.utils.StringUtils;
import com.hjq.toast.Toaster;

import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * 学生AI体育训练，结果页面
 */

public class SportScoreResultActivity extends BaseActivity implements ScreenRotateUtils.OrientationChangeListener {
    boolean pause_by_me = false;
    @BindView(R.id.jz_video)
    JZVideoPlayerSport jz_video;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.iv_tab)
    ImageView iv_tab;
    @BindView(R.id.tv_reach)
    TextView tv_reach;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.tv_limit_ts)
    TextView tv_limit_ts;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.pb_upload)
    ProgressTextBar pb_upload;
    @BindView(R.id.tv_reset_submit)
    TextView tv_reset_submit;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Local video file from the "path" extra; it is used for playback, for the thumbnail and as
     * the uploaded or submitted video.
     */
    String path = "";
    /**
     * A non-empty value selects the retry/submit mode everywhere in this class; an empty or null
     * value selects the upload mode.
     */
    String record_id = "";
    /**
     * Score as text from the "value" extra; it is shown as is, parsed for the progress percentage
     * and sent with the result.
     */
    String value = "";
    SportTaskProjectResponse projectResponse;
    /**
     * Set once the upload reports success; finishActitvity reads it to decide whether leaving
     * needs confirmation.
     */
    boolean isFinish = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sport_score_result);
    }

    @Override
    public void initPresenter() {
        record_id = getIntent().getStringExtra(record_id);
        path = getIntent().getStringExtra("path");
        record_id = getIntent().getStringExtra("record_id");
        value = getIntent().getStringExtra("value");
        projectResponse = (SportTaskProjectResponse) getIntent().getSerializableExtra("SportTaskProjectResponse");

        // Player flags are set before setCurVideo so the player is configured when setUp runs.
        jz_video.is_can_show_bottom_progress = true;
        jz_video.can_drag = true;
        jz_video.can_change_orientation = false;
        jz_video.need_quit_full_screen = false;
        // Parses to a colour with zero alpha, so the title is laid out but not visible.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));

        // Static flag, so it applies to every JZVideoPlayerSport, not just this one.
        JZVideoPlayerSport.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1, 1);

        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);

        setCurVideo();

        // These static orientations are shared by all players; onDestroy puts both back to
        // portrait.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    @Override
    protected void initEvent() {

        tv_name.setText(projectResponse.getName());
        tv_target.setText("时长:" + projectResponse.getLimit_min() + "，次数:" + projectResponse.getTarget_num());
        Timber.e(projectResponse.getBg_info().getSmall_icon());
        GlideApp.loadImage(projectResponse.getBg_info().getSmall_icon(), iv_tab);
        // Reach percentage is score / target * 100, capped at 100: a score of 15 against a target
        // of 20 gives 75, and 30 against 20 gives 150, which becomes 100.
        float f_jindu = StringUtils.parseFloat(value) / projectResponse.getTarget_num() * 100f;
        f_jindu = f_jindu > 100f ? 100f : f_jindu;
        tv_reach.setText(StringUtils.getAvg(f_jindu));//达成进度
        tv_time.setText(DateUtil.longToString("yyyy-MM-dd HH:mm", System.currentTimeMillis()));//日期
        tv_value.setText(value);//成绩
        // The limit is multiplied by 1000 before formatting, so a limit of 60 is passed as 60000.
        tv_limit_ts.setText(DateUtil.timeParse(projectResponse.getLimit_ts() * 1000));


        if (StringUtils.isNotEmpty(record_id)) {

            tv_reset.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    //继续挑战
                    Intent intent = new Intent(activity, ProjectType.isProjectAiLandscape(projectResponse.getProject_type()) ? ProjectAiLandscapeActivity.class : ProjectAiActivity.class);
                    intent.putExtra("SportTaskProjectResponse", projectResponse);
                    intent.putExtra("record_id", record_id);
                    startActivity(intent);
                    finish();
                }
            });

            tv_submit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // The score and video are handed off to the service, and the page closes right
                    // away without waiting for any result.
                    AiSportService.get().addData(activity, record_id, projectResponse.getProject_type(), value, path);
                    finish();
                }
            });

        } else {
            //这种是上传数据的方式，
            tv_reset.setText("继续挑战");
            tv_submit.setText("分享动态");

            // Both buttons stay hidden until onSuccess shows them, so sharing can't start before
            // the result is stored.
            tv_reset.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
            pb_upload.setVisibility(View.VISIBLE);
            // The score and video path are written into projectResponse because uploadData takes
            // only that object.
            projectResponse.setValue(value);
            projectResponse.setLocal_video(path);
            saveStudentAiResult();

            tv_reset.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    finish();
                }
            });

            tv_submit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    //生成分享图片
                    showProgress("正在生成图片");
                    new ImageAsyn().execute();
                }
            });

            // Only the upload mode sets a listener on this retry button; saveStudentAiResult's
            // failure path is what shows it.
            tv_reset_submit.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    saveStudentAiResult();
                }
            });

        }

        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finishActitvity();
            }
        });
    }


    private void startPlay() {
        ScreenRotateUtils.getInstance(this).start(this);
        jz_video.startButton.performClick();
    }

    /**
     * Swaps the retry button for the progress bar, then uploads projectResponse. Success reveals
     * retry and share, and failure brings the retry button back with a toast. View changes are
     * skipped once the activity is finishing, but isFinish and the toast are still set.
     */
    public void saveStudentAiResult() {
        tv_reset_submit.setVisibility(View.GONE);
        pb_upload.setVisibility(View.VISIBLE);

        SportPersonHttp.get().uploadData(activity, projectResponse, new HttpCallBack() {
            @Override
            public void onLoading(int pro) {
                // A report of exactly 100 is not drawn; completion is shown by onSuccess replacing
                // the bar with the buttons.
                if (!isFinishing() && pro != 100) {
                    pb_upload.setProgress(pro);
                    pb_upload.setProgressWithText(pro);
                }
            }

            @Override
            public void onSuccess(Object t) {
                isFinish = true;
                if (!isFinishing()) {
                    tv_reset.setVisibility(View.VISIBLE);
                    tv_submit.setVisibility(View.VISIBLE);
                    pb_upload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                Timber.e(msg);
                if (!isFinishing()) {
                    pb_upload.setVisibility(View.GONE);
                    tv_reset_submit.setVisibility(View.VISIBLE);
                }
                Toaster.showShort(msg);
            }
        });

    }

    private void setCurVideo() {
        // setUp takes an array of a map from index to URL, a boolean and an extra map; index "0"
        // holds the local file, and setUp is called with index 0.
        LinkedHashMap map = new LinkedHashMap();
        map.put("0", path);
        Object[] objects = new Object[]{map, false, new HashMap()};
        ((HashMap) objects[2]).put("key", "value");
        jz_video.setUp(objects, 0, 0, "");
        // The thumbnail load is posted to run 500 ms later and decodes the video path as a bitmap
        // into the player's thumbnail view.
        jz_video.thumbImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(activity)
                        .load(path)
                        .asBitmap()
                        .into(jz_video.thumbImageView);
            }
        }, 500);
    }

    /**
     * Stops orientation sensing first, so no rotation callback fires while the player is pausing.
     */
    private void pausePlay() {
        ScreenRotateUtils.getInstance(this).stop();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void orientationChange(int rotateDegrees) {

        // Rotation only acts on the current player when it is playing or paused and not in the
        // tiny window.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().isCurrentPlay()
                && (JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PLAYING ||
                JZVideoPlayerManager.getCurrentJzvd().currentState == JZVideoPlayer.CURRENT_STATE_PAUSE)
                && JZVideoPlayerManager.getCurrentJzvd().currentScreen != JZVideoPlayer.SCREEN_WINDOW_TINY) {
            // 45 to 315 degrees counts as turned: at 90 a normal-screen player goes fullscreen.
            // Below 45 or above 315 counts as upright: at 10 or 340 a fullscreen player returns to
            // normal.
            if (rotateDegrees >= 45 && rotateDegrees <= 315 && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_NORMAL) {
                JZVideoPlayerManager.getCurrentJzvd().autoFullscreen(ScreenRotateUtils.orientationDirection);
            } else if (((rotateDegrees >= 0 && rotateDegrees < 45) || rotateDegrees > 315) && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
                JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both static orientations go back to portrait so later players elsewhere don't inherit
        // this page's landscape fullscreen.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
        // Unregisters this activity from the singleton so it receives no rotation callbacks after
        // being destroyed.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only a back press in normal view leaves the page.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && JZVideoPlayerManager.getCurrentJzvd().currentScreen == JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN) {
            JZVideoPlayerManager.getCurrentJzvd().autoQuitFullscreen();
        } else {
            finishActitvity();
        }
    }

    /**
     * Retry/submit mode, or upload mode after a successful upload, pauses and closes at once.
     * While the upload is unfinished, a dialog asks first: sure() pauses and closes, and cancel()
     * keeps the page open.
     */
    public void finishActitvity() {
        if (StringUtils.isNotEmpty(record_id)) {//这种是继续挑战
            pause_by_me = true;
            pausePlay();
            finish();
        } else {//这种是上传数据的方式，
            if (isFinish) {
                pause_by_me = true;
                pausePlay();
                finish();
            } else {
                AiSpostDialog.exitProjectDialog(activity, "数据还在上传中，退出将取消上传", "继续上传", new DialogListener() {
                    @Override
                    public void sure() {
                        pause_by_me = true;
                        pausePlay();
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    //生成分享图片
    class ImageAsyn extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg0) {
            // Saves a screenshot of the share layout in the background before the publish page is
            // opened.
            ScreenShotHelper.saveScreenShotInEye(rl_share);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hides the progress started by the share button, then opens the publish page with the
            // share-image flags and closes this page.
            hideProgress();
            // 调转页面的操作
            Bundle bundle = new Bundle();
            bundle.putInt("publishTime", 1);
            bundle.putInt("share_image", 1);
            bundle.putString("health_plan_do_type", "aisportstrain");
            toActivity(PublishGrawRecordActivity.class, bundle);
            finish();
        }


    }

}
