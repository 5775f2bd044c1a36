package com.lorlaro.sport.common.views.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The standard player as used on the AI sport result screen to replay the recorded video.
 */
public class JZVideoPlayerSport extends JZVideoPlayerStandard {

    public JZVideoPlayerSport(Context context) {
        super(context);
    }

    public JZVideoPlayerSport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
