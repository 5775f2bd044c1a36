/*
 * Shows a set of measurement readings in a centred dialog that cannot be cancelled, and uploads a
 * value once the user confirms. The constructor walks the list once: it tracks the largest pitch
 * for the headline and fills up to four left/right rows through updateText. The confirm view sends
 * device_id and the pitch argument through DeviceUploadData, and the dialog closes only when the
 * upload succeeds. dismiss() lets the owning screen close the dialog later through the stored
 * field.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.common.listener.DialogOnClickListener;
import com.lorlaro.sport.db.bean.MeasureBean;
import com.lorlaro.sport.listener.HttpCallBack;

import java.util.List;

import timber.log.Timber;

/**
 * description：测量的对话框
 */

public class MeasureDialog {
    AlertDialog dialog;
    BaseActivity activity;
    /**
     * Created once for each dialog and reused on every confirm tap.
     */
    DeviceUploadData deviceUploadData = new DeviceUploadData();

    public MeasureDialog(final BaseActivity activity, List<MeasureBean> list, final long device_id, final float pitch, final DialogOnClickListener listener){

        this.activity = activity;
        dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_measure);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside touches are turned off, so only the cancel and confirm views (or
        // dismiss()) can close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_pitch = (TextView) dialog.findViewById(R.id.tv_pitch);
        TextView tv_left_1 = (TextView) dialog.findViewById(R.id.tv_left_1);
        TextView tv_left_2 = (TextView) dialog.findViewById(R.id.tv_left_2);
        TextView tv_left_3 = (TextView) dialog.findViewById(R.id.tv_left_3);
        TextView tv_left_4 = (TextView) dialog.findViewById(R.id.tv_left_4);
        TextView tv_right_1 = (TextView) dialog.findViewById(R.id.tv_right_1);
        TextView tv_right_2 = (TextView) dialog.findViewById(R.id.tv_right_2);
        TextView tv_right_3 = (TextView) dialog.findViewById(R.id.tv_right_3);
        TextView tv_right_4 = (TextView) dialog.findViewById(R.id.tv_right_4);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);


        // Without a listener there is nothing to report a cancel to, so the cancel view is hidden.
        if(listener == null){
            tv_cancel.setVisibility(View.GONE);
        }

        StringBuffer builder = new StringBuffer();
        // The maximum starts at 0, so if every pitch is negative the headline shows 0.0°. For
        // example, pitches 3.5, 7.2 and 5.0 give "7.2°".
        float totalPitch = 0f;
        int i = 0;
        for(MeasureBean measureBean: list){
            // A null entry is replaced by a zero-valued bean; it still takes a row and still
            // counts toward the maximum.
            if(measureBean == null){
                measureBean = new MeasureBean(0, 0f, 0f);
            }
            if(measureBean.pitch > totalPitch){
                totalPitch = measureBean.pitch;
            }
            builder.append("pitch" + i + ":" + measureBean.pitchDate);
            // Only indices 0 to 3 have rows. Entries from the fifth on still count toward the
            // maximum and the log, but are not displayed.
            if(i == 0){
                updateText(measureBean.pitch, measureBean.pitchDate, tv_left_1, tv_right_1);
            }else if(i == 1){
                updateText(measureBean.pitch, measureBean.pitchDate, tv_left_2, tv_right_2);
            }else if(i == 2){
                updateText(measureBean.pitch, measureBean.pitchDate, tv_left_3, tv_right_3);
            }else if(i ==3){
                updateText(measureBean.pitch, measureBean.pitchDate, tv_left_4, tv_right_4);
            }
            i++;
        }
        Timber.e(builder.toString());
        tv_pitch.setText(totalPitch + "°");

        tv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.dismiss();
                if(listener != null){
                    listener.cancel();
                }
            }
        });

        tv_sure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The uploaded value is the constructor's pitch argument, not totalPitch shown in
                // the headline.
                deviceUploadData.jzcwUploadData(device_id, pitch, activity, new HttpCallBack(){
                    @Override
                    public void onSuccess(Object result) {
                        // The dialog closes and sure() runs only on success; on failure the dialog
                        // stays open so the user can tap confirm again.
                        dialog.dismiss();
                        if(listener != null){
                            listener.sure();
                        }

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

            }
        });

    }

    /**
     * Clears both sides first so a row never shows stale text, then puts the value on one side by
     * the sign of pitchDate. For example, pitchDate -1.2 with pitch 4.0 leaves the left empty and
     * shows the value on the right; pitchDate 0 goes to the left.
     */
    public void updateText(Float pitch, Float pitchDate, TextView tv_left, TextView tv_right){
        tv_left.setText("");
        tv_right.setText("");
        if(pitchDate >= 0){
            tv_left.setText("失衡：" + pitch + "°");
        }else {
            tv_right.setText("失衡：" + pitch + "°");
        }
    }

    /**
     * Does nothing when the dialog was never created or is already closed, so it can be called
     * more than once.
     */
    public void dismiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
