/*
 * Lets the user pick a distance and a mode in two horizontal lists, starting from the indices
 * saved in SpUtils. Confirming saves both selected ids, sends the distance to the device over
 * Bluetooth, closes the dialog and tells the listener. The close icon dismisses without saving or
 * calling the listener. The tip icon opens VisionSettingModeTipDialog over this one.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.bluetooth.BluetoothManager;
import com.lorlaro.sport.common.dialog.adapter.SelectSettingAdapter;
import com.lorlaro.sport.common.dialog.listener.DialogDismissListener;
import com.lorlaro.sport.utils.SpUtils;
import com.lorlaro.sport.utils.StringUtils;

/**
 * description：视力检测距离与模式设置
 */

public class VisionSettingDialog {

    public VisionSettingDialog(FragmentActivity activity, DialogDismissListener listener){
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_vision_setting);

        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        RecyclerView rv_distance= (RecyclerView) dialog.findViewById(R.id.rv_distance);
        TextView tv_sure= (TextView) dialog.findViewById(R.id.tv_sure);
        ImageView iv_check_mode_tip= (ImageView) dialog.findViewById(R.id.iv_check_mode_tip);

        rv_distance.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Falls back to index 5 for distance and 0 for mode when nothing has been saved yet. Each
        // adapter gets its list from DeviceConstants and the saved index to preselect.
        int position = SpUtils.getInt("VISION_DISTANCE", 5);
        final SelectSettingAdapter distanceAdapter = new SelectSettingAdapter(DeviceConstants.getVisionDistance(), position);
        rv_distance.setAdapter(distanceAdapter);

        final RecyclerView rv_mode= (RecyclerView) dialog.findViewById(R.id.rv_mode);
        rv_mode.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        int modePosition = SpUtils.getInt("VISION_CHECK_FASTMODE", 0);
        final SelectSettingAdapter modeAdapter = new SelectSettingAdapter(DeviceConstants.getVisionMode(), modePosition);
        rv_mode.setAdapter(modeAdapter);

        tv_sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // These shadow the outer variables and read the current selection at tap time, not
                // the saved values from when the dialog opened.
                int position = distanceAdapter.getSelectId();
                int modePosition = modeAdapter.getSelectId();
                SpUtils.putInt("VISION_DISTANCE", position);
                SpUtils.putInt("VISION_CHECK_FASTMODE", modePosition);
                // The message format is "@" + device name + "@1@" + distance id + "m"; for
                // example, a selected id of 3 sends "@<name>@1@3m".
                BluetoothManager.get().sendBluetoothMsg(DeviceConstants.DEVICE_SLB, "@" + StringUtils.getDeviceName() +"@1@" + position + "m");
                dialog.dismiss();
                // listener is called without a null check, so callers must pass one.
                listener.dismiss();
            }
        });
        iv_check_mode_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                new VisionSettingModeTipDialog(activity);
            }
        });
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });
        // Cancel is turned off, so the confirm view and the close icon are the only ways out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
