/*
 * Runs a three-second countdown on the calibration screen, then shows the pitch the activity
 * measured and either offers to save it or asks for a retry. A message with `what` 2 is posted
 * after 1 s, and each message re-posts `what - 1` a second later, so the counter reads 3, 2, 1, 0.
 * At 0 the activity's sampling flag is cleared and its `pitchMian` is checked against ±40°.
 * Dismissing the dialog removes pending messages and sets `isStart` back to true.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.monitor.spinal.CalibrationActivity;
import com.lorlaro.sport.utils.SpUtils;

public class CalibrationDialog {
    CalibrationActivity activity;
    LinearLayout ll_1;
    LinearLayout ll_top;
    TextView tv_info;
    TextView tv_pitch;
    TextView tv_message;
    TextView tv_sure;
    AlertDialog dialog;

    public CalibrationDialog(CalibrationActivity activity) {
        this.activity = activity;
        dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_calibration);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);

        ll_1 = dialog.findViewById(R.id.ll_1);
        ll_top = dialog.findViewById(R.id.ll_top);
        tv_info = dialog.findViewById(R.id.tv_info);
        tv_pitch = dialog.findViewById(R.id.tv_pitch);
        tv_message = dialog.findViewById(R.id.tv_message);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_sure = dialog.findViewById(R.id.tv_sure);

        // "3" is shown at once because the first handler message, carrying 2, only arrives a
        // second later.
        tv_pitch.setText("3");
        tv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (tv_sure.getText().toString().equals("重新校准")){
                    dialog.dismiss();
                    // The old dialog's dismiss listener has already set isStart back to true, so
                    // sampling resumes while the fresh instance counts down again.
                    new CalibrationDialog(activity);
                }else {
                    // On acceptance the reading is stored under "CalibrationPitch" and the
                    // calibration activity is closed.
                    SpUtils.putFloat("CalibrationPitch",activity.pitchMian);
                    dialog.dismiss();
                    activity.finish();
                }
            }
        });

        // The handler field is initialised before this constructor body runs, even though it is
        // declared below, so it is never null here.
        handler.sendEmptyMessageDelayed(2,1000);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing all messages stops the countdown if the dialog is cancelled mid-count;
                // otherwise a later message would update this closed dialog.
                handler.removeCallbacksAndMessages(null);
                activity.isStart = true;
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, so the
     * dialog must be created on a thread with a looper, such as the UI thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // msg.what is the seconds left: 2 at 1 s, 1 at 2 s, 0 at 3 s.
            tv_pitch.setText(msg.what + "");
            if (msg.what == 0){
                activity.isStart = false;
                ll_1.setVisibility(View.GONE);
                ll_top.setVisibility(View.VISIBLE);
                tv_message.setText(activity.pitchMian+ "°");

                // The bounds are strict, so exactly 40 or -40 passes. For example, 41 fails, while
                // 40 keeps the default button text and saves the value.
                if (activity.pitchMian >40){
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("校准失败，校准度数不能超过40度，请重新校准");
                    tv_sure.setText("重新校准");
                }else if (activity.pitchMian < -40){
                    tv_info.setVisibility(View.VISIBLE);
                    tv_info.setText("校准失败，校准度数不能超过-40度，请重新校准");
                    tv_sure.setText("重新校准");
                }
            }else {
                handler.sendEmptyMessageDelayed(msg.what-1,1000);
            }
        }
    };
}
