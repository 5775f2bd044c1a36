/*
 * Plays a list of training videos one after another in a single player. Each video repeats its
 * play_num times, with a rest countdown between plays, and when all are done the session is
 * reported and a summary dialog is shown. The list, the starting index, the plan id and a name
 * come from the intent's "bundle" extra. initPresenter must create the presenter and request
 * before initData fills them, and initData must build the list and adapter before initView starts
 * the first video. onAutoCompletion advances cur_list_play_index and cur_list_play_times, restTime
 * and handler message 1 count the rest down, startVideo loads each play, and after the last play
 * the end call leads to endTrainCallBack and the finish dialog.
 */
package com.lorlaro.sport.modules.health.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseResponse;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentFinishPhysicalTrain;
import com.lorlaro.sport.common.views.DialogFragmentStopCustom;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.jzvd.CustomPhysicalTrainVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZUserAction;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.event.StartPlayPhysicalVideoEvent;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.health.adapter.PhysicalTrainPlayHListAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranVideoBean;
import com.lorlaro.sport.modules.health.event.EndPhysicalTrainEvent;
import com.lorlaro.sport.modules.health.iview.PhysicalTrainLogView;
import com.lorlaro.sport.modules.health.presenter.PhysicalTrainLogPresenter;
import com.lorlaro.sport.modules.health.request.GetPhysicalTrainLogRequest;
import com.lorlaro.sport.modules.health.response.PhysicalTrainLogResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

import timber.log.Timber;

/**
 * 体能训练视频播放
 */
public class PhysicalTrainVideoPlayActivity extends StuBaseActivity implements PhysicalTrainLogView {

    @BindView(R.id.jz_video)
    CustomPhysicalTrainVideoPlayer jz_video;
    @BindView(R.id.ll_contius)
    LinearLayout ll_contius;//继续锻炼
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;//结束锻炼
    @BindView(R.id.fl_stop)
    FrameLayout fl_stop;//暂停
    @BindView(R.id.recyclerView)
    RecyclerView xunlian_list;//训练列表
    @BindView(R.id.fl_relax)
    FrameLayout fl_relax;//休息遮罩
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_stop_relax)
    TextView tv_stop_relax;
    @BindView(R.id.tv_cur_times)
    TextView tv_cur_times;//当前次数
    @BindView(R.id.tv_totle_times)
    TextView tv_totle_times;//总次数
    @BindView(R.id.rl_times)
    RelativeLayout rl_times;//次数的布局

    @BindView(R.id.iv_pause)
    ImageView iv_pause;

    List<PhysicalTranVideoBean> list;

    PhysicalTrainPlayHListAdapter xunlianAdapter;

    /**
     * Plan id from the bundle; it is sent with both presenter calls and passed on from the finish
     * dialog.
     */
    int train_plan_id = 0;
    /**
     * Seconds left in the current rest; restTime sets it and each handler message 1 lowers it by
     * one.
     */
    int cur_second = 60;
    int totle_video_size = 0;
    /**
     * Index into list of the video now loaded; moving past totle_video_size - 1 ends the session.
     */
    int cur_list_play_index = 0;
    /**
     * Which play of the current video is running, counted from 1, out of
     * cur_list_play_totle_times, which holds that video's play_num.
     */
    int cur_list_play_times = 1;
    int cur_list_play_totle_times = 1;
    PhysicalTrainLogPresenter planPresenter;
    /**
     * One request is reused: train_plan_id is set once, and pvb_id is overwritten before each
     * start and end call.
     */
    GetPhysicalTrainLogRequest request;
    DialogFragmentFinishPhysicalTrain finishCustom;
    /**
     * Set by endTrainCallBack before showFinishCustomDialog reads it.
     */
    PhysicalTrainLogResponse end_response;
    /**
     * start_time is set in initData and end_time when the last play completes; their difference is
     * the session length shown in the finish dialog.
     */
    long start_time;
    long end_time;
    String name;

    DialogFragmentStopCustom reCustom;

    /**
     * Shows the counter as two texts, so the second play of 3 reads "2/" and "3". The counter is
     * hidden when play_num is 1 or less.
     */
    public void setCurTimeView(){
        tv_cur_times.setText((cur_list_play_times)+"/");
        tv_totle_times.setText(""+cur_list_play_totle_times);
        if(cur_list_play_totle_times<=1){
            rl_times.setVisibility(View.GONE);
        }else{
            rl_times.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The session duration is measured from here, before the first video is loaded.
        start_time = System.currentTimeMillis();
        sendBroadcast(new Intent("ACTION_PAUSE"));//通知暂停
        list = (List<PhysicalTranVideoBean>) getIntent().getBundleExtra("bundle").getSerializable("list");
        totle_video_size = list.size();
        cur_list_play_index = getIntent().getBundleExtra("bundle").getInt("cur_list_play_index");
        train_plan_id = getIntent().getBundleExtra("bundle").getInt("train_plan_id");
        name = getIntent().getBundleExtra("bundle").getString("name");
        // request must already exist, created in initPresenter, or this line throws.
        request.train_plan_id = train_plan_id;
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xunlian_list.setLayoutManager(mLayoutManager);
        xunlianAdapter = new PhysicalTrainPlayHListAdapter(this);
        xunlian_list.setAdapter(xunlianAdapter);
        xunlianAdapter.addAll(list);
        xunlian_list.smoothScrollToPosition(cur_list_play_index);
        // Play count for the starting video; cur_list_play_times keeps its initial 1.
        cur_list_play_totle_times = list.get(cur_list_play_index).getPlay_num();
    }

    @Override
    protected void initEvent() {
        iv_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, the click is passed to the player's start button and the icon
                // hides; in any other state tapping the icon closes the activity.
                if (jz_video.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {//播放中
                    jz_video.startButton.performClick();
                    iv_pause.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        xunlianAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item already playing (play_status 1) is ignored. Any other item restarts
                // counting at play 1 of that video and loads it at once, with no rest.
                if (list.get(position).play_status != 1) {
                    cur_list_play_times = 1;
                    cur_list_play_index = position;
                    cur_list_play_totle_times = list.get(cur_list_play_index).getPlay_num();
                    JZVideoPlayer.goOnPlayOnPause();
                    jz_video.onStatePreparingChangingUrl(cur_list_play_index, 0);
                    startVideo();
                }
            }
        });

        tv_stop_relax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending countdown message must be dropped first, or the handler would later
                // reach zero and call startVideo a second time.
                handler.removeMessages(1);
                fl_relax.setVisibility(View.GONE);
                startVideo();
            }
        });
        // The listener does nothing, but setting one makes the overlay clickable, so taps on it
        // are consumed instead of reaching the views below.
        fl_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReCustomDialog();
            }
        });
        ll_contius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes by hiding the stop overlay, restoring the pause icon and sending the
                // player's start-button click.
                fl_stop.setVisibility(View.GONE);
                iv_pause.setVisibility(View.VISIBLE);
                jz_video.startButton.performClick();
            }
        });
        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibile) {

            }

            @Override
            public void onAutoCompletion() {
                // Example with play_num 2 and rest_time "10": the first completion sets play 2 and
                // rests 10 s on the same video. The second resets to play 1, moves the index on,
                // and rests for the finished video's rest_time (index - 1) before the next video's
                // first play.
                if (cur_list_play_times < cur_list_play_totle_times) {
                    cur_list_play_times++;
                    int rest_time = StringUtils.parseInt(list.get(cur_list_play_index).getRest_time());
                    restTime(rest_time);
                } else {
                    cur_list_play_times = 1;
                    cur_list_play_index++;
                    if (cur_list_play_index < totle_video_size) {
                        xunlian_list.smoothScrollToPosition(cur_list_play_index);
                        int rest_time = StringUtils.parseInt(list.get(cur_list_play_index - 1).getRest_time());
                        cur_list_play_totle_times = list.get(cur_list_play_index).getPlay_num();
                        restTime(rest_time);
                    } else {
                        // After the last play of the last video, this records the end time, shows
                        // progress and sends the end call with the last video's id;
                        // endTrainCallBack hides the progress.
                        end_time = System.currentTimeMillis();
                        showProgress();
                        request.pvb_id = StringUtils.parseInt(list.get(totle_video_size - 1).getId());
                        planPresenter.endPhysicalTrain(request);
                    }
                }

            }
        });
        JZVideoPlayer.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // Type 3 (pause) shows the stop overlay, while type 4 (resume) only shows the
                // pause icon again. The listener is static on JZVideoPlayer, so onDestroy clears
                // it.
                if (type == 3) {//暂停
                    fl_stop.setVisibility(View.VISIBLE);
                    iv_pause.setVisibility(View.GONE);
                } else if (type == 4) {//继续播放
                    iv_pause.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * A positive rest shows the overlay and starts the one-second countdown, and zero or less
     * starts the next play at once. Example: 3 shows "3", then "2" and "1", and at the third
     * message startVideo runs.
     */
    private void restTime(int rest_second) {
        if (rest_second > 0) {
            fl_relax.setVisibility(View.VISIBLE);
            tv_second.setText(String.valueOf(rest_second));
            cur_second = rest_second;
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            startVideo();
        }
    }

    /**
     * 退出确认
     */
    private void showReCustomDialog() {
        // The dialog and its listeners are built once and reused. It cannot be dismissed, so the
        // user must choose: cancel closes the activity, and OK resumes through the continue
        // button's click.
        if (reCustom == null) {
            reCustom = new DialogFragmentStopCustom();
            reCustom.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String tag) {
                    finish();
                }
            });

            reCustom.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String tag) {
                    ll_contius.performClick();
                }
            });
            reCustom.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(reCustom, getSupportFragmentManager(),
                "recustom");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_train_video_play);
    }

    @Override
    public void initPresenter() {
        planPresenter = new PhysicalTrainLogPresenter(this);
        // Created here because initData writes train_plan_id into it.
        request = new GetPhysicalTrainLogRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        jz_video.can_drag = true;//能否拖动
        jz_video.can_change_orientation = false;//能否改变方向
        // A zero alpha makes the title text fully transparent.
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));//标题颜色
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#ffE9E9EB"));//播放器背景
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#000000"));//加载背景
        // SAVE_PROGRESS and the display type are static, so they apply to every
        // CustomPhysicalTrainVideoPlayer, not only jz_video.
        CustomPhysicalTrainVideoPlayer.SAVE_PROGRESS = false;//不记录上次播放进度
        jz_video.setIJKVolume(1f, 1f);//ijk播放器音量
        CustomPhysicalTrainVideoPlayer.setVideoImageDisplayType(2);//视频充满屏幕
        // The first video starts as soon as the views are set up; this needs list and
        // xunlianAdapter from initData.
        startVideo();
    }

    /**
     * Runs for every play, repeats included, so the start event and the start call are sent once
     * per play.
     */
    private void startVideo() {
        setCurTimeView();
        // Exactly the current item gets play_status 1, which also makes the item click handler
        // ignore it.
        for (int i = 0; i < list.size(); i++) {
            if (cur_list_play_index == i) {
                list.get(i).play_status = 1;
            } else {
                list.get(i).play_status = 0;
            }
        }
        xunlianAdapter.notifyDataSetChanged();
        // The video URL is passed through the app's proxy before it reaches the player.
        String proxyUrl = AppContext.getProxy(this).getProxyUrl(list.get(cur_list_play_index).getVideo());
        Timber.e("proxyUrl1:"+proxyUrl);
        jz_video.setUp(proxyUrl, 0, "自定义视频播放器");//视频绑定
        // These orientation fields are static, and onDestroy sets both back to portrait.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//全屏横向播放
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//非全屏竖向播放
        Glide.with(this).load(list.get(cur_list_play_index).getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);//加载封面图
        // The start-button click starts playback of the URL just set up.
        jz_video.startButton.performClick();
        sendEvent(new StartPlayPhysicalVideoEvent(StringUtils.parseInt(list.get(cur_list_play_index).getId()), train_plan_id));
        // pvb_id stays set to the playing video's id until the final end call overwrites it.
        request.pvb_id = StringUtils.parseInt(list.get(cur_list_play_index).getId());
        planPresenter.startPhysicalTrain(request);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener and orientations are static and outlive the activity, so they are reset
        // here. Removing handler messages stops a running rest from calling startVideo after
        // destroy.
        JZVideoPlayer.setJzUserAction(null);
        handler.removeCallbacksAndMessages(null);
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//正向播放
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//正向播放
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause removed the countdown. If a rest was running, this restarts it from the
        // remaining cur_second and hides the stop overlay; otherwise the overlay stays until the
        // user continues.
        if (fl_relax.getVisibility() == View.VISIBLE) {
            fl_stop.setVisibility(View.GONE);
            iv_pause.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and shows the stop overlay, so on return the user
        // must press continue.
        JZVideoPlayer.goOnPlayOnPause();
        handler.removeMessages(1);
        fl_stop.setVisibility(View.VISIBLE);
        iv_pause.setVisibility(View.GONE);
    }

    /**
     * Each message 1 is one second of rest. When the count reaches zero, the overlay hides and the
     * next play starts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                cur_second--;
                if (cur_second == 0) {
                    fl_relax.setVisibility(View.GONE);
                    handler.removeMessages(1);
                    startVideo();
                } else {
                    tv_second.setText(String.valueOf(cur_second));
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Back does nothing; the user leaves through the finish button's dialog, the pause icon when
     * not playing, or the finish dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void startTrainCallBack(BaseResponse response) {

    }

    @Override
    public void endTrainCallBack(PhysicalTrainLogResponse response) {
        hideProgress();
        // Only a non-null response with code 0 opens the summary; end_response must be stored
        // first because showFinishCustomDialog reads it.
        if (response != null && response.code == 0) {
            end_response = response;
            showFinishCustomDialog();
            EndPhysicalTrainEvent event = new EndPhysicalTrainEvent(response.getData().getTrain_day_num());
            sendEvent(event);
        }
    }

    private void showFinishCustomDialog() {
        // The summary values are set only when the dialog is first created; later calls show it
        // with the same values.
        if (finishCustom == null) {
            finishCustom = new DialogFragmentFinishPhysicalTrain();
            finishCustom.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String tag) {
                    finish();
                }
            });

            finishCustom.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String tag) {
                    // OK opens the record-publishing screen with these extras and then closes this
                    // one.
                    Bundle b = new Bundle();
                    b.putInt("publishTime", 1);
                    b.putInt("share_image", 1);
                    b.putString("health_plan_do_type", "sportstrain");
                    b.putInt("train_plan_id",train_plan_id);
                    toActivity(PublishGrawRecordActivity.class,b);
                    finish();
                }
            });
            // The elapsed time goes in as whole seconds, so 754000 ms gives 754.
            String times = CommonUtils.timeConversion((int) ((end_time - start_time) / 1000));
            String points = end_response.getData().getAdd_jkd_num();
            String plans = end_response.getData().getTrain_day_num();
            finishCustom.setResponse(name,times,plans,points);
            finishCustom.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(finishCustom, getSupportFragmentManager(),
                "finishcustom");
    }
}
