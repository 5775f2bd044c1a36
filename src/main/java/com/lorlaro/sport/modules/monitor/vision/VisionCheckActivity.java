/*
 * Runs a two-eye vision test against a Bluetooth eye chart: the chart is told which optotype and
 * direction to show, and the user answers with the on-screen remote control. The right eye is
 * always tested first (cur_eye 10). When endCheck finishes it, a per-second countdown on handler
 * message 2 runs before startCheckLeft begins the left eye. After the left eye, both values go
 * into visionEyeEntity for display and upload, and a second pass with glasses can follow.
 * visionConfigBeanList holds the optotype ladder and cur_position indexes into it; normal mode
 * steps through it, fast_mode 1 skips by two and fast_mode 2 halves it. The static status fields
 * are shared state and are reset after the left eye and in onDestroy.
 */
package com.lorlaro.sport.modules.monitor.vision;

import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.common.device.bluetooth.BluetoothManager;
import com.lorlaro.sport.common.device.entity.VisionConfigBean;
import com.lorlaro.sport.common.device.utils.VisionUtils;
import com.lorlaro.sport.common.device.view.RemoteControllerView;
import com.lorlaro.sport.common.dialog.BluetoothConnectDialog;
import com.lorlaro.sport.common.dialog.VisionSettingDialog;
import com.lorlaro.sport.common.dialog.listener.DialogDismissListener;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.VisionEyeEntity;
import com.lorlaro.sport.event.BluetoothConnectStatusEvent;
import com.lorlaro.sport.utils.AudioPlayUtils;
import com.lorlaro.sport.utils.SpUtils;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements SoundPool.OnLoadCompleteListener so that onLoadComplete can count finished sound
 * loads; playSound stays silent until that count reaches two.
 */
public class VisionCheckActivity extends StuBaseActivity implements SoundPool.OnLoadCompleteListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.ll_vision_check)
    LinearLayout ll_vision_check;
    @BindView(R.id.iv_left_eye)
    ImageView iv_left_eye;
    @BindView(R.id.tv_left_eye_vision)
    TextView tv_left_eye_vision;
    @BindView(R.id.iv_right_eye)
    ImageView iv_right_eye;
    @BindView(R.id.tv_right_eye_vision)
    TextView tv_right_eye_vision;
    @BindView(R.id.tv_real_start)
    TextView tv_real_start;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.gif_image_view)
    GifImageView gifImageView;
    @BindView(R.id.rl_ready)
    RelativeLayout rl_ready;
    @BindView(R.id.rl_vision_controller)
    RelativeLayout rl_vision_controller;
    @BindView(R.id.rcv_view)
    RemoteControllerView rcv_view;
    @BindView(R.id.rl_check_result)
    RelativeLayout rl_check_result;
    @BindView(R.id.tv_vision_check_distance)
    TextView tv_vision_check_distance;
    @BindView(R.id.tv_vision_type)
    TextView tv_vision_type;

    @BindView(R.id.tv_djsl_vision)
    TextView tv_djsl_vision;
    @BindView(R.id.tv_djsl_left_value)
    TextView tv_djsl_left_value;
    @BindView(R.id.tv_djsl_right_value)
    TextView tv_djsl_right_value;
    @BindView(R.id.tv_lysl_left_value)
    TextView tv_lysl_left_value;
    @BindView(R.id.tv_lysl_right_value)
    TextView tv_lysl_right_value;

    @BindView(R.id.tv_achieve)
    TextView tv_achieve;

    /**
     * Filled in endCheck from the current bean's 5 m or 3 m value, chosen by checkType; zeroed
     * once the left-eye result has been copied out, and again when a glasses pass starts.
     */
    float right_eye_vision, left_eye_vision;
    private int check_vision_type = 20;//20 裸眼视力，21 戴镜视力
    /**
     * Set true when the right eye ends, so that tapping tv_real_start starts the left eye instead
     * of a new right-eye pass.
     */
    private boolean isLeftCheck = false;
    //113 未检测，114 检测中，115 已检测
    public static int cur_left_eye_check_status = 113;
    public static int cur_right_eye_check_status = 113;
    public static int cur_eye = 10;//当前是右眼(10)还是左眼(11)
    public static int cur_vision_check_status = 111;//当前检测状态（110 检测中，111 已结束）

    /**
     * Index into visionConfigBeanList; it is clamped before every lookup because fast_mode 2
     * shrinks the list and other steps can move it past either end. e_direction is the direction
     * currently shown (1 to 4 in random mode) and is the answer compared in clickDirectionBtn;
     * e_index is the slot of the bean's direction list used when VISION_MODE is "2".
     */
    int cur_position = 0;
    int e_direction = 0;
    int e_index = 0;
    int checkType;
    long device_id;

    /**
     * Read from SpUtils with a default of 0; the value 2 selects the halving search, 1 selects
     * skip-by-two with fallback, and any other value steps one position at a time.
     */
    int fast_mode;//检测模式（快速、普通）
    private DCHandler handler;
    private String record_id;
    /**
     * Messages sent to the chart so it shows the matching eye-cover guide; hideEndMsg is sent
     * before each eye's test starts.
     */
    private String hideNoRightMsg = "%no_right";
    private String hideNoLeftMsg = "%no_left";
    private String hideYesRightMsg = "%yes_right";
    private String hideYesLeftMsg = "%yes_left";
    private String hideEndMsg = "%end";
    private String threeLeft = "";
    private String threeRight = "";
    /**
     * Collects the naked-eye values (lysl) and the glasses values (djsl) across both passes;
     * tv_achieve uploads it.
     */
    VisionEyeEntity visionEyeEntity = new VisionEyeEntity();


    SoundPool mSoundPool;
    int click_sound, click_error_sound;
    /**
     * Counts sound-load completions; 2 means both click sounds are loaded.
     */
    int is_ready = 0;
    /**
     * Answers given for the current eye, shown in tv_times; reset when each eye ends.
     */
    int click_time;//点击次数

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_vision_check);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when the launching intent carries no id.
        device_id = getIntent().getLongExtra("device_id", 0);
        // Loads the config only once here; startCheckVision and the end of each eye load a fresh
        // copy, which discards the per-bean counters.
        if(visionConfigBeanList==null)
            visionConfigBeanList = VisionUtils.getVisionCheckConfig();
        if (handler == null)
            handler = new DCHandler(this);
        createSoundPoolIfNeeded();
        // Sends the same "400" message that endCheck and onDestroy send.
        BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, "400");

    }

    @Override
    protected void initView() {
        mToolbar = (MyToolBar) findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        rcv_view.setCan_click(true);
        // Starts the ready-screen animation; getGifDrawable casts the current drawable, so the
        // layout must supply a GifDrawable.
        getGifDrawable().start();
        AudioPlayUtils.get().play(activity, R.raw.start_vision_test);
        // Reads distance and mode before any check runs, so the first answer already uses the
        // stored settings.
        updateSetting();
    }


    @Override
    protected void initEvent() {
        iv_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reloading the settings on dismiss means a mode changed during a test changes the
                // branch taken on the next answer.
                new VisionSettingDialog(activity, new DialogDismissListener() {
                    @Override
                    public void dismiss() {
                        updateSetting();
                    }
                });
            }
        });

        // Maps top=1, right=2, bottom=3, left=4 and centre=0; because random mode draws 1 to 4,
        // the centre key never matches there and also plays the error sound.
        rcv_view.setRemoteControllerClickListener(new RemoteControllerView.OnRemoteControllerClickListener() {
            @Override
            public void topClick() {
                clickDirectionBtn(1);
            }

            @Override
            public void leftClick() {
                clickDirectionBtn(4);
            }

            @Override
            public void rightClick() {
                clickDirectionBtn(2);
            }

            @Override
            public void bottomClick() {
                clickDirectionBtn(3);
            }

            @Override
            public void centerOkClick() {
                clickDirectionBtn(0);
            }
        });

        // The first tap (isLeftCheck false) marks the test as running and starts the right eye;
        // after the right eye ends, the same button skips the remaining countdown and starts the
        // left eye.
        tv_real_start.setOnClickListener((view) -> {
            tv_real_start.setVisibility(View.GONE);
            BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, hideEndMsg);
            if (isLeftCheck)
                startCheckLeft();
            else {
                cur_vision_check_status = 110;
                iv_setting.setVisibility(View.GONE);
                realStartCheck();
            }
        });

        tv_djsl_vision.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Only switches from naked-eye (20) to glasses (21), so once it is set to 21
                // further taps do nothing. It resets the counters and shows the ready screen
                // again; cur_eye is already back at 10 from endCheck, so the glasses pass starts
                // with the right eye.
                if (check_vision_type == 20) {
                    check_vision_type = 21;
                    ll_vision_check.setVisibility(View.VISIBLE);
                    rl_ready.setVisibility(View.VISIBLE);
                    rl_vision_controller.setVisibility(View.GONE);
                    rl_check_result.setVisibility(View.GONE);
                    BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, hideYesLeftMsg);
                    isLeftCheck = false;
                    gifImageView.setImageResource(R.drawable.gif_yes_left);
                    tv_vision_type.setText("佩戴眼镜");
                    getGifDrawable().start();
                    cur_position = 0;
                    e_direction = 0;
                    click_time = 0;
                    right_eye_vision = left_eye_vision = 0f;
                    AudioPlayUtils.get().play(activity, R.raw.start_vision_test);

                }

            }
        });
        tv_achieve.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Uploads whatever values visionEyeEntity holds at this point, one or both passes.
                new DeviceUploadData().slbUploadData(device_id,visionEyeEntity,activity);
            }
        });
    }


    public void updateSetting() {
        // Distance defaults to 5; endCheck uses the 5 m value only when it is exactly 5 and the 3
        // m value otherwise.
        checkType = SpUtils.getInt("VISION_DISTANCE", 5);
        fast_mode = SpUtils.getInt("VISION_CHECK_FASTMODE", 0);
        tv_vision_check_distance.setText("当前视力检查距离：" + checkType + "米");
    }

    public void playSound(int direction) {
        // Centre (0) plays the error sound and every direction plays the normal click; nothing
        // plays until both sounds have loaded.
        int soundId = direction == 0 ? click_error_sound : click_sound;
        if (is_ready == 2) {
            if (mSoundPool != null)
                mSoundPool.play(soundId, 1, 1, 16, 0, 1f);
        }
    }

    /**
     * Uses the AudioAttributes builder from Lollipop on and the legacy constructor below it, both
     * with at most two streams; is_ready restarts at 0 for the new pool.
     */
    private void createSoundPoolIfNeeded() {
        if (mSoundPool == null) {
            is_ready = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mSoundPool = new SoundPool.Builder()
                        .setMaxStreams(2)
                        .setAudioAttributes(attributes)
                        .build();
            } else
                mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            // load returns ids straight away while the decoding finishes asynchronously, and
            // onLoadComplete reports when each load is done.
            click_sound = mSoundPool.load(this, R.raw.vision_click, 1);
            click_error_sound = mSoundPool.load(this, R.raw.vision_click_error, 1);
            mSoundPool.setOnLoadCompleteListener(this);
        }

    }

    private void releaseSoundPool() {
        if (mSoundPool != null) {
            // Pauses the streams and unloads both sounds before release, and clears the field so
            // createSoundPoolIfNeeded can build a new pool.
            mSoundPool.autoPause();
            mSoundPool.unload(click_sound);
            mSoundPool.unload(click_error_sound);
            mSoundPool.release();
            mSoundPool = null;
        }

    }

    /**
     * Scores one answer against the bean at cur_position and decides whether to retry the same
     * size, move to another position, or end the eye. It returns at once while
     * cur_vision_check_status is 111, so answers before the start or after the end are ignored.
     */
    public void clickDirectionBtn(int direction) {
        Log.e("clickDirectionBtn", "clickDirectionBtn");
        if (cur_vision_check_status == 111)
            return;
        playSound(direction);
        tv_times.setText(String.valueOf(++click_time));
        // visionSize is read before the clamp. For example, a list trimmed to 4 with cur_position
        // 6 clamps to 3.
        int visionSize = visionConfigBeanList.size();
        if (cur_position > visionConfigBeanList.size() - 1)
            cur_position = visionConfigBeanList.size() - 1;
        if (cur_position < 0)
            cur_position = 0;
        VisionConfigBean visionConfigBean = visionConfigBeanList.get(cur_position);
        // play_times is incremented before branching, so the comparison with can_play_times counts
        // this answer too.
        visionConfigBean.play_times++;
        //last_answer：1111 上次答对，1112 上次答错
        //快速模式：二分法查找视标
        if (fast_mode == 2) {
            if (direction == e_direction) {//选择正确
                visionConfigBean.right_times++;
                if (visionConfigBean.last_answer == 1111) {//上次也答对，保留当前及之后的视标继续检测
                    visionConfigBean.last_answer = 1111;
                    forBottomVision();
                } else if (visionConfigBean.right_times >= visionConfigBean.need_right_times) {//答对数达到要求，保留当前及之后的视标继续检测
                    visionConfigBean.last_answer = 1111;
                    forBottomVision();
                } else if (visionConfigBean.play_times < visionConfigBean.can_play_times) {//还有检测次数，当前位置再次检测
                    visionConfigBean.last_answer = 1111;
                    creatEDirection();
                } else {//检测次数用完且答对数不足
                    visionConfigBean.last_answer = 1111;
                    forTopVision();
                }
            } else {//答案错误
                visionConfigBean.wrong_times++;
                if (visionConfigBean.last_answer == 1112) {//上次也答错，保留当前及之前的视标继续检测
                    visionConfigBean.last_answer = 1112;
                    forTopVision();
                } else if (visionConfigBean.right_times >= visionConfigBean.need_right_times) {//答对数达到要求，保留当前及之后的视标继续检测
                    visionConfigBean.last_answer = 1112;
                    forBottomVision();
                } else if (visionConfigBean.play_times < visionConfigBean.can_play_times) {//还有检测次数，当前位置再次检测
                    visionConfigBean.last_answer = 1112;
                    creatEDirection();
                } else //检测次数用完且答对数不足
                {
                    visionConfigBean.last_answer = 1112;
                    forTopVision();
                }
            }

        } else {
            // Positions 0 to 2 advance on any correct answer. Further on, advancing needs a
            // previous correct answer or enough right answers; a second wrong answer in a row ends
            // the eye. last_answer is written after the branch, so the branch tests the previous
            // answer.
            if (direction == e_direction) {
                visionConfigBean.right_times++;
                if (cur_position <= 2) {
                    nextVisionValue(visionSize, visionConfigBean);
                } else if (visionConfigBean.last_answer == 1111) {
                    nextVisionValue(visionSize, visionConfigBean);
                } else if (visionConfigBean.right_times >= visionConfigBean.need_right_times) {
                    nextVisionValue(visionSize, visionConfigBean);
                } else if (visionConfigBean.play_times < visionConfigBean.can_play_times) {
                    creatEDirection();
                } else {
                    endFastOrNormalModeCheck();
                }
                visionConfigBean.last_answer = 1111;
            } else {
                visionConfigBean.wrong_times++;
                if (visionConfigBean.last_answer == 1112) {
                    endFastOrNormalModeCheck();
                } else if (visionConfigBean.right_times >= visionConfigBean.need_right_times) {
                    nextVisionValue(visionSize, visionConfigBean);
                } else if (visionConfigBean.play_times < visionConfigBean.can_play_times) {
                    //还有检测次数，当前位置再次检测
                    creatEDirection();
                } else //检测次数用完且答对数不足
                {
                    endFastOrNormalModeCheck();
                }
                visionConfigBean.last_answer = 1112;
            }
        }

    }

    /**
     * Holds the activity only weakly and returns when it has been collected. Message 2 drives the
     * countdown between the eyes.
     */
    private class DCHandler extends Handler {
        private WeakReference<VisionCheckActivity> mfragment;

        public DCHandler(VisionCheckActivity fragment) {
            mfragment = new WeakReference<VisionCheckActivity>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VisionCheckActivity fragment = mfragment.get();
            if (fragment == null) return;
            switch (msg.what) {
                case 2:
                    // For example, with VISION_CHECK_TIME 30 the label shows 30s down to 1s at
                    // one-second steps, and the tick that finds 0 starts the left eye.
                    if (fragment.visionCheckTime > 0) {
                        fragment.tv_real_start.setText("开始检测 " + fragment.visionCheckTime + "s");
                        fragment.visionCheckTime--;
                        sendEmptyMessageDelayed(2, 1000);
                    } else {
                        BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, hideEndMsg);
                        startCheckLeft();
                    }
                    break;
            }
        }
    }

    /**
     * Seconds left in the between-eyes countdown; it keeps its value while Bluetooth is down, so
     * the countdown resumes from where it paused.
     */
    private int visionCheckTime;

    public int time = 3;
    /**
     * True while the between-eyes countdown should run; the Bluetooth handler uses it to pause and
     * resume message 2.
     */
    public boolean daojishi = false;


    /**
     * Cancels the countdown and acts only while the right eye is done and cur_eye is still 10, so
     * a tap and a countdown tick cannot start the left eye twice.
     */
    public void startCheckLeft() {
        daojishi = false;
        handler.removeMessages(2);
        tv_real_start.setText("开始检测");
        if (cur_right_eye_check_status == 115 && cur_eye == 10) {
            rl_vision_controller.setVisibility(View.VISIBLE);
            rl_ready.setVisibility(View.GONE);
            cur_left_eye_check_status = 114;//现在在检测左眼
            cur_eye = 11;
            // Halving mode starts from the middle of the freshly loaded list; the other modes
            // start at position 0, which setRightViewWhenEnd has already set.
            if (fast_mode == 2)
                getFastFastModePosition();
            else
                creatEDirection();
            tv_times.setText("0");
            rcv_view.setCan_click(true);
            iv_left_eye.setBackgroundResource(R.drawable.image_eye_checking);
            tv_left_eye_vision.setText("左眼检测");
            iv_right_eye.setBackgroundResource(R.drawable.image_eye_no_check);
            // Keeps the right-eye result visible next to the covered-eye prompt.
            String winkEye = "遮蔽右眼\n" + right_eye_vision;
            tv_right_eye_vision.setText(winkEye);
        }
    }


    /**
     * Starts the right eye from the ready screen and drops any pending countdown tick.
     */
    private void realStartCheck() {
        rl_vision_controller.setVisibility(View.VISIBLE);
        rl_ready.setVisibility(View.GONE);
        getGifDrawable().stop();
        getGifDrawable().reset();
        handler.removeMessages(2);
        daojishi = false;
        startCheckVision();
    }

    public void startCheckVision() {
        // Reloads the ladder, so counters, last_answer and is_passed from an earlier pass do not
        // carry over.
        visionConfigBeanList = VisionUtils.getVisionCheckConfig();
        // Shows the first optotype unless the right eye is done and the left has not started; in
        // that case startCheckLeft shows it.
        if (cur_right_eye_check_status != 115 || cur_left_eye_check_status != 113) {
            if (fast_mode == 2)
                getFastFastModePosition();
            else
                creatEDirection();
        }
        if (cur_eye == 10) {
            if (cur_right_eye_check_status == 115) {//右眼已经检测过了
                setRightViewWhenEnd();
            } else {//开始检测右眼
                rcv_view.setCan_click(true);
                setTimesView();
            }
        } else if (cur_eye == 11) {//右眼检测了然后开始检测左眼了
            if (cur_left_eye_check_status == 115) {
                setLeftViewWhenEn();
            } else {
                setTimesView();
                String winkEye = "遮蔽右眼\n" + right_eye_vision;
                rcv_view.setCan_click(true);
                iv_right_eye.setBackgroundResource(R.drawable.image_eye_no_check);
                iv_left_eye.setBackgroundResource(R.drawable.image_eye_checking);
                tv_left_eye_vision.setText("左眼检测");
                tv_right_eye_vision.setText(winkEye);
            }
        }
    }


    private void setTimesView() {
        tv_times.setText(String.valueOf(click_time));
    }

    /**
     * Locks the remote and resets click_time, cur_position and the ladder, so the left eye starts
     * from fresh beans at position 0.
     */
    private void setRightViewWhenEnd() {

        rcv_view.setCan_click(false);
        String winkEye = "遮蔽右眼\n" + right_eye_vision;
        tv_right_eye_vision.setText(winkEye);
        iv_right_eye.setBackgroundResource(R.drawable.image_eye_no_check);
        click_time = 0;
        cur_position = 0;
        visionConfigBeanList = VisionUtils.getVisionCheckConfig();
    }

    /**
     * Same reset as for the right eye, used once the left eye has ended.
     */
    private void setLeftViewWhenEn() {
        rcv_view.setCan_click(false);
        cur_position = 0;
        click_time = 0;
        visionConfigBeanList = VisionUtils.getVisionCheckConfig();

    }

    /**
     * Steps back to the last position taken as passed. In fast_mode 1, if that position was
     * skipped (play_times 0) it is tested instead. For example, passing 3, jumping to 5 and
     * failing there tests 4; failing 4 as well ends at 3. A failure at 0 gives -1, which endCheck
     * clamps back to 0.
     */
    private void endFastOrNormalModeCheck() {//结束疲劳模式或者正常模式
        cur_position--;
        if (fast_mode == 1) {
            if (cur_position >= 0) {
                VisionConfigBean visionConfigBean = visionConfigBeanList.get(cur_position);
                if (visionConfigBean.play_times == 0)
                    creatEDirection();
                else
                    endCheck();
            } else {
                endCheck();
            }
        } else {
            endCheck();
        }
    }

    /**
     * The passed bean becomes index 0 of the trimmed list. For example, size 7 with cur_position 3
     * keeps indices 3 to 6 (4 beans), and the next middle is 4/2-1 = 1. Lists of two or fewer are
     * not trimmed and go to endFastFastMode.
     */
    private void forBottomVision()//当前视标通过，只保留当前及之后的视标继续二分检测
    {
        visionConfigBeanList.get(cur_position).is_passed = true;
        int size = visionConfigBeanList.size();

        if (size > 2) {
            List<VisionConfigBean> dataList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (i >= cur_position)
                    dataList.add(visionConfigBeanList.get(i));
            }
            visionConfigBeanList.clear();
            visionConfigBeanList.addAll(dataList);
            getFastFastModePosition();

        } else {//剩余视标不足，结束快速模式
            endFastFastMode();
        }

    }

    /**
     * The failed bean stays as the last element. For example, size 7 with cur_position 3 keeps
     * indices 0 to 3 (4 beans), and the next middle is 1.
     */
    private void forTopVision()//当前视标未通过，只保留当前及之前的视标继续二分检测
    {
        VisionConfigBean visionConfigBean = visionConfigBeanList.get(cur_position);
        visionConfigBean.is_passed = false;
        int size = visionConfigBeanList.size();
        if (size > 2) {
            List<VisionConfigBean> dataList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (i <= cur_position)
                    dataList.add(visionConfigBeanList.get(i));

            }
            visionConfigBeanList.clear();
            visionConfigBeanList.addAll(dataList);
            getFastFastModePosition();

        } else {//剩余视标不足，结束快速模式
            endFastFastMode();
        }

    }

    /**
     * Any bean in the remaining list that has not been shown yet is tested first. Only when all of
     * them have been played does it end on the highest index marked is_passed, or on 0 if none is
     * marked. For example, [passed A, failed B] both played ends on A.
     */
    private void endFastFastMode() {//结束快速模式
        for (int i = 0; i < visionConfigBeanList.size(); i++) {
            if (visionConfigBeanList.get(i).play_times == 0) {
                cur_position = i;
                creatEDirection();
                return;
            }
        }
        cur_position = 0;
        for (int i = 0; i < visionConfigBeanList.size(); i++) {
            if (visionConfigBeanList.get(i).is_passed)
                cur_position = i;
        }
        endCheck();
    }

    /**
     * In fast_mode 1, an already played next bean means the check came back down from a jump, so
     * the eye ends at the current bean; otherwise it jumps two. Other modes step one, and stepping
     * past the last bean lets creatEDirection end the eye, where endCheck clamps back to the last
     * index.
     */
    private void nextVisionValue(int size, VisionConfigBean visionConfigBean) {
        if (fast_mode == 1) {//疲劳快速操作
            if (cur_position < size - 1) {
                VisionConfigBean nextVisionConfigBean = visionConfigBeanList.get(cur_position + 1);
                if (nextVisionConfigBean.play_times != 0)
                    endCheck();
                else {
                    fastMode(size, visionConfigBean);
                }

            } else if (cur_position >= size - 1) {
                endCheck();
            }
        } else {
            cur_position++;
            creatEDirection();
        }
    }

    /**
     * The caller guarantees cur_position < size-1, so cur_position+2 is at most size; for example,
     * size 10 with cur_position 8 gives 10, which is pulled back to 9 and tested.
     */
    private void fastMode(int size, VisionConfigBean visionConfigBean) {
        cur_position = cur_position + 2;
        if (cur_position == size) {
            cur_position = size - 1;
            creatEDirection();
        } else if (cur_position == size + 1) {
            cur_position = size - 1;
            endCheck();
        } else
            creatEDirection();
    }

    /**
     * Picks the middle, the lower one for even sizes: size 8 gives 3 and size 7 gives 3.
     */
    public void getFastFastModePosition() {
        int size = visionConfigBeanList.size();
        if (size > 2) {
            if (size % 2 == 0)
                cur_position = size / 2 - 1;
            else
                cur_position = size / 2;
            creatEDirection();

        } else {
            endFastFastMode();
        }

    }

    /**
     * Any position outside the list ends the eye instead of showing an optotype. Each path
     * restarts the remote's countdown view, even when VISION_MODE is neither "1" nor "2" and
     * nothing is sent to the chart.
     */
    private void creatEDirection() {
        if (cur_position < 0 || cur_position >= visionConfigBeanList.size()) {
            endCheck();
            return;
        }
        String visionMode = SpUtils.getString("VISION_MODE", "1");
        if (visionMode.equals("1")) {//随机模式，随机生成一个方向
            e_direction = getNum(1, 5);
            Log.e("eeeee", String.valueOf(e_direction));
            // Random mode sends the bean's e_size and the drawn direction.
            String msg = "$" + visionConfigBeanList.get(cur_position).e_size + "-" + e_direction;
            BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, msg);
        } else if (visionMode.equals("2")) {//从配置的方向序列中随机取一个
            // Draws a slot below can_play_times, so the bean's direction list needs at least that
            // many entries.
            e_index = getIndex(0, visionConfigBeanList.get(cur_position).can_play_times);
            e_direction = visionConfigBeanList.get(cur_position).direction.get(e_index);
            Log.e("eeeee", String.valueOf(e_direction));
            String msg;
            // The trimmed list in halving mode no longer matches chart positions, so real_index is
            // sent there instead of cur_position.
            if (fast_mode == 2)//快速模式需要使用真实的下标来显示图片
                msg = "#" + visionConfigBeanList.get(cur_position).real_index + "-" + e_index;
            else
                msg = "#" + cur_position + "-" + e_index;
            BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, msg);
        }
        rcv_view.startDaojishiTime();
    }


    /**
     * Returns a value in [start, end) and avoids repeating the last direction by shifting a repeat
     * by one: with 1 to 5, a repeated 1 becomes 2 and a repeated 3 becomes 2. Returns 0 for an
     * empty range.
     */
    public int getNum(int start, int end) {
        if (end > start) {
            Random random = new Random();
            int num = random.nextInt(end - start) + start;
            if (num == e_direction) {
                if (num == 1)
                    num += 1;
                else
                    num -= 1;
            }
            return num;
        } else {
            return 0;
        }
    }

    /**
     * Same shift rule for e_index, so a repeated 0 becomes 1 and a repeated 2 becomes 1.
     */
    public int getIndex(int start, int end) {
        if (end > start) {
            Random random = new Random();
            int num = random.nextInt(end - start) + start;
            if (num == e_index) {
                if (num == 0)
                    num += 1;
                else
                    num -= 1;
            }
            return num;
        } else {
            return 0;
        }
    }


    /**
     * Replaced with a fresh config at each start and at the end of each eye; halving mode trims it
     * in place.
     */
    List<VisionConfigBean> visionConfigBeanList;

    /**
     * Records the value of the bean at the clamped cur_position for the current eye, then either
     * prepares the left eye or shows the results.
     */
    public void endCheck() {
        if (cur_position >= visionConfigBeanList.size())
            cur_position = visionConfigBeanList.size() - 1;
        if (cur_position < 0)
            cur_position = 0;
        tv_real_start.setVisibility(View.VISIBLE);
        // Marks the right eye done, shows the cover guide for naked-eye or glasses mode, and
        // starts the countdown at once with a default of 30 seconds.
        if (cur_eye == 10) {//右眼检测完了，开始遮蔽右眼，设置开始检测左眼的状态
            AudioPlayUtils.get().play(activity, R.raw.start_left_vision_test);
            if (checkType == 5)
                right_eye_vision = visionConfigBeanList.get(cur_position).vision_value_5m;
            else
                right_eye_vision = visionConfigBeanList.get(cur_position).vision_value_3m;
            cur_right_eye_check_status = 115;
            setRightViewWhenEnd();
            isLeftCheck = true;
            if (check_vision_type == 20) {
                gifImageView.setImageResource(R.drawable.gif_no_right);
                BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, hideNoRightMsg);
            } else if (check_vision_type == 21) {
                gifImageView.setImageResource(R.drawable.gif_yes_right);
                BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, hideYesRightMsg);
            }
            tv_type.setText("右");

            rl_ready.setVisibility(View.VISIBLE);
            rl_vision_controller.setVisibility(View.GONE);
            getGifDrawable().start();

            visionCheckTime = SpUtils.getInt("VISION_CHECK_TIME", 30);
            handler.sendEmptyMessageDelayed(2, 0);
            daojishi = true;
        } else {//左眼检测完了
            AudioPlayUtils.get().play(activity, R.raw.end_vision_test);
            if (checkType == 5)
                left_eye_vision = visionConfigBeanList.get(cur_position).vision_value_5m;
            else
                left_eye_vision = visionConfigBeanList.get(cur_position).vision_value_3m;
            // These statics are reset here after the left eye, and at destroy, so the next run
            // starts again with the right eye.
            cur_vision_check_status = 111;
            cur_right_eye_check_status = 113;
            cur_left_eye_check_status = 113;
            cur_eye = 10;
            rcv_view.stopDaojishiTime();
            isLeftCheck = false;
            rl_check_result.setVisibility(View.VISIBLE);

            ll_vision_check.setVisibility(View.GONE);
            if (check_vision_type == 20) {
                visionEyeEntity.lysl_left_value = left_eye_vision;
                visionEyeEntity.lysl_right_value = right_eye_vision;
                tv_lysl_left_value.setText(String.valueOf(left_eye_vision));
                tv_lysl_right_value.setText(String.valueOf(right_eye_vision));
            } else {
                // Hiding the glasses button after the glasses result means it can be run only
                // once.
                tv_djsl_vision.setVisibility(View.GONE);
                visionEyeEntity.djsl_left_value = left_eye_vision;
                visionEyeEntity.djsl_right_value = right_eye_vision;
                tv_djsl_left_value.setText(String.valueOf(left_eye_vision));
                tv_djsl_right_value.setText(String.valueOf(right_eye_vision));
            }
            setLeftViewWhenEn();
            // Cleared only after both values have been copied into visionEyeEntity and the views.
            left_eye_vision = right_eye_vision = 0;
        }
        // Sent after either eye ends, as in initData and onDestroy.
        BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, "400");
    }

    /**
     * Reads the drawable again after setImageResource swaps the gif, so callers start or stop the
     * current animation.
     */
    public GifDrawable getGifDrawable() {
        if (gifDrawable != gifImageView.getDrawable())
            gifDrawable = (GifDrawable) gifImageView.getDrawable();
        return gifDrawable;
    }

    GifDrawable gifDrawable;


    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i1) {
        // Counts every completion callback without reading its status argument.
        is_ready++;
    }

    BluetoothConnectDialog bluetoothConnectDialog;

    /**
     * Handles events for the chart or for device_type 0. A connect closes the dialog, restarts the
     * remote countdown if the answer panel is showing, and resumes the between-eyes countdown if
     * none is pending. A disconnect shows the dialog only once and pauses both timers.
     */
    @Subscribe
    public void subBluetoothConnectStatusEvent(BluetoothConnectStatusEvent connectStatusEvent) {
        if (connectStatusEvent.device_type == 0 || connectStatusEvent.device_type == DeviceConstants.DEVICE_SLB) {
            if (connectStatusEvent.isConnect) {
                if (bluetoothConnectDialog != null) {
                    bluetoothConnectDialog.dismiss();
                    bluetoothConnectDialog = null;
                }
                if (rl_vision_controller.getVisibility() == View.VISIBLE) {
                    rcv_view.startDaojishiTime();
                }
                if (daojishi && !handler.hasMessages(2))
                    handler.sendEmptyMessage(2);
            } else {
                if (bluetoothConnectDialog == null)
                    bluetoothConnectDialog = new BluetoothConnectDialog(activity, "智能视力表", "请检查视力表蓝牙及软件是否打开");
                rcv_view.stopDaojishiTime();
                if (daojishi)
                    handler.removeMessages(2);
            }
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Feeds the current link status through the event handler so the dialog and timers match
        // the connection after returning to the screen.
        boolean status = DeviceDataService.get().getStatusByDeviceType(DeviceConstants.DEVICE_SLB);
        subBluetoothConnectStatusEvent(new BluetoothConnectStatusEvent(DeviceConstants.DEVICE_SLB, status));
    }

    @Override
    public void onDestroy() {
        // Releases audio and stops both timers before resetting the statics, so the next activity
        // starts at the right eye with no check running.
        releaseSoundPool();
        BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, "400");
        handler.removeMessages(2);
        rcv_view.stopDaojishiTime();
        cur_vision_check_status = 111;
        cur_right_eye_check_status = 113;
        cur_left_eye_check_status = 113;
        cur_eye = 10;
        super.onDestroy();
    }
}
