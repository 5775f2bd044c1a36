/*
 * Plays one day's list of plan videos in sequence and reports the day as done once the last one
 * finishes. initData picks the day from the serialized plan in the launching bundle, startVideo
 * loads the video at cur_video_index and then advances it, and the player's auto-completion
 * callback either shows a rest countdown driven by the handler or starts the next video directly.
 * After the last video it sends a completion request. completeHealthPlanCallBack then posts events
 * and shows a finish dialog. startVideo reads list, so initData must have run before initView or
 * any replay.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.views.DialogFragmentFinishCustom;
import com.lorlaro.sport.common.views.DialogFragmentStopCustom;
import com.lorlaro.sport.common.views.jzvd.CustomVideoPlayer;
import com.lorlaro.sport.common.views.jzvd.JZBottomVisibilityInterface;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.archive.baseview.CompleteHealthPlanView;
import com.lorlaro.sport.modules.archive.beans.HealthCustomPlanVideoBean;
import com.lorlaro.sport.modules.archive.event.FinishHealthPlanEvent;
import com.lorlaro.sport.modules.archive.presenter.CompleteHealthPlanPresenter;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanRequest;
import com.lorlaro.sport.modules.archive.vo.CompleteHealthPlanResponse;
import com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse;
import com.lorlaro.sport.modules.archive.widget.CustomPlanItemDetailListActivity;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class CustomVideoPlayActivity extends StuBaseActivity  implements CompleteHealthPlanView{

   @BindView(R.id.jz_video)
   CustomVideoPlayer jz_video;
    GetHealthPlanDetailResponse response;
    @BindView(R.id.fl_relax)
    FrameLayout fl_relax;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_stop_relax)
    TextView tv_stop_relax;

    /**
     * Drives the rest countdown: each message 1 lowers cur_second by one and re-posts itself a
     * second later until zero. For example, a rest_time of "3" shows 3, then 2 and 1 one second
     * apart, and on the third tick hides the overlay and starts the next video.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                cur_second--;
                if(cur_second==0){
                    fl_relax.setVisibility(View.GONE);
                    // Clears any queued tick so that a pending message cannot decrement past zero
                    // into a second run.
                    handler.removeMessages(1);
                    startVideo();
                }else{
                    tv_second.setText(String.valueOf(cur_second));
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        }
    };

    /**
     * Seconds left in the current rest; it is reset from each video's rest_time before the
     * countdown starts.
     */
    int cur_second=60;
    int totle_video_size=2;
    /**
     * Index of the next video to play; startVideo increments it after loading, so the video on
     * screen is at cur_video_index - 1.
     */
    int cur_video_index=0;
    /**
     * Zero-based day within the plan's vedio_arr, taken from the launching bundle.
     */
    int cur_position=0;
    List<HealthCustomPlanVideoBean> list;
    @Override
    protected void initData() {
        super.initData();
        start_time=System.currentTimeMillis();
        // Broadcasts a pause action before this player starts.
        sendBroadcast(new Intent("ACTION_PAUSE"));
        Bundle bd=getIntent().getBundleExtra("bundle");
        response= (GetHealthPlanDetailResponse) bd.getSerializable("data");
        cur_position=getIntent().getBundleExtra("bundle").getInt("cur_position");
        // Clamps the requested day into the range of available days: for example, with 5 days a
        // value of -2 becomes 0 and a value of 7 becomes 4.
        if(cur_position<0){
            cur_position=0;
        }
        int day=response.getData().getVedio_arr().size();
        if(cur_position>=day){
            cur_position=day-1;
        }
        list=response.getData().getVedio_arr().get(cur_position).getList();
        totle_video_size=list.size();
    }

    @Override
    protected void initEvent() {
        // An empty listener makes the rest overlay clickable, so taps on it are consumed rather
        // than reaching the player underneath.
        fl_relax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        jz_video.rll_detail.show_click_state=true;
        jz_video.rll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转训练项目
                Bundle bd=new Bundle();
                // Uses cur_video_index - 1 because startVideo has already advanced the index past
                // the video being shown.
                bd.putSerializable("dayBean",list.get(cur_video_index-1));
                toActivity(CustomPlanItemDetailListActivity.class,bd);
            }
        });
        jz_video.setVisibilityInterface(new JZBottomVisibilityInterface() {
            @Override
            public void bottonVisibility(int visibility) {

            }

            @Override
            public void onAutoCompletion() {
                // True once the video just finished was the last one, since the index was advanced
                // when it started.
                if(cur_video_index>= totle_video_size){
                    end_time=System.currentTimeMillis();
                    showProgress();
                    // The request's day is one-based, so day 0 in the list is sent as 1. The
                    // collection id is read from the last video in the list.
                    request.day=cur_position+1;
                    request.task_id=response.getData().getTask_id();
                    request.vedio_collection_id=StringUtils.parseInt(list.get(totle_video_size-1).getVedio_collection_id());
                    planPresenter.completeStudentHealthPlan(request);
                }else {
                    // The rest time after a video comes from the video that just ended. A value of
                    // zero or less skips the countdown.
                    int rest_sec=StringUtils.parseInt(list.get(cur_video_index-1).getRest_time());
                    if(rest_sec>0){
                        fl_relax.setVisibility(View.VISIBLE);
                        tv_second.setText(String.valueOf(rest_sec));
                        cur_second=rest_sec;
                        handler.sendEmptyMessageDelayed(1,1000);
                    }else {
                        startVideo();
                    }
                }
            }
        });

        jz_video.ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReCustomDialog();
            }
        });

        tv_stop_relax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(1);
                fl_relax.setVisibility(View.GONE);
                startVideo();
            }
        });
    }

  DialogFragmentStopCustom reCustom;
    /**
     * Builds the dialog once and reuses it on later taps. Cancel closes the screen, and OK presses
     * the player's continue control. It cannot be dismissed by back or outside taps.
     */
    private void showReCustomDialog() {
        if(reCustom==null){
            reCustom=new DialogFragmentStopCustom();
            reCustom.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String obj) {
                    finish();
                }
            });
            reCustom.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String obj) {
                    jz_video.ll_contius.performClick();
                }
            });
            reCustom.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(reCustom,getSupportFragmentManager(),"recustom");
    }

    DialogFragmentFinishCustom finishCustom;
    /**
     * Also builds its dialog only once, so the duration and responses passed in on the first call
     * are the ones it keeps. OK opens the record-publishing screen with the training record id and
     * closes this one, and cancel just closes.
     */
    private void showFinishCustomDialog(final CompleteHealthPlanResponse response, GetHealthPlanDetailResponse planDetailResponse) {
        if(finishCustom==null){
            finishCustom=new DialogFragmentFinishCustom();
            finishCustom.setOnClickCancleListener(new OnClickCancleListener() {
                @Override
                public void onClickCancle(String obj) {
                    finish();
                }
            });
            finishCustom.setOnClickOkListener(new OnClickOkListener() {
                @Override
                public void onCLickOk(String obj) {
                    Bundle bd=new Bundle();
                    bd.putInt("publishTime",1);
                    bd.putInt("share_image",1);
                    bd.putString("health_plan_do_type","train");
                    bd.putInt("hp_train_record_id",response.getData().getHp_train_record_id());
                    toActivity(PublishGrawRecordActivity.class,bd);
                    finish();
                }
            });
            // Elapsed whole minutes, truncated by long division: for example, 150000 ms between
            // start and end gives "2".
            String compTime=String.valueOf((end_time-start_time)/(1000 * 60 ));

            finishCustom.setResponse(response,planDetailResponse,compTime,cur_position);
            finishCustom.setCancelable(false);
        }
        DialogHelp.showSpecifiedFragmentDialog(finishCustom,getSupportFragmentManager(),"finishcustom");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_custom_video_play);
    }

    @Override
    public void initPresenter() {
        planPresenter=new CompleteHealthPlanPresenter(this);
        request=new CompleteHealthPlanRequest();
    }

    @Override
    protected void initView() {
        super.initView();
        // Player options here are set before the first startVideo call. SAVE_PROGRESS and the
        // image display type are static settings, so they apply to every player of those classes,
        // not just this one.
        jz_video.can_drag=true;
        jz_video.can_change_orientation=false;
        jz_video.titleTextView.setTextColor(Color.parseColor("#00000000"));
        jz_video.rl_bg.setBackgroundColor(Color.parseColor("#FFE9E9EB"));
        jz_video.thumbImageView.setBackgroundColor(Color.parseColor("#000000"));
        CustomVideoPlayer.SAVE_PROGRESS = false;
        jz_video.setIJKVolume(1.0f, 1.0f);
        CustomVideoPlayer.setVideoImageDisplayType(2);
        // Starts the first video at once, which needs list to be populated already.
        startVideo();
    }

    private void startVideo() {
        String proxyUrl = AppContext.getProxy(this).getProxyUrl(list.get(cur_video_index).getVedio());
        jz_video.setUp(proxyUrl, 0, "自定义视频播放器");
        // These orientation fields are static, which is why onDestroy sets both back to portrait.
        JZVideoPlayer.FULLSCREEN_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        Glide.with(this).load(list.get(cur_video_index).getVedio_cover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(jz_video.thumbImageView);
        // Simulates pressing the player's start button so playback begins without user input.
        jz_video.startButton.performClick();
        jz_video.tv_name.setText(list.get(cur_video_index).getVedio_name());
        cur_video_index++;
        // Shows progress one-based: after the first video starts it reads "1/total".
        jz_video.tv_index.setText(cur_video_index+"/"+totle_video_size);
    }

    /**
     * Left empty so the back key does nothing; the screen closes only through the dialogs'
     * callbacks.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the static orientations changed by startVideo, releases every player, and drops
        // any pending countdown tick so it cannot fire after the views are gone.
        JZVideoPlayer.FULLSCREEN_ORIENTATION=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.NORMAL_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.releaseAllVideos();
        handler.removeMessages(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the pause to the player library so playback stops while the screen is hidden.
        JZVideoPlayer.goOnPlayOnPause();
    }
    CompleteHealthPlanPresenter planPresenter;
    CompleteHealthPlanRequest request;
    /**
     * Set in initData and read, with end_time, to compute the minutes shown in the finish dialog.
     */
    long start_time;//开始时间
    long end_time;// 结束时间
    @Override
    public void completeHealthPlanCallBack(CompleteHealthPlanResponse response) {
        hideProgress();
        if(response!=null){
            if(response.code==0){
                //完成
                FinishHealthPlanEvent event=new FinishHealthPlanEvent(cur_position);
                sendEvent(event);
                if(response.getData().getAdd_jkd_num()>0){
                    UpdataJkdEvent updataJkdEvent=new UpdataJkdEvent(response.getData().getStudent_total_jkd_num());
                    updataJkdEvent.is_health_plan_done=true;
                    sendEvent(updataJkdEvent);
                }
                showFinishCustomDialog(response,this.response);
            }else {
                showToast(response.msg);
            }
        }
    }
}
