package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of a practice test; swiping can be switched off so that questions change only
 * through the test's own buttons.
 */
public class TestingViewPager extends NoScrollViewPager {
    public TestingViewPager(Context context) {
        super(context);
    }

    public TestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
