/*
 * Shows a transparent overlay panel for the playing relaxation track, at the vertical offset given
 * by "margin_top". It slides in from the right when the "orientation" extra is 1 and from the left
 * otherwise. The panel shows the current track name from PlayService and spins its disc image
 * until the activity is destroyed. Tapping outside the panel restores the floating window and
 * closes the overlay, and the close buttons pause and stop playback. Tapping the panel opens the
 * full player unless single-track mode is active. Bus events keep the name current or close the
 * overlay from elsewhere.
 */
package com.lorlaro.sport.modules.health.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.event.ChangeListMusicEvent;
import com.lorlaro.sport.modules.health.event.ChangeRandomMusicEvent;
import com.lorlaro.sport.modules.health.event.FinishExplortEvent;
import com.lorlaro.sport.modules.health.event.PauseZoneMusicEvent;
import com.lorlaro.sport.modules.health.relax.PlayService;
import com.lorlaro.sport.modules.health.weight.DraggableFloatWindow;
import com.squareup.otto.Subscribe;

public class ExplortFlowActivity extends BaseActivity {
    @BindView(R.id.touch_left)
    ImageView touch_left;
    @BindView(R.id.tv_name_left)
    TextView tv_name_left;
    @BindView(R.id.fl_left)
    LinearLayout fl_left;
    @BindView(R.id.touch_right)
    ImageView touch_right;
    @BindView(R.id.tv_name_right)
    TextView tv_name_right;
    @BindView(R.id.fl_right)
    LinearLayout fl_right;
    @BindView(R.id.iv_close_left)
    ImageView iv_close_left;
    @BindView(R.id.iv_close_right)
    ImageView iv_close_right;
    /**
     * This is the full-screen root: a tap on it that the panel does not consume dismisses the
     * overlay.
     */
    FrameLayout parent;

    /**
     * 1 selects the right-hand panel; any other value, including the default 0, selects the left
     * one.
     */
    int orientation;
    int margin_top;

    private ObjectAnimator mAnimator;

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initData() {
        super.initData();
        orientation = getIntent().getIntExtra("orientation",0);
        margin_top = getIntent().getIntExtra("margin_top",0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById here needs the layout to have been set during super.onCreate, otherwise
        // parent is null.
        parent = (FrameLayout) findViewById(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAnimation();
                // The slide-out starts first, then the floating window is attached again, and then
                // this activity finishes with a fade transition.
                DraggableFloatWindow.attachFloatViewToWindow(ExplortFlowActivity.this);
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });
    }

    /**
     * Reverses the entry slide: the visible panel moves one full width of itself off the side it
     * came from, over 500 ms.
     */
    private void hideAnimation(){
        if (orientation==1) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            fl_right.startAnimation(animation);
        }else{
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            fl_left.startAnimation(animation);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        FrameLayout ll_pop = (FrameLayout) findViewById(R.id.ll_pop);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_pop.getLayoutParams();
        // margin_top positions the panel vertically inside the full-screen frame.
        layoutParams.topMargin = margin_top;

        // Both labels get the same name, so whichever panel is shown is correct. The name is read
        // from PlayService's list at its current index, which must be within the list's range.
        tv_name_left.setText(PlayService.getMusicList(this).get(PlayService.cur_play_position).music_name);
        tv_name_right.setText(PlayService.getMusicList(this).get(PlayService.cur_play_position).music_name);

        if (orientation == 1){
            // The rotation animator targets only the visible side's disc. The entry slide starts
            // one width off-screen (1.0 for the right panel, -1.0 for the left) and ends in place.
            mAnimator = ObjectAnimator.ofFloat(touch_right, "rotation", 0f, 360.0f);
            fl_right.setVisibility(View.VISIBLE);
            fl_left.setVisibility(View.GONE);
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            fl_right.startAnimation(animation);
        }else {
            mAnimator = ObjectAnimator.ofFloat(touch_left, "rotation", 0f, 360.0f);
            fl_right.setVisibility(View.GONE);
            fl_left.setVisibility(View.VISIBLE);
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(500);
            fl_left.startAnimation(animation);
        }

        // The disc makes one full turn every 5 s and restarts forever. The linear interpolator
        // keeps the speed constant, and the animation runs until onDestroy cancels it.
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(Animation.INFINITE);
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // 匀速运行
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }


    @Override
    protected void initEvent() {
        iv_close_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideAnimation();
                // Playback is stopped through three channels (a bus event, an "ACTION_PAUSE"
                // broadcast and stopping PlayService itself) before the overlay closes.
                sendEvent(new PauseZoneMusicEvent(false));
                Intent pause = new Intent("ACTION_PAUSE");
                sendBroadcast(pause);

                Intent intent = new Intent(ExplortFlowActivity.this, PlayService.class);
                stopService(intent);
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });
        iv_close_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right close button reuses the left button's handler, so both panels close
                // the same way.
                iv_close_left.performClick();
            }
        });
        fl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In SINGLE_MUSIC mode a panel tap does nothing. Otherwise the floating window is
                // removed and the full player opens with from_pop set to 1.
                if (PlayService.cur_play_mode != PlayService.SINGLE_MUSIC){
                    DraggableFloatWindow.detachFloatViewFromWindow();
                    Intent intent = new Intent(ExplortFlowActivity.this,RelaxHeartMusicPlayActivity.class);
                    intent.putExtra("from_pop",1);
                    startActivity(intent);
                    finish();
                }
            }
        });
        fl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right panel delegates its tap to the left panel in the same way.
                fl_left.performClick();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_explore);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the infinite rotation, which would otherwise keep running.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Subscribe
    public void subFinishEvent(FinishExplortEvent event){
        // Lets other screens close this overlay with the same fade used by the local close paths.
        finish();
        overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
    }

    @Subscribe
    public void subChangeListMusicEvent(ChangeListMusicEvent event){
        // List and random track changes both refresh both labels, whichever panel is showing.
        tv_name_left.setText(event.musicBean.music_name);
        tv_name_right.setText(event.musicBean.music_name);
    }

    @Subscribe
    public void subChangeRandomMusicEvent(ChangeRandomMusicEvent event){
        tv_name_left.setText(event.musicBean.music_name);
        tv_name_right.setText(event.musicBean.music_name);
    }
}
