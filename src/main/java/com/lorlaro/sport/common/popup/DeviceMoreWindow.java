/*
 * Shows a drop-down menu under an anchor view for one health device, offering unbind or bind
 * depending on the device's current binding state. The constructor inflates the layout, wires both
 * actions, then creates and shows the inner popup held in mPopWindow, which the click handlers
 * later dismiss. Unbind calls the device HTTP API while the activity shows progress. Bind closes
 * the menu and, for four device types, opens the Bluetooth connect screen.
 */
package com.lorlaro.sport.common.popup;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.device.BluetoothDeviceConnectActivity;

public class DeviceMoreWindow extends PopupWindow {

    /**
     * This is the window actually shown. It is assigned before showAsDropDown, so it is already
     * set by the time either click handler can run.
     */
    PopupWindow mPopWindow;

    public DeviceMoreWindow(HealthDeviceEntity entity, BaseActivity activity, View anchor) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_device_more, null);
        TextView tv_unbind = contentView.findViewById(R.id.tv_unbind);
        TextView tv_bind = contentView.findViewById(R.id.tv_bind);

        // Only one of the two actions is visible at a time, chosen by whether the device is
        // currently bound.
        if(entity.isBinding()){
            tv_unbind.setVisibility(View.VISIBLE);
            tv_bind.setVisibility(View.GONE);
        }else{
            tv_unbind.setVisibility(View.GONE);
            tv_bind.setVisibility(View.VISIBLE);
        }

        // The debouncing listener suppresses rapid repeat taps, so a double tap does not send two
        // unbind requests.
        tv_unbind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.showProgress();
                DeviceHttp.get().unBindDevice(entity.getDevice_id(), new HttpCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        activity.hideProgressSuccess("解绑成功");
                        // The menu closes only on success. On failure it stays open with the error
                        // shown, so the user can try again.
                        mPopWindow.dismiss();
                    }

                    @Override
                    public void onFailure(String errorDesc) {
                        activity.hideProgressFailure(errorDesc);
                    }
                });
            }
        });
        tv_bind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mPopWindow.dismiss();
                // Only these four device types open the connect screen, receiving the type and
                // title as extras. For any other type the tap just closes the menu.
                if(entity.getDevice_type() == DeviceConstants.DEVICE_TZC || entity.getDevice_type() == DeviceConstants.DEVICE_SLB || entity.getDevice_type() == DeviceConstants.DEVICE_LYYS || entity.getDevice_type() == DeviceConstants.DEVICE_XYJ){
                    Intent intent = new Intent(activity, BluetoothDeviceConnectActivity.class);
                    intent.putExtra("deviceType",entity.getDevice_type());
                    intent.putExtra("deviceName",entity.getTitle());
                    activity.startActivity(intent);
                }
            }
        });
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable let a tap outside
        // the popup close it.
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));

        mPopWindow.showAsDropDown(anchor);
        mPopWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
