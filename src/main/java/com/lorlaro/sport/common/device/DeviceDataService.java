/*
 * Lazily created singleton that reads and updates the health-device list held by AppContext,
 * matching entries by device type or by MAC. Connection updates write a timestamp: the current
 * time on connect and 0 on disconnect. The MAC-based update also posts bus events. getPitchList
 * splits a measurement series into four equal time windows and keeps the highest-pitch sample of
 * each. A static helper rounds a number to one decimal place.
 */
package com.lorlaro.sport.common.device;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.db.bean.MeasureBean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.event.BluetoothConnectStatusEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 健康设备数据服务类
 */

public class DeviceDataService {

    public static DeviceDataService service;

    public static DeviceDataService get() {
        if (service == null) {
            service = new DeviceDataService();
        }
        return service;
    }

    /**
     * 更新设备连接时间
     */
    public void updateDeviceConnectState(int deviceType) {
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            // Every entry of the given type is stamped, not only the first.
            if (device.getDevice_type() == deviceType) device.setConnectTime(System.currentTimeMillis());
        }
    }

    /**
     * 更新设备临时mac
     */
    public void updateDeviceMac(int deviceType, String mac) {
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == deviceType) device.setTemp_mac(mac);
        }
    }

    /**
     * 根据mac地址判断更新设备连接时间
     */
    public void updateDeviceConnectState(boolean isConnect, String mac) {
        // Stays -1 when no entry matches, which suppresses the per-type event below. With several
        // matches, it ends as the type of the last one.
        int type = -1;
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            // mac must be non-null because equals is called on it. A device matches by either its
            // bound MAC or its temporary one.
            if (mac.equals(device.getMac()) || mac.equals(device.getTemp_mac())) {
                type = device.getDevice_type();
                if (isConnect) {
                    device.setConnectTime(System.currentTimeMillis());
                } else {
                    device.setConnectTime(0);
                }
            }
        }

        //通知首页更新状态
        BusProvider.getBusInstance().post(new DeviceConnectEvent(false));

        if (type > 0) {
            //通知该类型设备的蓝牙连接状态
            BusProvider.getBusInstance().post(new BluetoothConnectStatusEvent(type, isConnect));
        }
    }

    /**
     * 根据设备类型获取mac地址
     */
    public String getMacByDeviceType(int deviceType) {
        // Returns an empty string when no entry has this type. If several do, the last one's MAC
        // wins.
        String mac = "";
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == deviceType) {
                //类型3的设备取临时mac
                if (deviceType == DeviceConstants.DEVICE_SLB) {
                    mac = device.getTemp_mac();
                } else {
                    mac = device.getMac();
                }
            }
        }
        return mac;
    }

    /**
     * 返回该类型设备的连接状态，列表中没有该类型设备时始终返回true
     */
    public boolean getStatusByDeviceType(int deviceType) {
        // With several entries of this type, the last one decides.
        boolean isConnect = true;
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == deviceType) {
                isConnect = device.getConnect();
            }
        }
        return isConnect;
    }

    /**
     * 更新所有已绑定设备连接状态为断开
     */
    public void disconnectAll() {
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            // Only devices with a bound MAC are reset. Entries that have only a temporary MAC keep
            // their connect time.
            if (!StringUtils.isEmpty(device.getMac())) {
                device.setConnectTime(0);
            }
        }
    }

    /**
     * 获取列表中四个等分时间段内pitch的峰值点，数据少于5个时返回null
     */
    public List<MeasureBean> getPitchList(List<MeasureBean> beanList) {
        // The first and last entries set the range, so the list must be ordered by time.
        if (beanList.size() < 5) {
            return null;
        }
        List<MeasureBean> pitchList = new ArrayList<>();
        long startTime = beanList.get(0).time;
        // The last 200 time units are dropped and the remaining range is cut into four, with any
        // integer-division remainder falling into the last window. Example: times 1000 to 2200
        // give endTime 2000, interval (2000-1000)/4 = 250, and boundaries 1250, 1500 and 1750.
        long endTime = beanList.get(beanList.size() - 1).time - 200;
        long intervalTime = (endTime - startTime) / 4;
        long time1 = startTime + intervalTime;
        long time2 = time1 + intervalTime;
        long time3 = time2 + intervalTime;

        Timber.e("startTime:" + startTime + "  time1:" + time1 + "  time2:" + time2 + "  time3:" + time3 + "  endTime:" + endTime);

        float pitch1 = 0;
        float pitch2 = 0;
        float pitch3 = 0;
        float pitch4 = 0;

        // These placeholders are returned as-is when a window has no sample with positive pitch. A
        // non-null result therefore always holds four entries, some possibly all-zero.
        MeasureBean bean1 = new MeasureBean(0, 0, 0);
        MeasureBean bean2 = new MeasureBean(0, 0, 0);
        MeasureBean bean3 = new MeasureBean(0, 0, 0);
        MeasureBean bean4 = new MeasureBean(0, 0, 0);
        for (MeasureBean bean : beanList) {
            // Windows are open at the start and closed at the end. The sample at startTime is
            // never picked, and samples after endTime are ignored. A sample replaces the current
            // peak only with strictly greater pitch, so ties keep the earlier sample.
            if (bean.time > startTime && bean.time <= time1 && bean.pitch > pitch1) {
                pitch1 = bean.pitch;
                bean1 = bean;
                Timber.e("time1:" + bean1.time + "  pitch1:" + bean1.pitchDate);
            } else if (bean.time > time1 && bean.time <= time2 && bean.pitch > pitch2) {
                pitch2 = bean.pitch;
                bean2 = bean;
                Timber.e("time2:" + bean2.time + "  pitch2:" + bean2.pitchDate);
            } else if (bean.time > time2 && bean.time <= time3 && bean.pitch > pitch3) {
                pitch3 = bean.pitch;
                bean3 = bean;
                Timber.e("time3:" + bean3.time + "  pitch3:" + bean3.pitchDate);
            } else if (bean.time > time3 && bean.time <= endTime && bean.pitch > pitch4) {
                pitch4 = bean.pitch;
                bean4 = bean;
                Timber.e("time4:" + bean4.time + "  pitch4:" + bean4.pitchDate);
            }
        }

        pitchList.add(bean1);
        pitchList.add(bean2);
        pitchList.add(bean3);
        pitchList.add(bean4);
        return pitchList;
    }

    /**
     * 保留1位小数，四舍五入
     */
    public static float doubleToFloatWithOneDecimal(Object f) {
        // Going through String.valueOf rounds the printed decimal rather than the binary value, so
        // 2.25 gives 2.3. Any argument whose text is not a number, null included, makes the
        // constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(f));
        return bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
    }

}
