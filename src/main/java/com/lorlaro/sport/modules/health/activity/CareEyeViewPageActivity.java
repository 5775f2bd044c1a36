/*
 * Runs a guided eye-care session. A list of steps is read from a JSON file in the app's unpacked
 * folder and shown as ViewPager pages, and each step has its own background audio track. Tracks
 * play one after another: when one finishes, the pager moves to the next page and that page's
 * track is loaded. After the last track the session is submitted through the presenter. A handler
 * ticks once a second while audio plays to show the remaining time. A successful submit opens the
 * result screen with the response and closes this one, and leaving early goes through a confirm
 * dialog.
 */
package com.lorlaro.sport.modules.health.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorlaro.sport.common.views.DialogFragmentWithSingleConfirm;
import com.lorlaro.sport.common.views.NumberIndCircleView;
import com.lorlaro.sport.common.views.RippleDiffuse;
import com.lorlaro.sport.event.UpdataJkdEvent;
import com.lorlaro.sport.interfaces.OnClickCancleListener;
import com.lorlaro.sport.interfaces.OnClickOkListener;
import com.lorlaro.sport.modules.health.bean.CareEyeTextBean;
import com.lorlaro.sport.modules.health.event.PauseGifEvent;
import com.lorlaro.sport.modules.health.event.RefreshHealthPlanListEvent;
import com.lorlaro.sport.modules.health.event.StartGifEvent;
import com.lorlaro.sport.modules.health.fragment.CareEyeFragment;
import com.lorlaro.sport.modules.health.iview.SubmitHealthPlanView;
import com.lorlaro.sport.modules.health.presenter.SubmitHealthPlanPresenter;
import com.lorlaro.sport.modules.health.request.HealthPlanSubmitRequest;
import com.lorlaro.sport.modules.health.response.HealthPlanSubmitResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DialogHelp;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.JsonUtils;

import java.io.File;

public class CareEyeViewPageActivity extends StuBaseActivity implements OnClickOkListener, OnClickCancleListener, SubmitHealthPlanView {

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
    @BindView(R.id.tv_1)
    TextView tv_1;

    SubmitHealthPlanPresenter submitPresenter;

    DialogFragmentWithConfirm cancleDialog;
    DialogFragmentWithSingleConfirm singleDialog;
    CareEyeTextBean careEyeTextBean;

    public MediaPlayer mediaPlayer;
    HealthPlanSubmitRequest submitRequest;
    BaseViewPagerFragmentAdapter mAdapter;

    public static final int PLAY_MUSIC = 11;

    /**
     * Page count, replaced in initView by the size of the step list; 5 applies only until then.
     */
    int totle_num = 5;
    /**
     * Page the user is viewing, updated by the page listener and used as the index sent with the
     * animation events.
     */
    int cur_position = 0;
    /**
     * Index of the track that is loaded in the player, which can differ from the viewed page.
     */
    int play_position = 0;
    /**
     * 1 while playing and 0 otherwise; the play button, the tick handler and the completion path
     * all branch on it.
     */
    int music_status = 0;
    /**
     * Track length in milliseconds, set when the player reports it is prepared; the countdown
     * subtracts the play position from it.
     */
    int totle_duration;

    /**
     * While the status is 1, each PLAY_MUSIC message shows the remaining whole seconds and queues
     * itself again one second later. For example, 30000 ms total and 12500 ms played leaves 17500,
     * shown as 17. Once the status turns 0 no new message is queued, so the chain stops.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PLAY_MUSIC){
                if (music_status == 1){
                    int cur_duration = mediaPlayer.getCurrentPosition();
                    int remain = totle_duration - cur_duration;
                    if (remain <= 0){
                        remain = 0;
                    }
                    tv_time.setText("剩余"+remain/1000+"秒");
                    handler.sendEmptyMessageDelayed(PLAY_MUSIC,1000);
                }
            }
        }
    };
    @Override
    protected void initEvent() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_play_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未播放，则开始播放
                if (music_status == 0){
                    startMusic();
                }else  if ( music_status == 1){
                    pauseMusic();
                }
            }
        });

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator and cur_position in step with the page, whether the user
                // swiped or the completion handler moved it.
                indicator.setSelect_index(position,totle_num);
                cur_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and the tick chain whenever the screen leaves the foreground; playback
        // resumes only when startMusic is called again.
        pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseMedia();
    }

    /**
     * Builds a player for the named file only when none exists, so callers release the old one
     * first to switch tracks. Exceptions during setup are printed and not rethrown.
     */
    public void initMusic( String bgmName){
        try {
            if (mediaPlayer ==null){
                mediaPlayer = MediaPlayer.create(this, Uri.parse(GJConstant.APP_ZIP + File.separator +"healthplaneye/" +bgmName));
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Records the length for the countdown before starting playback.
                        totle_duration = mp.getDuration();
                        startMusic();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {  //播放完成后
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sendEvent(new PauseGifEvent(cur_position));
                        music_status = 0;
                        handler.removeMessages(PLAY_MUSIC);
                        // After the last track the request is submitted, and the progress
                        // indicator stays until the callback or the error path hides it. For any
                        // other track, the current player is released so initMusic can build the
                        // next one. Moving the pager fires onPageSelected, which updates
                        // cur_position for the events.
                        if (play_position == totle_num-1){//播完了
                            //提交数据
                            showProgress();
                            submitPresenter.submitHealthPlan(submitRequest);

                        }else {
                            releaseMedia();
                            play_position++;
                            viewpage.setCurrentItem(play_position);
                            //需要播放下一个声音，并且viewpager跳转下一页
                            initMusic(careEyeTextBean.getList().get(play_position).getBgm());
                        }
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                        music_status = 0;
                        handler.removeMessages(PLAY_MUSIC);
                        // Once the player is released and nulled, later startMusic calls return
                        // early instead of touching it.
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
     * Also works with no player: it still resets the status, stops the tick chain, swaps the
     * button icon, stops the ripple and tells the current page to pause its animation.
     */
    public void pauseMusic(){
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
     * The status is set before the first tick is sent, so the handler sees 1 and starts the
     * once-a-second chain. The ripple is cancelled before being shown so that it restarts.
     */
    public void startMusic(){
        // no player when the audio could not be loaded
        if (mediaPlayer == null) {
            return;
        }
        music_status = 1;
        handler.sendEmptyMessage(PLAY_MUSIC);
        iv_play_music.setBackgroundResource(R.mipmap.image_health_gif_pause);
        mediaPlayer.start();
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
        pauseMusic();
        showCancleDialog("finish","现在退出无法保存记录，再坚持一下吧");
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the step list synchronously from json.txt in the unpacked folder; initView
        // dereferences the result, so the file must be present and must parse.
        String info = CommonUtils.getFileContent(new File(GJConstant.APP_ZIP + "healthplaneye/json.txt"));
        careEyeTextBean = JsonUtils.deserialize(info, CareEyeTextBean.class);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_care_eye_viewpage);
    }

    @Override
    public void initPresenter() {
        submitPresenter = new SubmitHealthPlanPresenter(this);
        submitRequest = new HealthPlanSubmitRequest();
        // The request carries only its type here and is submitted as is once the last track ends.
        submitRequest.do_type = "eye";
    }

    @Override
    protected void initView() {
        super.initView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

            ViewGroup.LayoutParams layoutParams = v_status.getLayoutParams();
            layoutParams.height = DisplayUtil.getStatusHeight(this);
        } else {
            v_status.setVisibility(View.GONE);
        }
        // Keeps the display awake for the whole session.
        parent.setKeepScreenOn(true);

        totle_num = careEyeTextBean.getList().size();
        indicator.setSelect_index(0,totle_num);
        setupViewPager(viewpage);
        tv_1.setText(careEyeTextBean.getNotice());
        // Loads the first page's track; in initMusic, the prepared callback is what calls
        // startMusic.
        initMusic(careEyeTextBean.getList().get(cur_position).getBgm());
    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        int i = 0;
        // Page i gets the step at index i, so page order matches the track order that
        // play_position follows.
        for (CareEyeTextBean.ListBean listBean : careEyeTextBean.getList()) {
            mAdapter.addFragment(CareEyeFragment.newInstance(listBean, i++));

        }
        viewPager.setAdapter(mAdapter);
    }

    private void showCancleDialog(String tag, String content){
        // The dialog is created once and reused; only its tag, message and button labels change
        // per call.
        if (cancleDialog == null) {
            cancleDialog = new DialogFragmentWithConfirm();
            cancleDialog.setOnClickCancleListener(this);
            cancleDialog.setOnClickOkListener(this);
            cancleDialog.setCancelable(false);
        }
        cancleDialog.setTag(tag);
        cancleDialog.setMessage(content);
        if (tag.equals("submit")){
            cancleDialog.setOk("继续作答");
            cancleDialog.setCancel("放弃");
        }else if (tag.equals("finish")){
            cancleDialog.setOk("坚持一下");
            cancleDialog.setCancel("确认退出");
        }
        DialogHelp.showSpecifiedFragmentDialog(cancleDialog, fragmentManager, tag);
    }
    @Override
    public void onCLickOk(String tag) {
        // For "submit", OK takes no action here; for "finish" it resumes playback.
        if ("submit".equals(tag)){

        }else if ("finish".equals(tag)){
            startMusic();
        }
    }

    @Override
    public void onClickCancle(String tag) {
        if ("submit".equals(tag)){
            finish();
        }else if ("finish".equals(tag)){
            finish();
        }
    }

    /**
     * Only code 0 with non-null data leads to the result screen; code 0 without data does nothing
     * beyond hiding the progress. For example, 5 beans and 2 achievements produce the toast
     * "获得+5健康豆  +2成就", and when both are 0 no toast is shown.
     */
    @Override
    public void submitHealthPlanCallback(final HealthPlanSubmitResponse response) {
        hideProgress();
        if (response.code ==0){
            if (response.getData() !=null){
                sendEvent(new RefreshHealthPlanListEvent());
                StringBuilder builder = new StringBuilder();
                builder.append("获得");

                if (response.getData().getAdd_jkd_num()> 0){
                    builder.append("+").append(response.getData().getAdd_jkd_num()).append("健康豆  ");
                    // The event carries the new bean total, not the increment, and is flagged as
                    // coming from a finished session.
                    UpdataJkdEvent jkdEvent = new UpdataJkdEvent(response.getData().getJkd_num());
                    jkdEvent.is_run_done = true;
                    sendEvent(jkdEvent);
                }

                if (response.getData().getAdd_achieve_num()> 0){
                    builder.append("+").append(response.getData().getAdd_achieve_num()).append("成就");
                }

                if (response.getData().getAdd_jkd_num()> 0 || response.getData().getAdd_achieve_num()> 0){
                    showToast(builder.toString());
                }

                // Waits 500 ms on the main-thread handler before opening the result screen with
                // the full response and closing this one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", response);
                        toActivity(CareEyeResultActivity.class,bundle);
                        finish();
                    }
                },500);
            }
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void submitHealthPlanError() {
        hideProgress();
    }
}
