/*
 * Shows a non-cancelable Bluetooth connection dialog that flips between a "connecting" state and a
 * "failed" state. start() shows the spinner and runs a 20-second timer; if nothing dismisses the
 * dialog first, the timer's onFinish switches to the failure views and reveals the retry button,
 * which calls start() again. The cancel button stops the timer and finishes the host activity.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.utils.DisplayUtil;

public class BluetoothConnectDialog {
    AlertDialog dialog;
    String title;
    ProgressBar pv_bluetooth_connect_load;
    ImageView iv_bluetooth_connect_fail;
    TextView tv_state;
    TextView tv_connect;
    TextView tv_info;

    /**
     * The 20 s total with a 10 s interval only matters for onFinish, because onTick is empty;
     * dismiss() or cancel must cancel this timer, or onFinish later changes views of a closed
     * dialog.
     */
    CountDownTimer timer = new CountDownTimer(20*1000, 10*1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            pv_bluetooth_connect_load.setVisibility(View.GONE);
            iv_bluetooth_connect_fail.setVisibility(View.VISIBLE);
            tv_connect.setVisibility(View.VISIBLE);
            tv_info.setText("");
            tv_state.setText("连接失败");
        }
    };

    /**
     * After construction, tv_info shows only the hint until start() replaces it with the title;
     * callers must call start() to enter the connecting state.
     */
    public BluetoothConnectDialog(FragmentActivity activity,String title,String hint) {

        dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_bluetooth_connect);

        this.title = title;
        pv_bluetooth_connect_load = dialog.findViewById(R.id.pv_bluetooth_connect_load);
        iv_bluetooth_connect_fail = dialog.findViewById(R.id.iv_bluetooth_connect_fail);
        tv_state = dialog.findViewById(R.id.tv_state);
        tv_info = dialog.findViewById(R.id.tv_info);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_connect = dialog.findViewById(R.id.tv_connect);

        tv_info.setHint(hint);
        tv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The timer is cancelled before the activity and dialog close, so the failure
                // callback cannot fire afterwards.
                timer.cancel();
                activity.finish();
                dialog.dismiss();
            }
        });
        tv_connect.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                start();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        // The height is fixed at 500 dp, converted to pixels for this activity's density, rather
        // than wrapping the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(activity,500));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * This only acts while the dialog is showing; setting dialog to null makes later calls no-ops,
     * but start() still touches views cached from the old dialog.
     */
    public void dismiss(){
        if (dialog != null && dialog.isShowing()){
            timer.cancel();
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Resets every view touched by onFinish back to the connecting state before restarting the
     * countdown. It is reused for retry, because tv_connect is only visible after a failure.
     */
    public void start(){
        pv_bluetooth_connect_load.setVisibility(View.VISIBLE);
        iv_bluetooth_connect_fail.setVisibility(View.GONE);
        tv_connect.setVisibility(View.GONE);
        tv_info.setText(title);
        tv_state.setText("正在连接");
        timer.start();
    }
}
