/*
 * Provides fixed device data: the type ids 1 to 6, string keys for the measurement kinds, and
 * factory methods. The factories build display lists for device cards, body-fat colour bands and
 * vision-test options, plus a lookup from a type id to a name. Every list method builds a new
 * ArrayList on each call, so a caller may change its copy without affecting others.
 */
package com.lorlaro.sport.common.constants;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.dialog.entity.SelectEntity;
import com.lorlaro.sport.db.bean.DeviceBean;
import com.lorlaro.sport.db.bean.GridProgressBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceConstants {
    /**
     * These ids run 1 to 6 with no gaps, and getDeviceList and getDeviceName both branch on them.
     */
    public static final int DEVICE_LYYS = 1;  //智能牙刷
    public static final int DEVICE_KQNKJ = 2; //口腔内窥镜
    public static final int DEVICE_SLB = 3;   //视力表
    public static final int DEVICE_TZC = 4;   //体脂称
    public static final int DEVICE_XYJ = 5;   //血压计
    public static final int DEVICE_JZCW = 6;   //脊椎侧弯检测仪

    /**
     * Blood pressure uses separate keys for the high and low readings, and body weight and body
     * fat each have their own key.
     */
    public static final String LYYS_TYPE = "lyys_type";
    public static final String KQNKJ_TYPE = "kqnkj_type";
    public static final String TZHONG_TYPE = "tzhong_type";
    public static final String XY_GAO_TYPE = "xy_gao_type";
    public static final String XY_DI_TYPE = "xy_di_type";
    public static final String TZHI_TYPE = "tzhi_type";
    public static final String JZCW_TYPE = "jzcw_type";

    /**
     * Left and right eye each get a key, in two separate sets.
     */
    public static final String LYSL_LEFT_TYPE = "lysl_left_type";
    public static final String LYSL_RIGHT_TYPE = "lysl_right_type";

    public static final String DJSL_LEFT_TYPE = "djsl_left_type";
    public static final String DJSL_RIGHT_TYPE = "djsl_right_type";

    /**
     * 获取设备列表数据
     *
     * @return
     */
    public static List<DeviceBean> getDeviceList() {
        // The arguments are the type id, display name, icon drawable, background drawable and
        // description. The list follows id order, so index i holds id i+1.
        List<DeviceBean> deviceList = new ArrayList<>();
        deviceList.add(new DeviceBean(DEVICE_LYYS, "智能牙刷", R.drawable.ic_device_lyys, R.drawable.bg_device_lyys, "实时监测和个性化指导帮助用户改善刷牙习惯"));
        deviceList.add(new DeviceBean(DEVICE_KQNKJ, "智能口腔镜", R.drawable.ic_device_kqnkj, R.drawable.bg_device_kqnkj, "通过捕捉高分辨率的图像，人工智能分析技术，快速诊断潜在口腔问题"));
        deviceList.add(new DeviceBean(DEVICE_SLB, "智能视力表", R.drawable.ic_device_slb,R.drawable.bg_device_slb, "实时监测孩子的视力情况预防、监测、干预全周期管理关爱视力健康"));
        deviceList.add(new DeviceBean(DEVICE_TZC, "智能体脂称", R.drawable.ic_device_tzc,R.drawable.bg_device_tzc, "体重动态追踪、目标设定、多维度数据融合"));
        deviceList.add(new DeviceBean(DEVICE_XYJ, "智能血压计", R.drawable.ic_device_xyj, R.drawable.bg_device_xyj, "血压监测是评估心血管健康的重要手段，有助于早期发现高血压或低血压"));
        deviceList.add(new DeviceBean(DEVICE_JZCW, "智能脊柱监测", R.drawable.ic_device_jzcw, R.drawable.bg_device_jzcw, "定期监测脊柱状况，为青少年的健康成长保驾护航。"));

        return deviceList;
    }

    /**
     * 体脂相关
     */
    public static List<GridProgressBean> getDeviceBmiColor() {
        List<GridProgressBean> deviceList = new ArrayList<>();
        // The five BMI bands run from heaviest underweight to obese. Position matters, so index 2
        // is the normal band.
        deviceList.add(new GridProgressBean("#909DB4", "中重度消瘦"));
        deviceList.add(new GridProgressBean("#44B4FE", "轻度消瘦"));
        deviceList.add(new GridProgressBean("#43DB9D", "正常"));
        deviceList.add(new GridProgressBean("#F7C73A", "超重"));
        deviceList.add(new GridProgressBean("#FF8A05", "肥胖"));

        return deviceList;
    }

    public static List<GridProgressBean> getDeviceBodyfatColor() {
        List<GridProgressBean> deviceList = new ArrayList<>();
        // Body fat uses four bands rather than five: low, normal, high and obese.
        deviceList.add(new GridProgressBean("#44B4FE", "偏低"));
        deviceList.add(new GridProgressBean("#43DB9D", "正常"));
        deviceList.add(new GridProgressBean("#F7C73A", "偏高"));
        deviceList.add(new GridProgressBean("#FF8A05", "肥胖"));

        return deviceList;
    }


    /**
     * 视力表相关
     */
    public static List<SelectEntity> getVisionDistance() {
        List<SelectEntity> deviceList = new ArrayList<>();
        // The numeric value is the test distance in metres and matches its label. For example, 5
        // pairs with the 5-metre option.
        deviceList.add(new SelectEntity(3, "3米"));
        deviceList.add(new SelectEntity(5, "5米"));
        return deviceList;
    }

    public static List<SelectEntity> getVisionMode() {
        List<SelectEntity> deviceList = new ArrayList<>();
        // The mode codes run 0 to 2, standard, fast and fastest.
        deviceList.add(new SelectEntity(0, "标准模式"));
        deviceList.add(new SelectEntity(1, "快速模式"));
        deviceList.add(new SelectEntity(2, "极速模式"));
        return deviceList;
    }

    /**
     * 获取设备名称
     * @param deviceType
     * @return
     */
    public static String getDeviceName(int deviceType) {
        // Any id outside 1 to 6, including 0, falls through every branch and returns the empty
        // string.
        String name="";
        if(deviceType==DEVICE_LYYS){
            name="智能牙刷";
        }else if(deviceType==DEVICE_KQNKJ){
            name="智能口腔镜";
        }else if(deviceType==DEVICE_SLB){
            name="智能视力表";
        }else if(deviceType==DEVICE_TZC){
            name="智能体脂称";
        }else if(deviceType==DEVICE_XYJ){
            // This label is shorter than the blood-pressure card title in getDeviceList, so the
            // two names should not be assumed equal.
            name="血压";
        }else if(deviceType==DEVICE_JZCW){
            name="智能脊柱监测";
        }
        return name;

    }
}
