/*
 * Overrides only the confirm button: it closes the window, then posts a ChangeDateMonthEvent on
 * the shared bus with the "时间" entry of getValues() and the inherited type. Every other click goes
 * to SelectDateWindow's handling.
 */
package com.lorlaro.sport.common.views;

import android.app.Activity;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ChangeDateMonthEvent;

/**
 * SelectDateWindow whose confirm posts a ChangeDateMonthEvent (chosen index and type) instead.
 */
public class SelectDateMonthWindow extends SelectDateWindow {

    public SelectDateMonthWindow(Activity context, int mCurrentDate) {
        super(context, mCurrentDate);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ensure) {
            dismiss();
            int ensure = getValues().get("时间");
            BusProvider.getBusInstance().post(new ChangeDateMonthEvent(ensure, type));
        } else {
            super.onClick(v);
        }
    }
}
