package com.lorlaro.sport.common.views.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Player for the physical training session: the screen around it brings its own pause and
 * continue controls and drives the start button itself, so the player's own controls stay hidden.
 */
public class CustomPhysicalTrainVideoPlayer extends JZVideoPlayerStandard {

    public CustomPhysicalTrainVideoPlayer(Context context) {
        super(context);
    }

    public CustomPhysicalTrainVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setControlsShown(boolean shown) {
        super.setControlsShown(false);
    }
}
