/*
 * Adds on-screen controls to the base player and keeps them in step with its states through
 * onStateChanged and onProgress. A tap on the picture toggles the controls, a sideways drag past
 * the touch slop seeks in proportion to the width, and the seek bar seeks when released; while
 * either is in use, polled progress does not move the seek bar. While playing, the shared handler
 * hides the controls 2500 ms after they are shown. The fullscreen button toggles fullscreen, and
 * the visibility listener hears each show and hide.
 */
package com.lorlaro.sport.common.views.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlaro.sport.R;

import java.util.Locale;

/**
 * The player with its controls: thumbnail, title, start button, a bottom bar with times, seek bar
 * and fullscreen button, and a thin progress line. A tap on the picture shows or hides the
 * controls; while playing they hide again after a moment.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /**
     * Delay in ms before shown controls hide while playing.
     */
    private static final int HIDE_CONTROLS_DELAY = 2500;

    public RelativeLayout rl_bg;
    public ImageView thumbImageView;
    public TextView titleTextView;
    public ImageView fullscreenButton;
    public TextView replayTextView;
    public LinearLayout topContainer;
    public LinearLayout bottomContainer;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public SeekBar progressBar;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;

    /** The thin progress line shows while the controls are hidden. */
    public boolean is_can_show_bottom_progress = false;
    /** The seek bar can be dragged. */
    public boolean can_drag = true;
    /** A sideways swipe over the picture seeks. */
    public boolean can_move = true;

    /**
     * Mirrors the last setControlsShown, so a tap can flip it.
     */
    private boolean controlsShown = true;
    /**
     * trackingSeekBar and swiping stop polled progress from overwriting the bar while the user
     * drags.
     */
    private boolean trackingSeekBar;
    /**
     * Finger x and playback position taken at ACTION_DOWN, the origin of a swipe.
     */
    private float downX;
    private long swipeStartPosition;
    private boolean swiping;
    /**
     * System touch slop in pixels; horizontal moves no larger than this count as a tap.
     */
    private final int touchSlop;

    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            // Hides only if still playing when it fires.
            if (currentState == CURRENT_STATE_PLAYING) {
                setControlsShown(false);
            }
        }
    };

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rl_bg = findViewById(R.id.rl_bg);
        thumbImageView = findViewById(R.id.jz_thumb);
        titleTextView = findViewById(R.id.jz_title);
        fullscreenButton = findViewById(R.id.jz_fullscreen);
        replayTextView = findViewById(R.id.jz_replay_text);
        topContainer = findViewById(R.id.jz_layout_top);
        bottomContainer = findViewById(R.id.jz_layout_bottom);
        currentTimeTextView = findViewById(R.id.jz_current);
        totalTimeTextView = findViewById(R.id.jz_total);
        progressBar = findViewById(R.id.jz_progress);
        bottomProgressBar = findViewById(R.id.jz_bottom_progress);
        loadingProgressBar = findViewById(R.id.jz_loading);

        fullscreenButton.setOnClickListener(this);
        thumbImageView.setOnClickListener(this);
        progressBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the touch when can_drag is off keeps the seek bar from moving.
                return !can_drag;
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                trackingSeekBar = true;
                handler.removeCallbacks(hideControlsTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                trackingSeekBar = false;
                // The bar is in percent, e.g. 40 of 200000 ms seeks to 80000 ms.
                seekTo(seekBar.getProgress() * getDuration() / 100);
                scheduleHideControls();
            }
        });
        textureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onPictureTouch(event);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        // The title comes from objects[0].toString(), or is blank; it is set even when super
        // returned early for the same source.
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In fullscreen this button leaves; otherwise it enters, following the sensor between
        // landscapes when can_change_orientation is set, else FULLSCREEN_ORIENTATION.
        if (id == R.id.jz_fullscreen) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                autoQuitFullscreen();
            } else {
                startWindowFullscreen(can_change_orientation
                        ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : FULLSCREEN_ORIENTATION);
            }
        } else if (id == R.id.jz_thumb) {
            // Before a start, a thumbnail tap acts as the start button; after completion it
            // toggles the controls; in other states it does nothing.
            if (currentState == CURRENT_STATE_NORMAL) {
                startButton.performClick();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                setControlsShown(!controlsShown);
            }
        } else {
            super.onClick(v);
        }
    }

    private boolean onPictureTouch(MotionEvent event) {
        // Outside PLAYING and PAUSE the touch is not consumed.
        if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PAUSE) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                swiping = false;
                swipeStartPosition = getCurrentPositionWhenPlaying();
                // Consuming DOWN is what lets the later MOVE and UP events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A swipe begins once horizontal travel exceeds the slop; the controls are shown
                // with no hide pending while it lasts.
                if (can_move && !swiping && Math.abs(event.getX() - downX) > touchSlop) {
                    swiping = true;
                    handler.removeCallbacks(hideControlsTask);
                    setControlsShown(true);
                }
                if (swiping) {
                    // Only the bar and times preview the target; the seek itself waits for
                    // ACTION_UP.
                    onProgressShown(swipeTarget(event.getX()), getDuration());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    seekTo(swipeTarget(event.getX()));
                    scheduleHideControls();
                } else {
                    // A touch that never became a swipe is a tap and flips the controls.
                    setControlsShown(!controlsShown);
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    /** A swipe across the whole width moves through the whole video. */
    private long swipeTarget(float x) {
        long duration = getDuration();
        int width = Math.max(1, textureViewContainer.getWidth());
        // Example: width 1000 px, duration 300000 ms, start 60000, drag +250 px gives 60000 + 0.25
        // * 300000 = 135000, clamped to 0..duration; the max(1, ...) above keeps a zero width from
        // dividing by zero.
        long target = swipeStartPosition + (long) ((x - downX) / width * duration);
        return Math.max(0, Math.min(duration, target));
    }

    @Override
    protected void onStateChanged() {
        // Runs after each state or screen change: thumbnail hidden once playback has begun,
        // spinner while preparing, replay text after completion, icons per state.
        thumbImageView.setVisibility(currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE
                ? View.GONE : View.VISIBLE);
        loadingProgressBar.setVisibility(currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_PREPARING_CHANGING_URL ? View.VISIBLE : View.GONE);
        replayTextView.setVisibility(currentState == CURRENT_STATE_AUTO_COMPLETE ? View.VISIBLE : View.GONE);
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setImageResource(android.R.drawable.ic_menu_rotate);
        } else {
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
        fullscreenButton.setImageResource(currentScreen == SCREEN_WINDOW_FULLSCREEN
                ? android.R.drawable.ic_menu_close_clear_cancel : android.R.drawable.ic_menu_zoom);
        // Back in NORMAL the bars and times are reset to 0.
        if (currentState == CURRENT_STATE_NORMAL) {
            progressBar.setProgress(0);
            bottomProgressBar.setProgress(0);
            currentTimeTextView.setText(stringForTime(0));
            totalTimeTextView.setText(stringForTime(0));
        }
        // Showing the controls also restarts the hide timer when playing.
        setControlsShown(true);
    }

    /**
     * Shows or hides the top bar, the start button (not while loading) and, once playback has
     * begun, the bottom bar. The listener hears the controls' visibility.
     */
    protected void setControlsShown(boolean shown) {
        // A pending hide is cancelled, so each show restarts the full 2500 ms.
        handler.removeCallbacks(hideControlsTask);
        controlsShown = shown;
        boolean started = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
        boolean preparing = currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_PREPARING_CHANGING_URL;
        topContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the start button's space in the layout while loading.
        startButton.setVisibility(shown && !preparing ? View.VISIBLE : View.INVISIBLE);
        bottomContainer.setVisibility(shown && started ? View.VISIBLE : View.GONE);
        // The thin line shows only with the controls hidden, playback begun and
        // is_can_show_bottom_progress set.
        bottomProgressBar.setVisibility(!shown && started && is_can_show_bottom_progress ? View.VISIBLE : View.GONE);
        if (visibilityInterface != null) {
            visibilityInterface.bottonVisibility(shown ? View.VISIBLE : View.GONE);
        }
        if (shown) {
            scheduleHideControls();
        }
    }

    private void scheduleHideControls() {
        handler.removeCallbacks(hideControlsTask);
        // Paused or stopped controls stay until tapped.
        if (currentState == CURRENT_STATE_PLAYING) {
            handler.postDelayed(hideControlsTask, HIDE_CONTROLS_DELAY);
        }
    }

    @Override
    protected void onProgress(int progress, long position, long duration) {
        // The bar and times are left alone during a drag or swipe; the thin line always follows.
        if (!trackingSeekBar && !swiping) {
            progressBar.setProgress(progress);
            onProgressShown(position, duration);
        }
        bottomProgressBar.setProgress(progress);
    }

    private void onProgressShown(long position, long duration) {
        if (swiping && duration > 0) {
            // During a swipe the bar previews the target, since onProgress leaves it alone then.
            progressBar.setProgress((int) (position * 100 / duration));
        }
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    /**
     * Formats as mm:ss, or h:mm:ss from one hour up, e.g. 3725000 ms gives 1:02:05 and 59000 gives
     * 00:59; negative times show as 00:00.
     */
    static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(0, timeMs) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
