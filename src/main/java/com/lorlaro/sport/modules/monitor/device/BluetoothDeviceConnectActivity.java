/*
 * Scans over Bluetooth LE for a device of the type passed in the intent, lists each distinct
 * device found, registers the chosen one through DeviceHttp.bindDevice, and can then open a vision
 * check. initData reads deviceName and deviceType, and initView builds the list and calls
 * startBleScan. startBleScan posts a timeout and, once location permission is granted, registers a
 * search listener with BluetoothBroadcastService. Each new result is added to the static list and
 * switches rl_scan to rl_bind; if the timeout fires with nothing found, ll_fail is shown instead.
 * A successful bind clears the listener, shows rl_success and keeps device_id for tv_start.
 */
package com.lorlaro.sport.modules.monitor.device;

import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.bluetooth.BluetoothBroadcastService;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.MyToolBar;
import com.lorlaro.sport.db.bean.DeviceFindBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.device.adapter.DeviceFIndAdapter;
import com.lorlaro.sport.modules.monitor.vision.VisionCheckActivity;
import com.lorlaro.sport.modules.monitor.vision.VisionQrCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceConnectActivity extends StuBaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_scan_title)
    TextView tv_scan_title;
    @BindView(R.id.iv_bluetooth_device_scan)
    ImageView iv_bluetooth_device_scan;
    @BindView(R.id.rl_scan)
    RelativeLayout rl_scan;
    @BindView(R.id.ll_fail)
    LinearLayout ll_fail;
    @BindView(R.id.rl_bind)
    RelativeLayout rl_bind;
    @BindView(R.id.rl_success)
    RelativeLayout rl_success;
    @BindView(R.id.rv_device_find)
    RecyclerView rv_device_find;
    @BindView(R.id.tv_reset_scan)
    TextView tv_reset_scan;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_mac)
    TextView tv_device_mac;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_device_tip)
    TextView tv_device_tip;
    @BindView(R.id.iv_bluetooth_device_find)
    ImageView iv_bluetooth_device_find;
    String deviceName;
    int deviceType;

    /**
     * Static, so it is shared by every instance and outlives the activity. The adapter is handed
     * this same list object, and startBleScan clears it at the start of each scan.
     */
    public static List<DeviceFindBean> list= new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bluetooth_device_connect);
    }

    @Override
    protected void initData() {
        super.initData();
        // deviceType falls back to 0 when the extra is missing. 0 is also the type passed,
        // together with a null listener, to stop searching.
        deviceName = getIntent().getStringExtra("deviceName");
        deviceType = getIntent().getIntExtra("deviceType",0);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(mToolbar);
        toolbar_title.setText("绑定"+deviceName);

        // The animation and the adapter must both exist before startBleScan runs below, because it
        // starts the animation and calls adapter.setSelectId.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.image_rotate);

        rv_device_find.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DeviceFIndAdapter(list,activity);
        rv_device_find.setAdapter(adapter);

        // Only the vision-chart type sets a prompt here. For the other types the tip stays empty,
        // and its click handler does nothing for them anyway.
        tv_device_tip.setText("");
        if (DeviceConstants.DEVICE_SLB==deviceType){
            tv_device_tip.setText("还没有视力表？");
            iv_bluetooth_device_find.setImageResource(R.drawable.ic_device_slb_max);
        }else if (DeviceConstants.DEVICE_TZC ==deviceType) {
            iv_bluetooth_device_find.setImageResource(R.drawable.ic_device_tzc_max);
        }else if (DeviceConstants.DEVICE_LYYS==deviceType) {
            iv_bluetooth_device_find.setImageResource(R.drawable.ic_device_lyys_max);
        }else if (DeviceConstants.DEVICE_XYJ==deviceType) {
            iv_bluetooth_device_find.setImageResource(R.drawable.ic_device_xyj_max);
        }

        startBleScan();
    }

    @Override
    protected void initEvent() {
        tv_reset_scan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The fail panel only shows after the earlier timeout has fired, so a rescan from
                // here posts a fresh 20-second timeout rather than stacking onto a pending one.
                startBleScan();
                rl_scan.setVisibility(View.VISIBLE);
                ll_fail.setVisibility(View.GONE);
            }
        });
        tv_bind.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Cancels the pending scan timeout so the fail panel cannot replace the bind flow.
                // The search listener stays registered until the bind succeeds.
                handler.removeCallbacksAndMessages(null);
                // Uses the adapter's selected row, which onItemClick sets from the tapped position
                // and startBleScan resets to 0. If the user taps nothing, the first device found
                // is the one bound.
                DeviceFindBean deviceFindBean = adapter.getSelectData();
                activity.showProgress();
                DeviceHttp.get().bindDevice(deviceName,deviceFindBean.name,deviceFindBean.mac, deviceType, new HttpCallBack<HealthDeviceEntity>() {
                    @Override
                    public void onSuccess(HealthDeviceEntity healthDeviceEntity) {
                        activity.hideProgress();
                        // Stops the search so later scan results cannot switch the panels away
                        // from the success view.
                        BluetoothBroadcastService.get().setDeviceSearchListener(0,null);
                        tv_scan_title.setText("“绑定成功”");
                        rl_bind.setVisibility(View.GONE);
                        rl_success.setVisibility(View.VISIBLE);

                        tv_device_name.setText(deviceFindBean.name);
                        tv_device_mac.setText(deviceFindBean.mac);
                        // Kept for tv_start, which passes it to VisionCheckActivity.
                        device_id = healthDeviceEntity.getDevice_id();
                    }

                    @Override
                    public void onFailure(String error_msg) {
                        activity.hideProgressFailure(error_msg);
                    }
                });
            }
        });
        tv_start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // finish() only schedules the activity to close, so the startActivity call after
                // it still runs from this activity.
                finish();
                if (DeviceConstants.DEVICE_SLB==deviceType){
                    Intent intent = new Intent(activity, VisionCheckActivity.class);
                    intent.putExtra("device_id",device_id);
                    activity.startActivity(intent);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Records the tapped row, then redraws every row so the selection mark moves.
                BluetoothDeviceConnectActivity.this.adapter.setSelectId(position);
                BluetoothDeviceConnectActivity.this.adapter.notifyDataSetChanged();
            }
        });
        tv_device_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (DeviceConstants.DEVICE_SLB==deviceType){
                    Intent intent = new Intent(activity, VisionQrCodeActivity.class);
                    intent.putExtra("deviceType",deviceType);
                    startActivity(intent);
                }else if (DeviceConstants.DEVICE_TZC ==deviceType){
                }else if (DeviceConstants.DEVICE_LYYS==deviceType){
                }else if (DeviceConstants.DEVICE_XYJ==deviceType){
                }
            }
        });
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the views may be
     * changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the scan timeout posted by startBleScan. The search listener is always
            // removed, but the fail panel appears only if no device was found; otherwise the bind
            // panel stays.
            if (msg.what==1){
                BluetoothBroadcastService.get().setDeviceSearchListener(0,null);
                if (list.size()==0){
                    rl_scan.setVisibility(View.GONE);
                    ll_fail.setVisibility(View.VISIBLE);
                    iv_bluetooth_device_scan.clearAnimation();
                    tv_scan_title.setText("“未发现想要的设备”");
                }
            }
        }
    };
    Animation rotateAnimation;

    /**
     * Scan timeout in milliseconds, 20000 ms being 20 seconds.
     */
    public int searchTime = 20000;
    DeviceFIndAdapter adapter;
    private long device_id;

    public void startBleScan(){
        iv_bluetooth_device_scan.startAnimation(rotateAnimation);
        tv_scan_title.setText("“正在搜索”");
        // The timeout is posted before the permission check, so it still fires if permission is
        // denied. With the list empty, that ends in the fail panel.
        handler.sendEmptyMessageDelayed(1,searchTime);

        // Clearing the shared list and resetting the selection to row 0 ensures results from an
        // earlier scan cannot be bound.
        list.clear();
        adapter.setSelectId(0);
        adapter.setList(list);

        // The search listener is registered only after location permission is granted. denied()
        // does nothing, so only the timeout ends the scan in that case.
        PermissionHelper.getInstance().hasPermission(PermissionConstants.getLocationInfo(), activity, new PermissionInface() {
            @Override
            public void granted() {
                BluetoothBroadcastService.get().setDeviceSearchListener(deviceType,new BluetoothBroadcastService.DeviceSearchListener() {
                    @Override
                    public void search(ScanResult result,String typeName) {
                        // By default a device is identified by its Bluetooth hardware address.
                        String address = result.getDevice().getAddress();
                        if (deviceType==DeviceConstants.DEVICE_SLB){
                            // For the vision-chart type, manufacturer-specific data under this id,
                            // when present, replaces the address. The bytes are decoded with the
                            // platform default charset.
                            byte[] data = result.getScanRecord().getManufacturerSpecificData(0x1234);
                            if (data!=null){
                                address = new String(data);
                            }
                        }
                        // Deduplicates by the chosen address. For example, repeated advertisements
                        // from one device yield a single row, because the second result finds a
                        // matching mac and sets isAdd to false.
                        boolean isAdd = true;
                        for (DeviceFindBean findBean:list){
                            if (findBean.mac.equals(address)){
                                isAdd = false;
                            }
                        }
                        // Only the first new device changes the panels and stops the spinner.
                        // Devices found later are only appended, and the list stays open until the
                        // timeout or a successful bind.
                        if (isAdd){
                            list.add(new DeviceFindBean(typeName,address));
                            adapter.setList(list);
                            iv_bluetooth_device_scan.clearAnimation();
                            tv_scan_title.setText("“发现设备”");
                            rl_scan.setVisibility(View.GONE);
                            rl_bind.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void denied() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout stops handleMessage from touching views after destroy.
        // Clearing the listener stops the service from calling back into this activity.
        handler.removeCallbacksAndMessages(null);
        iv_bluetooth_device_scan.clearAnimation();
        BluetoothBroadcastService.get().setDeviceSearchListener(0,null);
    }
}
