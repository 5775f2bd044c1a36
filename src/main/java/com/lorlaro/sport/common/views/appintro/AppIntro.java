/*
 * Hosts an intro sequence built entirely in code: buildViews creates the pager, its fragment
 * adapter and a bottom bar, then the subclass's init fills the shared fragments list through
 * addSlide. Page changes flow from the pager listener to updateControls, which swaps Next for Done
 * on the last slide and redraws the dots, and then to onSlideChanged. The pager's touch listener
 * only watches gestures, leaving paging to the ViewPager, and reports a long left swipe on the
 * last slide to the registered callback.
 */
package com.lorlaro.sport.common.views.appintro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro screen: the slides added in init() in a pager, a dot per slide, and a bottom bar with
 * Skip, Next (turns the page) and, on the last slide, Done. A left swipe on the last slide goes
 * to the LastPageSwipeLeftCallback.
 */
public abstract class AppIntro extends BaseActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private PagerAdapter adapter;
    private LinearLayout dots;
    private TextView skipButton, nextButton, doneButton;
    private LastPageSwipeLeftCallback lastPageSwipeLeftCallback;
    private float downX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // buildViews must run before init so the adapter and pager exist when the subclass adds
        // slides; the refresh after init makes the controls match the final slide count.
        buildViews();
        init(savedInstanceState);
        adapter.notifyDataSetChanged();
        updateControls(pager.getCurrentItem());
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 52 dp at density 2.75 is 143.0 plus 0.5,
     * truncated to 143.
     */
    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void buildViews() {
        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        // FragmentPagerAdapter adds its fragments into the pager by container id, so the pager
        // must have one.
        pager.setId(View.generateViewId());
        adapter = new PagerAdapter();
        pager.setAdapter(adapter);
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        FrameLayout bar = new FrameLayout(this);
        skipButton = barButton("跳过", Gravity.START | Gravity.CENTER_VERTICAL);
        nextButton = barButton("下一页", Gravity.END | Gravity.CENTER_VERTICAL);
        doneButton = barButton("完成", Gravity.END | Gravity.CENTER_VERTICAL);
        dots = new LinearLayout(this);
        dots.setGravity(Gravity.CENTER);
        bar.addView(skipButton);
        bar.addView(nextButton);
        bar.addView(doneButton);
        // The dots sit centred over the full bar height, between Skip on the left and Next or Done
        // on the right, which share one slot and are toggled by updateControls.
        bar.addView(dots, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp(52), Gravity.BOTTOM));
        setContentView(root);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextPressed();
                // onNextPressed runs before the page turns, so it still sees the slide being left.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDonePressed();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls(position);
                onSlideChanged();
            }
        });
        // The left-swipe threshold is four touch slops: with a slop of 8 px the finger must travel
        // more than 32 px leftward between down and up.
        final int slop = ViewConfiguration.get(this).getScaledTouchSlop();
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With no slides, size minus one is -1, which never equals the current item,
                    // so the callback cannot fire.
                    boolean onLast = pager.getCurrentItem() == fragments.size() - 1;
                    if (onLast && downX - event.getX() > slop * 4 && lastPageSwipeLeftCallback != null) {
                        lastPageSwipeLeftCallback.swipeLeftCallback();
                    }
                }
                // Returning false lets the ViewPager still handle the event, so the swipe is also
                // an ordinary page drag.
                return false;
            }
        });
    }

    private TextView barButton(String text, int gravity) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(16), 0, dp(16), 0);
        tv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    private void updateControls(int position) {
        // Done shows when position is at or past the last index; with no slides that also holds,
        // as 0 >= -1.
        boolean last = position >= fragments.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
        // All dots are rebuilt on each call; the current one is opaque white and the rest are
        // white at alpha 0x80.
        dots.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            View dot = new View(this);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dot.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = lp.rightMargin = dp(4);
            dots.addView(dot, lp);
        }
    }

    public void addSlide(@NonNull Fragment fragment) {
        fragments.add(fragment);
        // Before buildViews the adapter is null and only the list grows; onCreate refreshes
        // afterwards.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateControls(pager.getCurrentItem());
        }
    }

    public void setLastPageSwipeLeftCallback(LastPageSwipeLeftCallback callback) {
        this.lastPageSwipeLeftCallback = callback;
    }

    public abstract void init(Bundle savedInstanceState);

    public abstract void onSkipPressed();

    public abstract void onNextPressed();

    public abstract void onDonePressed();

    public abstract void onSlideChanged();

    private class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter() {
            // With this behaviour only the current slide's fragment is resumed and the others stay
            // at most started, so a fragment's onResume marks its slide as shown.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the very fragment added with addSlide; the adapter calls this only for
            // positions whose fragment it has not created yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
