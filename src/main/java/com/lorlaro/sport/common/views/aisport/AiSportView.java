/*
 * Drives the overlay for a camera-tracked exercise session: it forwards button taps to an
 * AiSportListener and moves through identification (state 1), countdown, start (state 2) and
 * finish (state 3). setProcessState plays audio and posts delayed messages to a main-looper
 * Handler, which runs the 3-2-1 countdown and then reports state 2 to the listener. A
 * CountDownTimerHelper, armed by setProjectResponse, writes remaining time into a corner number
 * view and reports state 3 when it ends. setView and setListener must be called before the other
 * methods, because the border bar, corner view and listener are only assigned there.
 */
package com.lorlaro.sport.common.views.aisport;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.ProjectType;
import com.lorlaro.sport.common.dialog.CountDownDialog;
import com.lorlaro.sport.common.listener.AiSportListener;
import com.lorlaro.sport.common.views.appintro.CornerNumberView;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.utils.CountDownTimerHelper;
import com.lorlaro.sport.utils.DateUtil;
import com.lorlaro.sport.utils.DisplayUtil;

public class AiSportView extends RelativeLayout {


    /*******************View*******************/

    ImageView iv_aisport_humanoid;
    RelativeLayout rl_discern_tip;
    RelativeLayout rl_settings;
    TextView tv_aisport_switch;
    TextView tv_aisport_music;
    TextView tv_aisport_quit;
    TextView tv_timing_mode;
    LinearLayout ll_error;
    ImageView iv_error;
    TextView tv_error;
    TextView tv_identify_tip;
    LinearLayout ll_identify_tip;

    /*******************View*******************/

    AiSportListener listener;
    /**
     * Created afresh each time message 1 is handled and dismissed by message 2, which relies on
     * message 1 having set it.
     */
    CountDownDialog countDownDialog;
    /**
     * pb_border and v_corner_number are not part of the inflated layout; they are null until
     * setView supplies them.
     */
    BorderProgressBar pb_border;
    CornerNumberView v_corner_number;
    SportTaskProjectResponse projectResponse;
    private CountDownTimerHelper countDownTimer = new CountDownTimerHelper();
    /**
     * Starts unmuted, is flipped by the music button, and the new value is pushed to the listener
     * on each tap.
     */
    private boolean isMute = false;

    /**
     * Message codes: 1 starts the 3-2-1 countdown after identification, 2 ends it and reports
     * state 2, 3 hides the error hint. Using the main looper lets each branch touch views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tv_timing_mode.setVisibility(GONE);
                countDownDialog = new CountDownDialog((Activity) getContext());
                listener.playAudio(R.raw.aisport_321go);
                // The countdown dialog lasts 3800 ms before message 2 dismisses it and tells the
                // listener the session has started.
                handler.sendEmptyMessageDelayed(2, 3800);
            }
            if (msg.what == 2) {
                countDownDialog.dismiss();
                listener.setProcessState(2);
            }
            if (msg.what == 3) {
                ll_error.setVisibility(GONE);
            }
        }
    };

    public AiSportView(Context context) {
        super(context);
        initView();
    }

    public AiSportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AiSportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AiSportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void initView() {
        // Inflating with this view as parent attaches the layout's children directly, so each
        // findViewById below resolves against them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ai_sport, this);
        iv_aisport_humanoid = view.findViewById(R.id.iv_aisport_humanoid);
        rl_discern_tip = view.findViewById(R.id.rl_discern_tip);
        rl_settings = view.findViewById(R.id.rl_settings);
        tv_aisport_switch = view.findViewById(R.id.tv_aisport_switch);
        tv_aisport_music = view.findViewById(R.id.tv_aisport_music);
        tv_aisport_quit = view.findViewById(R.id.tv_aisport_quit);
        tv_timing_mode = view.findViewById(R.id.tv_timing_mode);
        ll_error = view.findViewById(R.id.ll_error);
        iv_error = view.findViewById(R.id.iv_error);
        tv_error = view.findViewById(R.id.tv_error);
        tv_identify_tip = view.findViewById(R.id.tv_identify_tip);
        ll_identify_tip = view.findViewById(R.id.ll_identify_tip);
        // The identification tip hides itself 5 s after inflation; setProcessState(1) may hide it
        // sooner.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                rl_discern_tip.setVisibility(GONE);

            }
        }, 5000);
        // Listeners are wired only after every view has been found, since the click handlers
        // reference those fields.
        initEvent();
    }

    public void initEvent() {

        tv_aisport_switch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //切换摄像头
                listener.cameraSwitch();
            }
        });

        tv_aisport_music.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //静默状态切换
                isMute = !isMute;
                if (isMute) {
                    Drawable drawable_mute = getResources().getDrawable(R.drawable.ic_aisport_music_mute);
                    tv_aisport_music.setCompoundDrawablesWithIntrinsicBounds(null, drawable_mute, null, null);
                } else {
                    Drawable drawable_music = getResources().getDrawable(R.drawable.ic_aisport_music);
                    tv_aisport_music.setCompoundDrawablesWithIntrinsicBounds(null, drawable_music, null, null);
                }
                listener.setMute(isMute);
            }
        });

        tv_aisport_quit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                listener.exit();
            }
        });

        // A tap anywhere on the overlay toggles the settings panel between shown and hidden.
        this.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (rl_settings.getVisibility() == View.VISIBLE) {
                    rl_settings.setVisibility(GONE);
                } else {
                    rl_settings.setVisibility(VISIBLE);
                }
            }
        });

        // Only tick and finish do work: each tick rewrites the remaining time in the left corner
        // number, and finish pins it to 0:00 and reports state 3 to the listener.
        countDownTimer.setCountDownListener(new CountDownTimerHelper.CountDownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                v_corner_number.setLeftNumber(DateUtil.timeParse(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                v_corner_number.setLeftNumber("0:00");
                listener.setProcessState(3);
            }

            @Override
            public void onPause(long millisUntilFinished) {

            }
        });
    }

    /**
     * Only 1 and 2 are handled; other values do nothing. State 1 clears the identification UI and
     * shows the timing-mode title, and message 1 follows 3000 ms later, so message 2 reports state
     * 2 to the listener about 6.8 s (3000 + 3800 ms) after state 1.
     */
    public void setProcessState(int processState) {
        if (processState == 1) {
            //初始化 identify状态
            pb_border.setVisibility(GONE);
            rl_discern_tip.setVisibility(GONE);
            rl_settings.setVisibility(GONE);
            iv_aisport_humanoid.setVisibility(GONE);
            tv_timing_mode.setVisibility(VISIBLE);
            tv_aisport_switch.setVisibility(GONE);
            listener.playAudio(R.raw.aisport_recognize_success);
            handler.sendEmptyMessageDelayed(1, 3000);
        } else if (processState == 2) {
            //刚刚开始 start状态
            listener.playAudio(R.raw.aisport_bg);
            v_corner_number.setVisibility(VISIBLE);
            // The timer runs for the duration given to countDownTimer.init in setProjectResponse,
            // so that call must come first.
            countDownTimer.start();
        }
    }

    /**
     * 初始化View
     */
    public void setView(BorderProgressBar pb_border,
                        CornerNumberView v_corner_number) {
        this.pb_border = pb_border;
        this.v_corner_number = v_corner_number;
    }

    /**
     * 识别边框进度变化
     */
    public void identifyProgress(int progress) {
        // BorderProgressBar clamps the value into 0..its max and redraws.
        pb_border.setProgress(progress);
    }

    /**
     * Sets the title, initial remaining time and timer length from the project, then picks the
     * identification image and prompt by project type.
     */
    public void setProjectResponse(SportTaskProjectResponse projectResponse) {
        this.projectResponse = projectResponse;
        tv_timing_mode.setText(projectResponse.getName() + "\n计时模式");
        // limit_ts is multiplied by 1000L into a long millisecond count, e.g. 60 becomes 60000,
        // matching the millisecond values onTick passes to DateUtil.timeParse.
        v_corner_number.setLeftNumber(DateUtil.timeParse(projectResponse.getLimit_ts() * 1000L));
        countDownTimer.init(projectResponse.getLimit_ts() * 1000L);
        if (projectResponse.getProject_type() == ProjectType.YFZYWQZ) {//仰卧起坐
            tv_identify_tip.setText("请侧身躺平并屈膝，全身\n出现在屏幕内");
            iv_aisport_humanoid.setImageResource(R.drawable.ic_aisport_humanoid_ywqz);
            // The sit-up and push-up prompts widen the tip box to 240 dp; every other type keeps
            // the layout's default width and prompt text and only swaps the image.
            ll_identify_tip.getLayoutParams().width = DisplayUtil.dp2px(getContext(), 240);
        } else if (projectResponse.getProject_type() == ProjectType.FUWOCHENG) {//俯卧撑
            tv_identify_tip.setText("请侧双手撑地，全身\n出现在屏幕内");
            iv_aisport_humanoid.setImageResource(R.drawable.ic_aisport_humanoid_fuwocheng);
            ll_identify_tip.getLayoutParams().width = DisplayUtil.dp2px(getContext(), 240);
        } else {

            iv_aisport_humanoid.setImageResource(R.drawable.ic_aisport_humanoid);
        }
    }

    public AiSportListener getListener() {
        return listener;
    }

    public void setListener(AiSportListener listener) {
        this.listener = listener;
    }

    public void setValue(String value) {
        v_corner_number.setRightNumber(value);
    }

    public void countDownPuse() {
        countDownTimer.pause();
    }

    public void countDownResume() {
        countDownTimer.resume();
    }

    /**
     * Type 0 hides the hint at once and cancels its pending hide; types 1, 2 and 3 show a
     * whole-body, straighten-device or keep-steady hint and hide it 2000 ms after the latest call.
     * Any other value changes nothing.
     */
    public void tixing(int type) {
        if (type == 0) {
            handler.removeMessages(3);
            ll_error.setVisibility(GONE);
        }
        if (type == 1) {
            ll_error.setVisibility(VISIBLE);
            iv_error.setImageResource(R.drawable.ic_aisport_error_wholebody);
            tv_error.setText("请全身\n进入屏幕");
            // Removing the earlier message first means repeated warnings extend the display
            // instead of an older message hiding the new hint early.
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 2000);
        } else if (type == 2) {
            ll_error.setVisibility(VISIBLE);
            iv_error.setImageResource(R.drawable.ic_aisport_error_straighten);
            tv_error.setText("请摆正\n设备方向");
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 2000);
        } else if (type == 3) {
            ll_error.setVisibility(VISIBLE);
            iv_error.setImageResource(R.drawable.ic_aisport_error_stable);
            tv_error.setText("请将设备\n放平稳");
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    public void reset() {
        countDownTimer.reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending countdown and hide messages so none reaches the views or listener after
        // the view leaves the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
