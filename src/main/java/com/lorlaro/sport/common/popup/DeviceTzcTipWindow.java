/*
 * Shows a tip popup, inflated from pop_device_tzc_tip, directly above an anchor view and centered
 * on it horizontally. The content is measured before it is shown, because the position depends on
 * its size and an unshown view has not been laid out yet.
 */
package com.lorlaro.sport.common.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorlaro.sport.R;

public class DeviceTzcTipWindow extends PopupWindow {

    PopupWindow mPopWindow;

    public DeviceTzcTipWindow(Activity activity, View anchor) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_device_tzc_tip, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));

        // The size must be known before calling showAtLocation, since the offsets below are
        // computed from it.
        measure(contentView);
        int popViewWidth = contentView.getMeasuredWidth();
        int popViewHeight = contentView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Center horizontally over the anchor and place the popup directly above it
        int x_point = location[0] + anchor.getWidth()/2 - popViewWidth/2;
        // Example: an anchor at screen (100, 500) that is 60 wide, with a 200×80 popup, gives x =
        // 100 + 30 − 100 = 30 and y = 500 − 80 = 420. The popup's bottom edge then meets the
        // anchor's top.
        int y_point = location[1] - popViewHeight ;

        mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x_point, y_point);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * UNSPECIFIED specs with size 0 impose no limit, so the view reports its natural wrap-content
     * width and height in its measured size.
     */
    public static void measure(View child) {
        child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }
}
