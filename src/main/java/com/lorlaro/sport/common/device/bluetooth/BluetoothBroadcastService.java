/*
 * Scans for Bluetooth LE advertisements and turns them into device discovery, scale readings and
 * connection requests for several health devices. init registers for adapter on/off broadcasts and
 * creates the parser. startBleScan then starts an unfiltered low-latency scan and arms two
 * main-thread timers: one restarts a scan that has gone quiet, and one refreshes connection
 * states. Each scan result is matched against the search listener's requested type and against the
 * deviceMac map of bound devices. Scale packets are parsed into getWeightData, which uploads the
 * weight, while other device types are handed to BluetoothManager to connect. The isScan flag,
 * bluetoothTime and deviceMac are shared across callbacks, timers and public calls.
 */
package com.lorlaro.sport.common.device.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.common.device.utils.BleBroadcastUtils;
import com.lorlaro.sport.common.device.utils.BluetoothUuid;
import com.lorlaro.sport.common.device.utils.BroadcastDataParsing;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.event.BluetoothConnectStatusEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Single shared instance that is also its own parser callback, so parsed scale data comes back to
 * getWeightData.
 */
public class BluetoothBroadcastService implements BroadcastDataParsing.OnBroadcastDataParsing {
    private static BluetoothBroadcastService service;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BluetoothBroadcastService get() {
        if (service == null) {
            service = new BluetoothBroadcastService();
        }
        return service;
    }

    /**
     * Set by init and used to request enabling Bluetooth, read the stored height and unregister
     * the receiver, so init must run before any of those.
     */
    Activity activity;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private BroadcastDataParsing mBroadcastDataParsing;

    /**
     * Must run before any scan, because the scan callback uses mBroadcastDataParsing and
     * startBleScan uses activity. The receiver registered here on this activity is the one
     * unregisterReceiver later removes from it.
     */
    public void init(Activity context){
        activity=context;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bluetoothReceiver, filter);
        mBroadcastDataParsing = new BroadcastDataParsing(this);
        AppContext.getInstance().getHealthDeviceList();
    }


    /***
     * 开始扫描
     */
    public void startBleScan() {
        //为空判断手机当前是否支持蓝牙功能
        if (bluetoothAdapter == null) {
            // The adapter is looked up only once, and the enable request is shown only on that
            // first lookup; later calls made while Bluetooth is off return without scanning or
            // prompting.
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            //为空判断蓝牙是否可用
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                //弹窗请求用户打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, 1);
            }
        }

        // Checked again because the enable request returns at once; scanning starts only when the
        // adapter is already on.
        if (bluetoothAdapter != null&&bluetoothAdapter.isEnabled()) {
            //开始扫描
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            isScan = true;
            // An empty filter list delivers every nearby advertisement, and the callback does all
            // the matching itself.
            List<ScanFilter> filters = new ArrayList<>();
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build();
            bluetoothLeScanner.startScan(filters, settings, scanCallback);

            // Clears earlier timers so repeated starts don't pile up messages. It then arms
            // message 1, a silence check after 10 s, and message 2, a connection refresh after 3
            // s; each re-arms itself in handleMessage.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1,10000);
            handler.sendEmptyMessageDelayed(2,3000);

        }
    }

    /***
     * 扫描手环、体脂秤.......
     */
    public void initStartBleScan() {
        // Starts only when no scan is running and at least one device is bound; a search listener
        // alone does not start it here.
        if (!isScan&&deviceMac.size()>0){
            startBleScan();
        }
    }

    /***
     * 扫描手环、体脂秤
     */
    public void startBleScanIfStopped() {
        // Unlike initStartBleScan, this starts even with no bound devices, which is what a search
        // needs.
        if (!isScan){
            startBleScan();
        }
    }

    /**
     * Time of the latest scan result in milliseconds, which restartScanIfSilent compares against.
     */
    long bluetoothTime=0;
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Stamped before any matching, so every advertisement counts as activity, whether or
            // not it matches.
            bluetoothTime=System.currentTimeMillis();
            //取出广播的deviceName
            if (!StringUtils.isEmpty(result.getDevice().getName())){
                "BP0212A2109090682".equals(result.getDevice().getName());
            }
            // By Java precedence this reads as (listener set and searching for the scale type) or
            // (a scale address is bound and equals this advertiser), so a bound scale is handled
            // even with no listener.
            if (deviceSearchListener != null&&searchDeviceType==DeviceConstants.DEVICE_TZC||deviceMac.containsKey(DeviceConstants.DEVICE_TZC)&&deviceMac.get(DeviceConstants.DEVICE_TZC).equals(result.getDevice().getAddress())) {
                byte[] sd = result.getScanRecord().getBytes();
                BleBroadcastUtils scanData = new BleBroadcastUtils(sd);
                // Only the first manufacturer-specific entry of the raw record is examined.
                if (scanData.getManufacturerSpecificData().size() > 0) {
                    byte[] bytes = scanData.getManufacturerSpecificData().get(0);
                    if (bytes != null && bytes.length >= 15) {
                        // Bytes 6 and 7 form a big-endian 16-bit value; for example 0x00 then 0x02
                        // gives 2, the only value accepted. At least 15 bytes must be present
                        // before indexing and parsing.
                        int  i=(bytes[6] & 0xFF) << 8 | (bytes[7] & 0xFF);
                        if (i==0x02) {
                            if (deviceSearchListener!= null) {
                                // During a search every matching scale is reported, but only the
                                // bound address is parsed.
                                deviceSearchListener.search(result,"智能体脂秤");
                            }
                            if (deviceMac.containsKey(DeviceConstants.DEVICE_TZC)&&deviceMac.get(DeviceConstants.DEVICE_TZC).equals(result.getDevice().getAddress())) {
                                mBroadcastDataParsing.dataParsing(bytes,false);
                            }
                        }
                    }
                }
                // Only packets from the bound type-4 address mark the scale as connected.
                if (deviceMac.containsKey(DeviceConstants.DEVICE_TZC)&&deviceMac.get(DeviceConstants.DEVICE_TZC).equals(result.getDevice().getAddress())) {
                    DeviceDataService.get().updateDeviceConnectState(DeviceConstants.DEVICE_TZC);
                }

            }
            //搜索视力表
            if ((deviceSearchListener != null&&searchDeviceType==DeviceConstants.DEVICE_SLB||deviceMac.containsKey(DeviceConstants.DEVICE_SLB))
                    && BluetoothUuid.isUuidPresent(result.getScanRecord().getServiceUuids(), BluetoothUuid.SLB_UUID_DEVICE)) {
                // This branch runs when the advertisement lists the vision-chart service UUID and
                // either a matching search is active or any vision-chart entry is bound; the bound
                // value itself is checked only further down.
                if (deviceSearchListener != null) {
                    deviceSearchListener.search(result,"瑞儿美视力表");
                }
                // For this type the bound value is compared with the manufacturer data under id
                // 0x1234, decoded as a string in the platform default charset, not with the
                // Bluetooth address. On a match the found address is saved and a connection
                // requested.
                byte[] bytes=result.getScanRecord().getManufacturerSpecificData(0x1234);
                if (bytes != null) {
                    String sn=new String(bytes);
                    if (deviceMac.containsKey(DeviceConstants.DEVICE_SLB)&&deviceMac.get(DeviceConstants.DEVICE_SLB).equals(sn)) {
                        Timber.e("视力表尝试连接: "+sn);
                        DeviceDataService.get().updateDeviceMac(DeviceConstants.DEVICE_SLB, result.getDevice().getAddress());
                        BluetoothManager.get().connectIfIdle(result.getDevice().getAddress());
                    }
                }else{
                    // With no such data, any advertiser carrying the service UUID is saved and
                    // connected whenever a vision-chart entry exists.
                    if (deviceMac.containsKey(DeviceConstants.DEVICE_SLB)) {
                        DeviceDataService.get().updateDeviceMac(DeviceConstants.DEVICE_SLB, result.getDevice().getAddress());
                        BluetoothManager.get().connectIfIdle(result.getDevice().getAddress());
                    }
                }
            }

            //监听智能牙刷
            if ((deviceSearchListener != null&&searchDeviceType==DeviceConstants.DEVICE_LYYS||deviceMac.containsKey(DeviceConstants.DEVICE_LYYS))
                    && BluetoothUuid.isUuidPresent(result.getScanRecord().getServiceUuids(), BluetoothUuid.LYYS_JYYY_UUID_SERVICE)) {
                if (deviceSearchListener != null) {
                    deviceSearchListener.search(result,"金鱼音乐牙刷");
                }
                // Toothbrush entries are matched by address; a match saves the address again and
                // asks BluetoothManager to connect if idle.
                if (deviceMac.containsKey(DeviceConstants.DEVICE_LYYS)&&deviceMac.get(DeviceConstants.DEVICE_LYYS).equals(result.getDevice().getAddress())) {
                    Timber.e("智能牙刷尝试连接: "+result.getDevice().getAddress());
                    DeviceDataService.get().updateDeviceMac(DeviceConstants.DEVICE_LYYS, result.getDevice().getAddress());
                    BluetoothManager.get().connectIfIdle(result.getDevice().getAddress());
                }
            }

            //瑞光康泰-血压计
            if ((deviceSearchListener != null&&searchDeviceType==DeviceConstants.DEVICE_XYJ||deviceMac.containsKey(DeviceConstants.DEVICE_XYJ))
                    && BluetoothUuid.isUuidPresent(result.getScanRecord().getServiceUuids(), BluetoothUuid.XYJ_RGKT_UUID_DEVICE)) {
                if (deviceSearchListener != null) {
                    deviceSearchListener.search(result,"瑞光康泰血压仪");
                }
                // A bound blood-pressure monitor is matched by address, and only a connection
                // request is made.
                if (deviceMac.containsKey(DeviceConstants.DEVICE_XYJ)&&deviceMac.get(DeviceConstants.DEVICE_XYJ).equals(result.getDevice().getAddress())) {
                    Timber.e("血压计尝试连接: "+result.getDevice().getAddress());
                    BluetoothManager.get().connectIfIdle(result.getDevice().getAddress());
                }
            }
        }


        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Only logged. With no report delay set in the scan settings, results arrive through
            // onScanResult instead.
            Timber.e("onBatchScanResults");
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Timber.e("onBatchScanResults");
        }
    };

    //扫描中
    public boolean isScan=false;

    /***
     * 断开扫描
     */
    public void stopScan() {
        // Cleared first, so the flag reads stopped even when the adapter is off and the scanner
        // can't be told. Stopping also cancels both timers.
        isScan=false;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()&&bluetoothLeScanner!=null) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
        handler.removeCallbacksAndMessages(null);
    }


    /***
     * 断开扫描 所有设备未连接
     */
    public void stopScanIfNoDevices() {
        // Scanning goes on while any device is bound, so clearing a search listener does not stop
        // background monitoring.
        if (deviceMac.size()==0) {
            stopScan();
        }
    }

    //添加到要搜索的设备
    public Map<Integer,String> deviceMac=new HashMap<>();

    public void unregisterReceiver() {
        // Cancels the timers before dropping the receiver; the scan itself keeps running.
        handler.removeCallbacksAndMessages(null);
        activity.unregisterReceiver(bluetoothReceiver);
    }

    private final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing state reads as ERROR and matches neither branch.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // When Bluetooth comes back on, scanning resumes only if devices are bound. When
                // it goes off, the scan stops and every connection is dropped and announced.
                if (state == BluetoothAdapter.STATE_ON) {
                    initStartBleScan();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    stopScan();
                    buetoothDisconnected();
                }
            }
        }
    };

    /**
     * If a scan is running and more than 10 000 ms have passed since the last result, it stops and
     * starts again 2000 ms later. For example, with the last result at t=0 and a check at t=12
     * 000, the gap of 12 000 exceeds 10 000, so the scan restarts at t=14 000; that startBleScan
     * re-arms both timers.
     */
    public void restartScanIfSilent(){
        if (isScan) {
            long time = System.currentTimeMillis() - bluetoothTime;
            if (time > 10000) {
                stopScan();
                AppContext.getInstance().runOnUiThreadDelay(new Runnable() {
                    @Override
                    public void run() {
                        startBleScan();
                    }
                },2000);
            }
        }
    }

    /**
     * Clears connection state in both services and posts a status event carrying 0 and false to
     * event-bus listeners.
     */
    public void buetoothDisconnected() {
        DeviceDataService.get().disconnectAll();
        BluetoothManager.get().disconnectAll();
        BusProvider.getBusInstance().post(new BluetoothConnectStatusEvent(0,false));
    }

    /**
     * Bound to the main looper, so timer work and the rescans it triggers run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                restartScanIfSilent();
                // Re-arming comes after the check because restartScanIfSilent may call stopScan,
                // which clears all pending messages.
                handler.sendEmptyMessageDelayed(1,10000);
            }else if(msg.what==2){
                // Every 3 s it asks BluetoothManager to refresh connection states, re-arms itself
                // and then posts a DeviceConnectEvent so listeners can update.
                BluetoothManager.get().refreshConnectStates();
                handler.sendEmptyMessageDelayed(2,3000);
                BusProvider.getBusInstance().post(new DeviceConnectEvent(false));
            }
        }
    };

    /**
     * One instance reused for every scale upload.
     */
    DeviceUploadData deviceUploadData = new DeviceUploadData();
    /**
     * Called by BroadcastDataParsing after it parses a packet from the bound scale.
     */
    @Override
    public void getWeightData(int status, int tempUnit, int weightUnit, int weightDecimal, int weightStatus, int weightNegative, int weight, int adc, int algorithmId, int tempNegative, int temp) {
        Timber.e("status"+status+" tempUnit:"+tempUnit+"  weightUnit:"+weightUnit+" weightDecimal:"+weightDecimal+" weightStatus:"+weightStatus+" weightNegative:"+weightNegative+" weight:"+weight
                +"  adc"+adc+"  algorithmId"+algorithmId
                +"  tempNegative"+tempNegative+"  temp"+temp);
        // Only packets with status 0xff are uploaded; all others are only logged.
        if (status==0xff){
            double result=0;
            // Weight is a fixed-point integer with two decimals when weightDecimal is 2 and one
            // otherwise, halved when weightUnit is nonzero. For example, 6523 with weightDecimal 2
            // gives 65.23, or 32.615 with weightUnit 1; 652 with weightDecimal 1 gives 65.2.
            if (weightDecimal==2){
                result=(float)weight/100;
                if (weightUnit!=0){
                    result=result/2;
                }
            }else{
                result=(float)weight/10;
                if (weightUnit!=0){
                    result=result/2;
                }
            }
            LoginEntity loginInfoFromDb = AppContext.getInstance().getLoginInfoFromDb();
            // Height is read as a string with an empty default and converted by StringUtils.toInt.
            // It is sent together with sex and age from the stored login and the raw adc value.
            String height = (String) SharedPreferencesUtils.getParam(activity, "user_height", "");// 身高;
            deviceUploadData.tzcUploadData(StringUtils.toInt(loginInfoFromDb.getSex()),
                    StringUtils.toInt(loginInfoFromDb.getAge()),
                    result,
                    StringUtils.toInt(height), adc);
        }
    }


    /**
     * 自定义蓝牙搜索回调接口
     */
    public interface DeviceSearchListener {
        /**
         * Receives each matching advertisement and a display label for its device type while a
         * search is active.
         */
        void search(ScanResult scanResult, String deviceName);
    }

    /**
     * Device type the search listener wants; it is read only while deviceSearchListener is
     * non-null.
     */
    public int searchDeviceType=0;

    /**
     * Setting a listener starts a scan if none is running, and clearing it stops the scan only
     * when no devices are bound. The type is kept after clearing but has no effect without a
     * listener.
     */
    public void setDeviceSearchListener(int type,DeviceSearchListener listener) {
        this.searchDeviceType=type;
        this.deviceSearchListener = listener;
        if (listener==null){
            BluetoothBroadcastService.get().stopScanIfNoDevices();
        }else{
            BluetoothBroadcastService.get().startBleScanIfStopped();
        }
    }
    public DeviceSearchListener deviceSearchListener;

    /**
     * Stores the caller's map itself, so later changes to it are seen by the scan callback. Keys
     * are device-type constants and values are addresses, except for the vision chart, whose value
     * is compared with its advertised string.
     */
    public void setDeviceMac(Map<Integer, String> deviceMap) {
        this.deviceMac=deviceMap;
    }
}
