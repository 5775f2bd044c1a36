/*
 * Shows a bottom sheet listing the device types from DeviceConstants in a two-column grid and
 * routes a tapped type to its setup screen. Bound types and unsupported types leave the dialog
 * open. Most routes dismiss the dialog just before starting the next activity, so it stays up when
 * the flow stops early: a detour to user info, a denied camera permission or a failed bind
 * request.
 */
package com.lorlaro.sport.common.dialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.dialog.adapter.DeviceSelectAdapter;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.db.bean.DeviceBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.device.BluetoothDeviceConnectActivity;
import com.lorlaro.sport.modules.monitor.device.UsbDeviceActivity;
import com.lorlaro.sport.modules.monitor.spinal.SpinalActivity;
import com.lorlaro.sport.modules.monitor.user.UserInfoActivity;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.GridSpacingItemDecoration;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.SpUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.UIUtils;

public class DeviceSelectDialog {

    public DeviceSelectDialog(BaseActivity activity) {

        //创建弹窗
        AlertDialog dialog = DialogUtils.createFullScreenAlertDialog(activity, R.layout.dialog_device_select);

        //设置view
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        RecyclerView rv_list = dialog.findViewById(R.id.rv_list);

        // Two columns scrolling vertically; the decoration is given the same span count of 2 so
        // that it matches the grid.
        rv_list.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false));
        rv_list.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtil.dp2px(activity,11), false));
        DeviceSelectAdapter deviceSelectAdapter = new DeviceSelectAdapter(DeviceConstants.getDeviceList(), activity);
        rv_list.setAdapter(deviceSelectAdapter);
        deviceSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DeviceBean device = (DeviceBean) adapter.getItem(position);
                // A type the adapter already reports as bound ignores the tap and keeps the dialog
                // open.
                if (deviceSelectAdapter.isBind(device.type)) {
                    return;
                }
                //根据用户选择的类型，跳转设备连接界面
                if (device.type == DeviceConstants.DEVICE_TZC) {
                    String user_height = (String) SharedPreferencesUtils.getParam(activity, "user_height", "");
                    // The first-open flag is stored per user id and defaults to true. The first
                    // tap, or any tap while no height is stored, goes to UserInfoActivity instead
                    // of connecting. Once a height is saved, the next tap goes to the connect
                    // screen.
                    if (SpUtils.getBoolean("tzc_first_open" + AppContext.getUserId_2(), true) || StringUtils.isEmpty(user_height)) {
                        // The flag is cleared before leaving, so after the first visit only a
                        // missing height sends the user back to user info.
                        SpUtils.putBoolean("tzc_first_open" + AppContext.getUserId_2(), false);
                        Intent intent = new Intent(activity, UserInfoActivity.class);
                        activity.startActivity(intent);
                    }else {
                        // Only the connect branch closes the dialog; the user-info detour keeps it
                        // showing behind the new activity.
                        dialog.dismiss();
                        Intent intent = new Intent(activity, BluetoothDeviceConnectActivity.class);
                        intent.putExtra("deviceType",device.type);
                        intent.putExtra("deviceName",device.name);
                        activity.startActivity(intent);
                    }
                }else if (device.type == DeviceConstants.DEVICE_KQNKJ){
                    // 申请权限
                    PermissionHelper.getInstance().hasPermission(PermissionConstants.getCameraInfo(), activity, new PermissionInface() {
                        @Override
                        public void granted() {
                            // 展示相应界面
                            dialog.dismiss();
                            Intent intent = new Intent(activity, UsbDeviceActivity.class);
                            intent.putExtra("deviceType",device.type);
                            intent.putExtra("deviceName",device.name);
                            activity.startActivity(intent);
                        }
                        @Override
                        public void denied() {}
                    });
                }else if (device.type == DeviceConstants.DEVICE_SLB){
                    dialog.dismiss();
                    // This type, like the two below, starts the shared Bluetooth connect screen
                    // with the "deviceType" and "deviceName" extras.
                    Intent intent = new Intent(activity, BluetoothDeviceConnectActivity.class);
                    intent.putExtra("deviceType",device.type);
                    intent.putExtra("deviceName",device.name);
                    activity.startActivity(intent);
                }else if (device.type == DeviceConstants.DEVICE_LYYS){
                    dialog.dismiss();
                    Intent intent = new Intent(activity, BluetoothDeviceConnectActivity.class);
                    intent.putExtra("deviceType",device.type);
                    intent.putExtra("deviceName",device.name);
                    activity.startActivity(intent);
                }else if (device.type == DeviceConstants.DEVICE_XYJ){
                    dialog.dismiss();
                    Intent intent = new Intent(activity, BluetoothDeviceConnectActivity.class);
                    intent.putExtra("deviceType",device.type);
                    intent.putExtra("deviceName",device.name);
                    activity.startActivity(intent);
                }else if (device.type == DeviceConstants.DEVICE_JZCW){
                    // This type is bound on the server first, with the device name passed as both
                    // of the first two arguments. A progress indicator is shown until the callback
                    // hides it on either outcome.
                    activity.showProgress();
                    DeviceHttp.get().bindDevice(device.name, device.name, "",device.type, new HttpCallBack<HealthDeviceEntity>() {
                        @Override
                        public void onSuccess(HealthDeviceEntity healthDeviceEntity) {
                            activity.hideProgress();
                            dialog.dismiss();
                            long device_id = healthDeviceEntity.getDevice_id();
                            // SpinalActivity receives the server-assigned device_id as a long
                            // extra, not the device type.
                            Intent intent = new Intent(activity, SpinalActivity.class);
                            intent.putExtra("device_id",device_id);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void onFailure(String error) {
                            // On failure the error is shown through the progress UI and the dialog
                            // stays open, so the user can tap again.
                            activity.hideProgressFailure(error);
                        }
                    });
                }else {
                    // Any type without a branch above only gets a toast.
                    UIUtils.toastByText("功能暂未开通");
                }
            }
        });


        //设置关闭点击事件
        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.dismiss();
            }
        });

        //设置布局
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Anchored at the bottom, full width, with its height wrapping the grid.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
