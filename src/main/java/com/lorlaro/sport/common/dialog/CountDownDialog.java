/*
 * Wraps a full-screen, non-cancelable dialog built from the countdown GIF layout. Because back
 * presses cannot close it, it stays up until the owner calls dismiss(); the dismiss listener does
 * nothing.
 */
package com.lorlaro.sport.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;

import com.lorlaro.sport.R;

import pl.droidsonroids.gif.GifImageView;

public class CountDownDialog {
    Activity activity;
    AlertDialog dialog;

    public CountDownDialog(Activity activity) {
        this.activity = activity;
        dialog = DialogUtils.createFullScreenAlertDialog(activity,R.layout.dialog_countdown);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        GifImageView iv_gif = dialog.findViewById(R.id.iv_gif);


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void dismiss(){
        // This assumes the constructor has run, because dialog is set there and is never cleared.
        dialog.dismiss();
    }
}
