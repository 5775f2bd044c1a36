package com.lorlaro.sport.common.views.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;

/**
 * Player for a plan day's workout videos: shows the video's name, its place in the day (tv_index)
 * and a detail button. Pausing covers the picture with a layer offering continue (ll_contius) and
 * finish (ll_finish, handled by the screen).
 */
public class CustomVideoPlayer extends JZVideoPlayerStandard {

    public TextView tv_name;
    public TextView tv_index;
    public RoundTextView rll_detail;
    public LinearLayout ll_contius;
    public LinearLayout ll_finish;
    private View pauseLayer;

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        tv_name = findViewById(R.id.tv_name);
        tv_index = findViewById(R.id.tv_index);
        rll_detail = findViewById(R.id.rll_detail);
        ll_contius = findViewById(R.id.ll_contius);
        ll_finish = findViewById(R.id.ll_finish);
        pauseLayer = findViewById(R.id.jz_pause_layer);
        ll_contius.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseLayer.setVisibility(View.GONE);
                if (currentState == CURRENT_STATE_PAUSE) {
                    startButton.performClick();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_custom;
    }

    @Override
    protected void onStateChanged() {
        super.onStateChanged();
        if (pauseLayer != null) {
            pauseLayer.setVisibility(currentState == CURRENT_STATE_PAUSE ? View.VISIBLE : View.GONE);
        }
    }
}
