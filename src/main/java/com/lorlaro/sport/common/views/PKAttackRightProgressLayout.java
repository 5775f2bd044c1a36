/*
 * Wraps an inflated progress bar and mirrors its value as text of the form "N :攻击值" in a TextView
 * handed in from outside. Callers set the peak value and the text view before the first
 * setAttackAdd, because each update scales the bar value by maxPg and writes the result into that
 * view. setPeakValue keeps the bar maximum and the text scale equal. Once the bar is full, later
 * updates leave it unchanged.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;

public class PKAttackRightProgressLayout extends RelativeLayout {
    ProgressBar progress;
    /**
     * Bar maximum and divisor for the displayed value; only setPeakValue assigns it.
     */
    private int maxPg;
    private String defStr = " :攻击值";
    private int PeakValue = 400;// 进度条峰值 最大值

    private TextView attackTextView;

    /**
     * maxPg is set equal to PeakValue, so progress * PeakValue / maxPg gives back the bar value
     * itself: with peak 400 and progress 150, 150 * 400 / 400 = 150.
     */
    public void setPeakValue(int peakValue) {
        PeakValue = peakValue;
        maxPg = PeakValue;
        progress.setMax(maxPg);
    }

    public PKAttackRightProgressLayout(Context context) {
        this(context, null);
    }

    public PKAttackRightProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKAttackRightProgressLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_pk_right_attack_progress, this);
        progress = (ProgressBar) v.findViewById(R.id.progress);
    }

    /**
     * Equal values are skipped. From an empty bar the value is set as given. Otherwise the bar
     * moves, up or down, only while it is below maxPg, and values above maxPg are clamped to it.
     * With max 400, current 300 and input 500, the bar and the text become 400. With current 400,
     * nothing changes.
     */
    public void setAttackAdd(int attack_num) {
        int currentPg = progress.getProgress();
        if (attack_num != currentPg) {
            if (currentPg == 0) {
                progress.setProgress(attack_num);
                int currentAttackNum = (progress.getProgress() * PeakValue / maxPg);
                attackTextView.setText(currentAttackNum + defStr);
            } else {
                if (currentPg < maxPg) {// 需要进入到2个度量 计量标准值和他本身的百分比值
                    if (attack_num > maxPg) {
                        progress.setProgress(maxPg);

                    } else {
                        progress.setProgress(attack_num);
                    }
                    int currentAttackNum = (progress.getProgress() * PeakValue / maxPg);
                    attackTextView.setText(currentAttackNum + defStr);
                }
            }
        }
    }

    /**
     * Fades the bar from full to 0.8 alpha over 200 ms, repeated twice (three passes). Only when
     * that ends does it swap in the right-hand attack drawable and rewrite the text.
     */
    private void endingAnim() {
        AlphaAnimation endAlphaAnimation = new AlphaAnimation(1, 0.8f);
        endAlphaAnimation.setDuration(200);
        endAlphaAnimation.setRepeatCount(2);
        endAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progress
                        .setProgressDrawable(ContextCompat
                                .getDrawable(
                                        getContext(),
                                        R.drawable.progress_pk_attack_right));
                // Clears the finished animation from the bar before the text is refreshed.
                progress.clearAnimation();
                int currentAttackNum = (progress.getProgress()
                        * PeakValue
                        / maxPg);
                attackTextView.setText(currentAttackNum
                        + defStr);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        progress.startAnimation(endAlphaAnimation);
    }

    public void setAttackTextView(TextView attackTextView) {
        this.attackTextView = attackTextView;
    }

    public int getProgress() {
        return progress.getProgress();
    }

}
