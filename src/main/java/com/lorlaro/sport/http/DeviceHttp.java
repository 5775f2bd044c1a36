/*
 * Calls the device endpoints of the server and keeps the local HealthDeviceEntity table in step
 * for the current user, AppContext.getUserId_2(), when binding, unbinding or listing. Every method
 * builds a string map, sends it through a new DeviceModel and deserializes the body into
 * HttpResult. Code 0 is success; other codes reach onFailure with the server message, and
 * transport errors reach it with a fixed text. Binding, unbinding and data push post
 * DeviceConnectEvent(true) on the bus; where the table is written, the post comes after the write.
 * The report methods only parse and forward the data.
 */
package com.lorlaro.sport.http;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.common.constants.DeviceConstants;
import com.lorlaro.sport.common.device.bluetooth.BluetoothManager;
import com.lorlaro.sport.common.exception.NetWorkException;
import com.lorlaro.sport.common.net.TransactionListener;
import com.lorlaro.sport.common.retrofit.entity.HttpResult;
import com.lorlaro.sport.common.retrofit.entity.PageEntity;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.bean.DeviceResponse;
import com.lorlaro.sport.db.bean.IotCheckReportBean;
import com.lorlaro.sport.db.bean.ToothBrushReportBean;
import com.lorlaro.sport.db.bean.ZNKQHistoryListBean;
import com.lorlaro.sport.db.bean.ZNKQReport2Bean;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.db.greendao.HealthDeviceEntityDao;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.DeviceConnectEvent;
import com.lorlaro.sport.http.model.DeviceModel;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.SpUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class DeviceHttp {
    private static DeviceHttp http;

    /**
     * Lazily creates the shared instance on the first call and returns it afterwards.
     */
    public static DeviceHttp get() {
        if (http == null) {
            http = new DeviceHttp();
        }
        return http;
    }


    /**
     * Registers a device with the server and records it locally. The value sent under "mac" is the
     * code argument, and that same code is later stored as the entity's mac.
     */
    public void bindDevice(String mac, String name, String code, final int device_type, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("mac", code);
        map.put("device_type", device_type + "");

        DeviceModel model = new DeviceModel();
        model.bindDevice(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                // The returned HealthDeviceEntity is only read for its device id, and it is what
                // the caller receives on success.
                HttpResult<HealthDeviceEntity> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<HealthDeviceEntity>>() {
                }.getType());
                if (result.getCode() == 0) {
                    // Looks for an existing row with this user and the returned device id, so a
                    // rebind updates that row instead of adding another. With limit(1), unique()
                    // yields at most one row, or null when there is none.
                    HealthDeviceEntity healthDeviceEntity = GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().queryBuilder()
                            .where(HealthDeviceEntityDao.Properties.User_id.eq(AppContext.getUserId_2())
                                    , HealthDeviceEntityDao.Properties.Device_id.eq(result.getData().getDevice_id())).limit(1).unique();
                    // For DEVICE_LYYS, the preference LYYS_BIND_FIAST is set to 0 on every
                    // successful bind, whether the row is new or already existed.
                    if (device_type == DeviceConstants.DEVICE_LYYS) {
                        SpUtils.putInt("LYYS_BIND_FIAST", 0);
                    }
                    // Only a new row gets sort 0 and a title from DeviceConstants.getDeviceName.
                    // An existing row keeps the sort and title it already had.
                    if (healthDeviceEntity == null) {
                        healthDeviceEntity = new HealthDeviceEntity();
                        healthDeviceEntity.setDevice_id(result.getData().getDevice_id());
                        healthDeviceEntity.setUser_id(AppContext.getUserId_2());
                        healthDeviceEntity.setDevice_type(device_type);
                        healthDeviceEntity.setTitle(DeviceConstants.getDeviceName(device_type));
                        healthDeviceEntity.setSort(0);
                    }
                    // mac and name are overwritten in both cases, so a rebind always refreshes
                    // them.
                    healthDeviceEntity.setMac(code);
                    healthDeviceEntity.setName(name);
                    // insertOrReplace writes by primary key, so an existing row is replaced rather
                    // than duplicated.
                    GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().insertOrReplace(healthDeviceEntity);
                    // Posting after the write means any subscriber that queries the table already
                    // finds the bound row.
                    BusProvider.getBusInstance().post(new DeviceConnectEvent(true));
                    // The caller gets the server's entity, not the local row that was just saved.
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Unbinds on the server, then blanks the stored addresses on the local row instead of deleting
     * it. Finally it drops the Bluetooth link to the old address.
     */
    public void unBindDevice(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.unBindDevice(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult result = JsonUtils.deserialize(object, new TypeToken<HttpResult>() {
                }.getType());
                if (result.getCode() == 0) {
                    // The local row is read to learn which address the Bluetooth link used.
                    HealthDeviceEntity healthDeviceEntity = GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().queryBuilder()
                            .where(HealthDeviceEntityDao.Properties.User_id.eq(AppContext.getUserId_2())
                                    , HealthDeviceEntityDao.Properties.Device_id.eq(device_id)).limit(1).unique();
                    // The address has to be captured before both fields are blanked below, or
                    // disconnect would receive an empty string.
                    String mac = healthDeviceEntity.getMac();
                    // For DEVICE_SLB the link address comes from temp_mac instead of mac.
                    if (healthDeviceEntity.getDevice_type() == DeviceConstants.DEVICE_SLB) {
                        mac = healthDeviceEntity.getTemp_mac();
                    }
                    // Clearing mac and temp_mac keeps the row, with its id, title and sort, while
                    // removing both stored addresses.
                    healthDeviceEntity.setMac("");
                    healthDeviceEntity.setTemp_mac("");
                    GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().insertOrReplace(healthDeviceEntity);
                    BusProvider.getBusInstance().post(new DeviceConnectEvent(true));
                    // The disconnect runs only after the table write and the event post.
                    BluetoothManager.get().disconnect(mac);
                    // Success carries an empty string; the caller gets no data back.
                    httpCallBack.onSuccess("");
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Replaces all of the current user's local device rows with the server's list. A device
     * missing from the response is removed locally.
     */
    public void deviceList(final HttpCallBack httpCallBack) {
        // The request map stays empty, so the call sends no parameters.
        Map<String, String> map = new HashMap<>();
        DeviceModel model = new DeviceModel();
        model.deviceList(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<PageEntity<DeviceResponse>> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<PageEntity<DeviceResponse>>>() {
                }.getType());
                if (result.getCode() == 0) {
                    List<HealthDeviceEntity> list = new ArrayList<>();
                    // i follows the server's order and becomes each row's sort value: the first
                    // device gets 0, the second 1, the third 2.
                    int i = 0;
                    for (DeviceResponse response : result.getData().getList()) {
                        // Existing rows are loaded first, so columns not set below, such as
                        // temp_mac, survive the rewrite. orderAsc(Sort) with limit(1) picks a
                        // single row if several share the id.
                        HealthDeviceEntity healthDeviceEntity = GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().queryBuilder()
                                .where(HealthDeviceEntityDao.Properties.User_id.eq(AppContext.getUserId_2())
                                        , HealthDeviceEntityDao.Properties.Device_id.eq(response.getId())).orderAsc(HealthDeviceEntityDao.Properties.Sort).limit(1).unique();
                        // Only a new row takes its device type from the response; an existing row
                        // keeps the type it already stored.
                        if (healthDeviceEntity == null) {
                            healthDeviceEntity = new HealthDeviceEntity();
                            healthDeviceEntity.setDevice_id(response.getId());
                            healthDeviceEntity.setUser_id(AppContext.getUserId_2());
                            healthDeviceEntity.setDevice_type(response.getDevice_type());
                        }
                        // Title, create time, mac, name, sort and check id are refreshed from the
                        // response on every row, new or existing.
                        healthDeviceEntity.setTitle(DeviceConstants.getDeviceName(response.getDevice_type()));
                        healthDeviceEntity.setCreate_time(response.getCreate_time());
                        healthDeviceEntity.setMac(response.getMac());
                        healthDeviceEntity.setName(response.getName());
                        healthDeviceEntity.setSort(i++);
                        healthDeviceEntity.setCheck_id(response.getCheck_id());
                        // detail_map is serialized to a JSON string with StringUtils.buildGson()
                        // and stored in the data column.
                        healthDeviceEntity.setData(StringUtils.buildGson().toJson(response.getDetail_map()));
                        list.add(healthDeviceEntity);
                    }
                    // Deletes every row of this user before the rebuilt list is inserted, which
                    // removes devices the server no longer returns. Deleting without detaching
                    // leaves the loaded entity objects attached to the session, and the same
                    // instances in list are written back next.
                    GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().queryBuilder()
                            .where(HealthDeviceEntityDao.Properties.User_id.eq(AppContext.getUserId_2()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    // insertOrReplaceInTx writes all rebuilt rows in one transaction. An empty
                    // server list leaves the user with no rows.
                    GreenDBUtil.getDaoSession().getHealthDeviceEntityDao().insertOrReplaceInTx(list);
                    // Success carries an empty string; callers read the refreshed table instead.
                    httpCallBack.onSuccess("");
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                // A transport failure happens before the delete, so the local table is left as it
                // was.
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Sends a reading string for one device. The callback is checked for null before each use, so
     * callers may pass null.
     */
    public void iotDataPush(long device_id, String metrics, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        map.put("metrics", metrics);
        // Logs the request map as JSON at error level through Timber.
        Timber.e(StringUtils.buildGson().toJson(map));
        DeviceModel model = new DeviceModel();
        model.iotDataPush(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult result = JsonUtils.deserialize(object, new TypeToken<HttpResult>() {
                }.getType());
                if (result.getCode() == 0) {
                    // The event is posted on success whether or not a callback was given. Success
                    // hands on the raw body, not parsed data.
                    BusProvider.getBusInstance().post(new DeviceConnectEvent(true));
                    if (httpCallBack != null) {
                        httpCallBack.onSuccess(object);
                    }
                } else {
                    if (httpCallBack != null) {
                        httpCallBack.onFailure(result.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                if (httpCallBack != null) {
                    httpCallBack.onFailure("网络异常");
                }
            }
        });
    }

    /**
     * Fetches a device's check report, parsed into IotCheckReportBean.
     */
    public void getIotCheckReport(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.getIotCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<IotCheckReportBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<IotCheckReportBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Unlike the other report calls, this also sends a report id, given as a string, and parses
     * the data into ZNKQReport2Bean.
     */
    public void getIotMouthCheckReport(String id,long device_id, final HttpCallBack httpCallBack) {
        DeviceModel model = new DeviceModel();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("device_id", device_id+"");
        model.getIotMouthCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<ZNKQReport2Bean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<ZNKQReport2Bean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Fetches one page of history. Page 2 with pagesize 20 is sent as "2" and "20", and the data
     * is parsed into ZNKQHistoryListBean.
     */
    public void getIotMouthMonitorHistory(long device_id, int page, int pagesize, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        DeviceModel model = new DeviceModel();
        model.getIotMouthMonitorHistory(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<ZNKQHistoryListBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<ZNKQHistoryListBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }


    /**
     * Vision reports use the same IotCheckReportBean shape as the general check report.
     */
    public void getIotVisionCheckReport(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.getIotVisionCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<IotCheckReportBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<IotCheckReportBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Blood pressure reports are also parsed into IotCheckReportBean.
     */
    public void getIotBpCheckReport(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.getIotBpCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<IotCheckReportBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<IotCheckReportBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * The only report here parsed into ToothBrushReportBean.
     */
    public void getIotToothCheckReport(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.getIotToothCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<ToothBrushReportBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<ToothBrushReportBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }

    /**
     * Spine reports are likewise parsed into IotCheckReportBean and passed on unchanged.
     */
    public void getIotSpineCheckReport(long device_id, final HttpCallBack httpCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_id + "");
        DeviceModel model = new DeviceModel();
        model.getIotSpineCheckReport(map, new TransactionListener() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                HttpResult<IotCheckReportBean> result = JsonUtils.deserialize(object, new TypeToken<HttpResult<IotCheckReportBean>>() {
                }.getType());
                if (result.getCode() == 0) {
                    httpCallBack.onSuccess(result.getData());
                } else {
                    httpCallBack.onFailure(result.getMsg());
                }
            }

            @Override
            public void onFailure(NetWorkException errorInfo) {
                super.onFailure(errorInfo);
                httpCallBack.onFailure("网络异常");
            }
        });
    }
}
