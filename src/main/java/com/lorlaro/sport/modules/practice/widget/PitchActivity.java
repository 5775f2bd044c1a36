/*
 * Shows a full-screen pitch chart for a recording played by PitchPlayMusicService. initData starts
 * and binds the service. MyConn then stores the binder and posts UPDATE_UI, or CREAT_ERROR if the
 * player is unusable, and updateUi groups the reference notes into bars and matches the user's
 * notes against them before handing both to PitchView. A thread started in onStart polls the
 * player every timeUint ms while needShow is set. It posts UPDATE_SCO to scroll the chart and
 * UPDATE_END when playback finishes. The play icon, the seek bar and the handler share
 * mCurrentSrcollX and startTime, so scrolling resumes from the last pause or drag position.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextSwitcher;

import butterknife.Bind;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.views.pitch.MusicPitchSystemBean;
import com.lorlaro.sport.common.views.pitch.MusicPitchUserBean;
import com.lorlaro.sport.common.views.pitch.MusicSystemBean;
import com.lorlaro.sport.common.views.pitch.MusicSystemJBean;
import com.lorlaro.sport.common.views.pitch.PitchPlayMusicService;
import com.lorlaro.sport.common.views.pitch.PitchView;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PitchActivity extends BaseActivity implements Runnable, SeekBar.OnSeekBarChangeListener{

    @Bind(R.id.pv_view)
    PitchView mPitchView;
    @Bind(R.id.tv_music_duration)
    TextSwitcher mTextSwitcher;
    @Bind(R.id.iv_music_state)
    ImageView iv_music_state;
    @Bind(R.id.sb_proess)
    SeekBar mSeekBar;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    /**
     * Pixels scrolled per millisecond of playback. With 0.4, ten seconds (10000 ms) scroll the
     * chart 4000 px.
     */
    private float itemSrcollenght = 0.4f;
    /**
     * Milliseconds the polling thread sleeps between checks of the player.
     */
    private int timeUint = 2;
    private Intent mIntent;
    private MyConn mConn;
    private PitchPlayMusicService.MusicBinder mMusicController;
    /**
     * Result of bindService. It lets relese unbind and stop the service only once, although relese
     * is reached from several paths.
     */
    private boolean isBound;

    /**
     * Formats millisecond positions as mm:ss. UTC keeps the local offset out of new Date(ms), so
     * 75000 shows as "01:15".
     */
    SimpleDateFormat sb = new SimpleDateFormat("mm:ss");
    {
        sb.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    private long mMusicDuration;
    /**
     * Both fields are volatile because the UI thread writes them while the polling thread reads
     * them.
     */
    private volatile boolean running;
    private volatile Thread mThread;
    /**
     * Scroll offset at the last pause or seek. UPDATE_SCO adds the time elapsed since startTime
     * onto this base.
     */
    private float mCurrentSrcollX ;
    private String json;


    @Override protected void onCreate(Bundle savedInstanceState) {
        //将窗口设置为全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before any content is added, which is why the window
        // setup comes ahead of super.onCreate.
        Window window = getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#000000"));
        window.setBackgroundDrawable(colorDrawable);
        //隐藏虚拟按键, 并且全屏
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initData() {
        super.initData();
        // Expects the launching intent to carry a "bundle" extra holding fileName, filePath and
        // json.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String fileName = bundle.getString("fileName");
        String filePath = bundle.getString("filePath");
        json = bundle.getString("json");
        mConn = new MyConn();
        mIntent = new Intent(this, PitchPlayMusicService.class);
        mIntent.putExtra("fileName", fileName);
        mIntent.putExtra("filePath", filePath);
        // The service is started as well as bound, so it keeps running independently of the
        // binding until relese calls stopService.
        startService(mIntent);
        isBound = bindService(mIntent, mConn, BIND_AUTO_CREATE);
    }

    @Override protected void initView() {
        super.initView();
        mTextSwitcher.setInAnimation(this, android.R.anim.fade_in);
        mTextSwitcher.setOutAnimation(this, android.R.anim.fade_out);
    }

    @Override protected void initEvent() {
        mSeekBar.setOnSeekBarChangeListener(this);
        iv_music_state.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Taps do nothing until the service has connected and reports a usable player.
                if(mMusicController == null || !mMusicController.playCanUse()) return;
                if (mMusicController.getPlayerState() ) {
                    needShow = false;
                    mMusicController.pause();
                    // Turns the paused playback position into the scroll base. Pausing at 5000 ms
                    // gives 5000 × 0.4 = 2000 px.
                    mCurrentSrcollX = mMusicController.getPosition() * itemSrcollenght;
                } else {
                    needShow = true;
                    mMusicController.play();
                    // Resets the clock, so UPDATE_SCO measures time from this resume and adds it
                    // to the saved base.
                    startTime = System.currentTimeMillis();
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                relese();
                finish();
            }
        });
    }

    @Override protected void initContentView() {
        setContentView(R.layout.activity_pitch);
    }

    @Override public void initPresenter() {
    }

    /**
     * Each start creates a new polling thread. onStop clears running, and the check mThread ==
     * currentThread in run also ends any older thread once it has been replaced.
     */
    @Override protected void onStart() {
        super.onStart();
        mThread = new Thread(this);
        running = true;
        mThread.start();
    }


    private  void updateUi() {
        // The seek bar's maximum is the duration, so its progress is in the same units as the
        // player position.
        mSeekBar.setMax((int) mMusicDuration);

        //解析json,绘制表格,分组
        MusicSystemBean data = JsonUtils.deserialize(json,MusicSystemBean.class);
        List<String> labels = new ArrayList<String>();
        labels.add("C");
        labels.add("D");
        labels.add("E");
        labels.add("F");
        labels.add("G");
        labels.add("A");
        labels.add("B");

        List<MusicPitchSystemBean> systemBeanList = data.xml;
        List<MusicPitchUserBean> userBeanList = data.user;
        List<MusicSystemJBean> JBeanList = new ArrayList<>();
        List<MusicPitchUserBean> rightBeanList = new ArrayList<>();



        int i = 0,s = 0,j = 1;
        int size = systemBeanList.size();
        int userSize = userBeanList.size();

        // Splits the reference notes into bars. A bar closes whenever a note's j differs from the
        // previous one. With j values 1,1,2,2,2,3 this adds [0,2) and [2,5) here, and the tail
        // [5,6) after the loop. If the first note's j is not 1, an empty bar [0,0) is added first.
        // Each PList is a subList view of systemBeanList.
        for (; i < size; i++) {
            MusicPitchSystemBean Bean = systemBeanList.get(i);
            if (Bean.j != j){
                List<MusicPitchSystemBean> pitchBeanList = systemBeanList.subList(s,i);
                s = i;
                j = Bean.j;
                MusicSystemJBean jBean = new MusicSystemJBean();
                jBean.PList = pitchBeanList;
                JBeanList.add(jBean);
            }

        }
        // The last bar has no later bar to close it, so it is added after the loop.
        if (s < size) {
            MusicSystemJBean jBean = new MusicSystemJBean();
            jBean.PList = systemBeanList.subList(s, size);
            JBeanList.add(jBean);
        }


        // Compares every reference note with every user note. A user note counts when its n equals
        // the reference note's n and its t lies in [ts, te], both ends included. A user note that
        // matches several reference notes is added once for each match.
        for ( i = 0;i < size;i++) {
            MusicPitchSystemBean Bean = systemBeanList.get(i);

            //筛选音高和时间都匹配的用户音符
            for ( int j1 = 0;j1 < userSize;j1++) {
                MusicPitchUserBean pitchUserBean = userBeanList.get(j1);
                if (Bean.n == pitchUserBean.n && pitchUserBean.t <=Bean.te && pitchUserBean.t >=Bean.ts){

                    rightBeanList.add(pitchUserBean);
                }
            }
        }

        mPitchView.setCanvasData(mMusicDuration,labels,JBeanList,rightBeanList);
    }


    /**
     * Only stops the polling loop here. The service stays bound until relese runs.
     */
    @Override protected void onStop() {
        running = false;
        super.onStop();
    }

    @Override protected void onDestroy() {
        relese();
        super.onDestroy();
    }

    /**
     * Reached from the back icon, the back key and onDestroy. isBound makes every call after the
     * first skip the unbind and stop.
     */
    private void relese() {
        running = false;
        if (isBound) {
            unbindService(mConn);
            stopService(mIntent);
            isBound = false;
        }
    }

    /**
     * Message codes for UIhandle. The polling thread and MyConn send them from outside the UI
     * thread.
     */
    public  static final int UPDATE_UI = 1;
    public  static final int UPDATE_END = 2;
    public  static final int UPDATE_SCO = 3;
    public  static final int CREAT_ERROR = 4;
    public Handler UIhandle = new Handler(){
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_UI) {
                updateUi();
            } else  if (msg.what == UPDATE_SCO) {
                // Scroll position is the elapsed time scaled, plus the base. Resuming at base 2000
                // px, 1500 ms later gives 0.4 × 1500 + 2000 = 2600 px. While paused, the chart
                // stays at the base.
                int time =(int) (System.currentTimeMillis() - startTime );
                if (needShow) {
                    mPitchView.scrollTo((int) (itemSrcollenght * time + mCurrentSrcollX), 0);
                } else {
                    mPitchView.scrollTo((int) mCurrentSrcollX, 0);
                }
            } else if (msg.what == UPDATE_END) {
                // Playback finished: everything goes back to the start, including the player
                // position, so the next play begins at 0.
                mCurrentSrcollX = 0;
                startTime = 0;
                mSeekBar.setProgress(0);
                mMusicController.setPosition(0);
                mPitchView.scrollTo(0, 0);
            } else if (msg.what == CREAT_ERROR) {
                Toast.makeText(PitchActivity.this, "初始化文件失败", 0).show();
                // Shows the error, then closes the screen after 500 ms.
                UIhandle.postDelayed(new Runnable() {
                    @Override public void run() {
                        finish();
                    }
                }, 500);
            }



        }
    };

    long startTime = 0;
    boolean needShow = false;
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Reacts only to user drags. Playback is paused, and the progress is mapped proportionally
        // onto the canvas length. For a canvas of 8000 px, a maximum of 20000 and a progress of
        // 5000, the offset is 2000 px.
        if(fromUser){
            if (mMusicController != null && mMusicController.getPlayerState()) {
                mMusicController.pause();
                needShow = false;
            }
            mCurrentSrcollX = mPitchView.getTotalCanvasLength() * progress / mSeekBar.getMax();
            mPitchView.scrollTo((int) mCurrentSrcollX, 0);
            Date date = new Date(progress);
            String dateStr = sb.format(date);
            mTextSwitcher.setCurrentText(dateStr);
        }

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // Stores the drag position as the new scroll base and seeks the player there. Playback is
        // not resumed; the play icon has to be tapped again.
        mCurrentSrcollX = mPitchView.getTotalCanvasLength() * seekBar.getProgress() / mSeekBar.getMax();
        if (mMusicController != null) {
            mMusicController.setPosition(seekBar.getProgress());
        }
    }

    /**
     * Last polled player position. The posted Runnable reads it when it formats the time text.
     */
    long currentMediaPosition = 0;
    @Override public void run() {
        try {
            while (running && mThread == Thread.currentThread()) {
                if (mMusicController != null) {
                    if (needShow) {
                        currentMediaPosition = mMusicController.getPosition();
                        UIhandle.sendEmptyMessage(UPDATE_SCO);
                        // On completion needShow is cleared, so polling stops updating until play
                        // is tapped again.
                        if (mMusicController.playFinish()) {
                            needShow = false;
                            UIhandle.sendEmptyMessage(UPDATE_END);
                        }
                        mSeekBar.setProgress((int) currentMediaPosition);
                        mTextSwitcher.post(new Runnable() {
                            @Override public void run() {
                                Date date = new Date(currentMediaPosition);
                                String dateStr = sb.format(date);
                                mTextSwitcher.setCurrentText(dateStr);
                            }
                        });

                    }
                }
                Thread.sleep(timeUint);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key releases the service before the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            relese();
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyConn implements ServiceConnection{

        /**
         * playCanUse decides between drawing the chart, which needs the duration read here, and
         * the error path.
         */
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            mMusicController = (PitchPlayMusicService.MusicBinder) service;
            if (mMusicController.playCanUse()) {
                mMusicDuration = mMusicController.getMusicDuration();
                UIhandle.sendEmptyMessage(UPDATE_UI);
            } else {
                UIhandle.sendEmptyMessage(CREAT_ERROR);
            }
        }

        @Override public void onServiceDisconnected(ComponentName name) {
            // Clearing the binder makes the click handler and the polling loop skip any player
            // calls.
            mMusicController = null;
        }
    }
}
