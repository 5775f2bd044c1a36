/*
 * Shows a progress bar with three gold badges placed at 60%, 80% and 100% along it. initView
 * inflates the layout into this view and sets the badge margins from the screen width minus 60 dp.
 * setProgress clamps values above 100, updates the bar, and plays a pop-in scale animation on each
 * badge the first time its threshold is reached.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

public class ReviewProgressRelativeLayout extends RelativeLayout{
    public ImageView image_gold_60;
    public ImageView image_gold_80;
    public ImageView image_gold_100;
    ProgressBar progress;
    ScaleAnimation animation;
    /**
     * Set once a badge has played; nothing resets them, so each badge animates at most once per
     * instance.
     */
    boolean image_60=false;
    boolean image_80=false;
    boolean image_100=false;
    public ReviewProgressRelativeLayout(Context context) {
        this(context, null);
    }

    public ReviewProgressRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewProgressRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    public void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_review_progress, this);
        image_gold_60 = view.findViewById(R.id.image_gold_60);
        image_gold_80 = view.findViewById(R.id.image_gold_80);
        image_gold_100 = view.findViewById(R.id.image_gold_100);
        progress = view.findViewById(R.id.progress);
        // The margins come from the screen width, not this view's width; e.g. 1080 px at density 3
        // leaves 900, giving margins 540, 720 and 900.
        int screenWidth = DisplayUtil.getWidthInPx(getContext());
        screenWidth = screenWidth- DisplayUtil.dp2px(getContext(),60);
        ((LayoutParams) image_gold_60.getLayoutParams()).leftMargin = (int) (0.6f*screenWidth);
        ((LayoutParams)image_gold_80.getLayoutParams()).leftMargin = (int) (0.8f*screenWidth);
        ((LayoutParams)image_gold_100.getLayoutParams()).leftMargin = screenWidth;
        // A single scale animation from 0 to 1 about the badge centre, with overshoot, shared by
        // all three badges.
        animation = new ScaleAnimation(0f,1f,0f,1f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(500);
        animation.setInterpolator(new OvershootInterpolator());
    }
    public void setProgress(int value){
        if(value>100){
            value = 100;
        }
        progress.setProgress(value);
        // Checks run in ascending order, so a jump straight to 100 starts all three badges in one
        // call.
        if(value>=60&&!image_60){
            image_gold_60.startAnimation(animation);
            image_60 = true;
        }
        if(value>=80&&!image_80){
            image_gold_80.startAnimation(animation);
            image_80 = true;
        }
        if(value>=100&&!image_100){
            image_gold_100.startAnimation(animation);
            image_100 = true;
        }
    }
}
