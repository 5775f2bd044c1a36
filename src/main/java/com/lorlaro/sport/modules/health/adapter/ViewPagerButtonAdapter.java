/*
 * Builds two ViewPager pages in code rather than from layout XML, and hands taps on the first
 * page's two buttons to a RunOptionListener set from outside. Pages are created on demand in
 * instantiateItem and removed in destroyItem. Each page's key object is the LinearLayout itself,
 * which is why isViewFromObject compares by identity. Taps made before setListener is called do
 * nothing.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The two pages under the run screen's map (SportMapActivity): page 0, reached by swiping, is
 * the paused state with "finish" and "continue" buttons; page 1 is the running state.
 */
public class ViewPagerButtonAdapter extends PagerAdapter {
    private final Context context;
    /**
     * May stay null; both button handlers check it before calling.
     */
    private RunOptionListener listener;

    public interface RunOptionListener {
        void optionFinishRun();

        void optionContinueRun();
    }

    public ViewPagerButtonAdapter(Context context) {
        this.context = context;
    }

    public void setListener(RunOptionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Fixed at two. Position 0 gets the buttons, and any other position gets the hint text.
        return 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.HORIZONTAL);
        page.setGravity(Gravity.CENTER);
        // Position 0 shows the finish button first, then the continue button, from left to right.
        if (position == 0) {
            page.addView(button("结束", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.optionFinishRun();
                    }
                }
            }));
            page.addView(button("继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.optionContinueRun();
                    }
                }
            }));
        } else {
            TextView hint = new TextView(context);
            hint.setText("滑动暂停");
            hint.setTextColor(Color.parseColor("#999999"));
            page.addView(hint);
        }
        container.addView(page);
        return page;
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.parseColor("#0387FF"));
        // A width of 0 with weight 1 makes the two buttons split the row equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // 16 dp converted to pixels. For example, at density 2.0 margin is 32, giving 32 px side
        // margins and 16 px of top and bottom padding.
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        params.setMargins(margin, 0, margin, 0);
        button.setPadding(0, margin / 2, 0, margin / 2);
        button.setLayoutParams(params);
        button.setOnClickListener(click);
        return button;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem. The cast holds because that method returns
        // the page view.
        container.removeView((View) object);
    }
}
