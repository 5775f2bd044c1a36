/*
 * Connects a USB device handled by ZNKQService and registers it through DeviceHttp.bindDevice. The
 * service's camera helper lives from onStart to onStop, and its listener toggles between the
 * connect panel and the success panel as the device opens and closes. tv_start sends the bind
 * request and closes the screen only on success; on failure the error is shown and the screen
 * stays.
 */
package com.lorlaro.sport.modules.monitor.device;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.usb.ZNKQService;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.listener.OnImageCaptureListener;

public class UsbDeviceActivity extends StuBaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_scan_title)
    TextView tv_scan_title;
    @BindView(R.id.rl_connect)
    RelativeLayout rl_connect;
    @BindView(R.id.rl_success)
    RelativeLayout rl_success;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    String deviceName;
    int deviceType;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_usb_device);
    }

    @Override
    protected void initData() {
        super.initData();
        deviceName = getIntent().getStringExtra("deviceName");
        // deviceType falls back to 0 when the extra is missing and is passed unchanged to
        // bindDevice.
        deviceType = getIntent().getIntExtra("deviceType",0);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("连接"+deviceName);

        tv_device_name.setText(deviceName);
    }

    @Override
    protected void initEvent() {
        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                activity.showProgress();
                // USB devices have no scanned address, so the intent's device name is sent as both
                // names and the address is an empty string.
                DeviceHttp.get().bindDevice(deviceName,deviceName,"",deviceType, new HttpCallBack<HealthDeviceEntity>() {
                    @Override
                    public void onSuccess(HealthDeviceEntity healthDeviceEntity) {
                        activity.hideProgress();
                        finish();
                    }

                    @Override
                    public void onFailure(String error_msg) {
                        activity.hideProgressFailure(error_msg);
                    }
                });
            }
        });
        // The listener is set once in initEvent and kept across stop and start. Only open and
        // close events change the UI; captured pictures are ignored here.
        ZNKQService.get().setListener(new OnImageCaptureListener() {
            @Override
            public void onDeviceOpen() {
                rl_success.setVisibility(View.VISIBLE);
                rl_connect.setVisibility(View.GONE);
            }

            @Override
            public void onDeviceClose() {
                rl_success.setVisibility(View.GONE);
                rl_connect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPicture(String path) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The helper is set up on every onStart and cleared on every onStop, so device events come
        // in only while the screen is visible.
        ZNKQService.get().initCameraHelper(activity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZNKQService.get().clearCameraHelper();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before super.onDestroy so the service no longer calls into this
        // activity after it is gone.
        ZNKQService.get().setListener(null);
        super.onDestroy();
    }
}
