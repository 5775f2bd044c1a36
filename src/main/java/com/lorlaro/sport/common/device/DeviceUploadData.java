/*
 * Builds lists of name/value readings for each device kind, serialises them to JSON with Gson, and
 * sends them through DeviceHttp's iotDataPush under a device id. The background uploads look that
 * id up by type in AppContext's list and post a bus event on success. The vision and spinal
 * uploads take the id from the caller and show progress on the given activity. On success they
 * finish that activity and open the matching report screen.
 */
package com.lorlaro.sport.common.device;

import android.content.Intent;

import cn.net.aicare.algorithmutil.AlgorithmUtil;
import cn.net.aicare.algorithmutil.BodyFatData;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.db.bean.IotPushEntity;
import com.lorlaro.sport.db.bean.VisionEyeEntity;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceBmiScaleEvent;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.http.DeviceHttp;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.modules.monitor.spinal.SpinalReportActivity;
import com.lorlaro.sport.modules.monitor.vision.VisionReportActivity;
import com.lorlaro.sport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DeviceUploadData {

    /**
     * 上传体重称数据
     */
    public void tzcUploadData(final int sex, final int age, double weight, final int height, int im) {
        List<IotPushEntity> list = new ArrayList<>();
        list.add(new IotPushEntity("tzhong_type", StringUtils.getAvg(weight)));
        // The weight reading is always sent. Body-fat rate is added only when im is above 0.
        if (im > 0) {
            BodyFatData bodyFatData = AlgorithmUtil.getBodyFatData(0, sex, age, weight, height, im);
            Timber.e(StringUtils.buildGson().toJson(bodyFatData));
            //脂肪率
            list.add(new IotPushEntity("tzhi_type", String.valueOf(bodyFatData.getBfr())));
        }
        // Stays -1 if no device of this type is listed, and the push is still sent with -1. With
        // several such devices, the last id is used.
        long device_id = -1;
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == DeviceConstants.DEVICE_TZC) device_id = device.getDevice_id();
        }
        DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list), new HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BusProvider.getBusInstance().post(new DeviceBmiScaleEvent());
            }

            // Failures are dropped: no event is posted and nothing is retried.
            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 上传视力表数据
     */
    public void slbUploadData(final long device_id, VisionEyeEntity eyeEntity, final BaseActivity activity) {
        List<IotPushEntity> list = new ArrayList<>();

        // Each pair is sent only when at least one eye is above 0, and then both sides go
        // together, so a 0 on one side is still sent. If both pairs are zero, an empty JSON array
        // is pushed.
        if (eyeEntity.lysl_left_value > 0 || eyeEntity.lysl_right_value > 0) {
            list.add(new IotPushEntity("lysl_left_type", "" + eyeEntity.lysl_left_value));
            list.add(new IotPushEntity("lysl_right_type", "" + eyeEntity.lysl_right_value));
        }
        if (eyeEntity.djsl_left_value > 0 || eyeEntity.djsl_right_value > 0) {
            list.add(new IotPushEntity("djsl_left_type", "" + eyeEntity.djsl_left_value));
            list.add(new IotPushEntity("djsl_right_type", "" + eyeEntity.djsl_right_value));
        }
        // Progress is shown before the request. Both callbacks hide it, and the failure path
        // passes the error message.
        activity.showProgress();
        DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list), new HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                activity.hideProgress();
                // The current screen is finished before the report opens with device_id as an
                // extra, so Back does not return to it.
                activity.finish();
                Intent intent = new Intent(activity, VisionReportActivity.class);
                intent.putExtra("device_id", device_id);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.hideProgressFailure(errorMsg);
            }
        });
    }

    /**
     * 上传类型为1的设备数据,值为0时不上传
     */
    public void lyysUploadData(int value) {
        // Only exactly 0 is skipped; negative values are still sent.
        if (value == 0) return;

        List<IotPushEntity> list = new ArrayList<>();
        list.add(new IotPushEntity("lyys_type", "" + value));

        long device_id = -1;
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == DeviceConstants.DEVICE_LYYS) device_id = device.getDevice_id();
        }
        DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list), new HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // This is the same event type that the weight and blood-pressure uploads post, so
                // the same subscribers react to all three.
                BusProvider.getBusInstance().post(new DeviceBmiScaleEvent());
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    /**
     * 上传血压计数据
     */
    public void xyjUploadData(int gao, int di) {
        // Both readings are sent without any range check, zero included.
        List<IotPushEntity> list = new ArrayList<>();
        list.add(new IotPushEntity("xy_gao_type", "" + gao));
        list.add(new IotPushEntity("xy_di_type", "" + di));

        long device_id = -1;
        for (HealthDeviceEntity device : AppContext.getInstance().getHealthDeviceList()) {
            if (device.getDevice_type() == DeviceConstants.DEVICE_XYJ) device_id = device.getDevice_id();
        }
        DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list), new HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BusProvider.getBusInstance().post(new DeviceBmiScaleEvent());
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 上传脊柱侧弯数据
     */
    public void jzcwUploadData(final long device_id, final float value, final BaseActivity activity, final HttpCallBack httpCallBack) {

        List<IotPushEntity> list = new ArrayList<>();
        list.add(new IotPushEntity("jzcw_type", StringUtils.getAvg(value)));

        activity.showProgress();
        DeviceHttp.get().iotDataPush(device_id, StringUtils.buildGson().toJson(list), new HttpCallBack() {
            @Override
            public void onSuccess(Object obj) {
                activity.hideProgress();
                // The caller's callback gets an empty string on both outcomes. On success it runs
                // before the activity finishes and before the connect event is posted.
                httpCallBack.onSuccess("");
                activity.finish();
                BusProvider.getBusInstance().post(new DeviceConnectEvent(true));
                Intent intent = new Intent(activity, SpinalReportActivity.class);
                intent.putExtra("device_id", device_id);
                activity.startActivity(intent);

            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the caller is told before the progress indicator is hidden with the
                // error message.
                httpCallBack.onFailure("");
                activity.hideProgressFailure(errorMsg);
            }
        });
    }
}
