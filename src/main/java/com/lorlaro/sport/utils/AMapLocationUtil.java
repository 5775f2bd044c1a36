/*
 * Runs a single AMap location request and passes the result to one registered listener. Callers
 * get the shared instance, register a listener, call initClient once with any Context, then call
 * start. The client is set up for one fix with address lookup, so each start gives at most one
 * callback. On success the listener gets the city and the same coordinates in two point types; on
 * failure it gets the SDK's error text.
 */
package com.lorlaro.sport.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.baidu.mapapi.model.LatLng;

/**
 * 单次定位（高德）。定到后把城市和坐标交给监听者，失败时给出原因。
 */
public class AMapLocationUtil implements AMapLocationListener {

    /**
     * Callbacks for one fix; both getPOILocation overloads default to doing nothing, so a listener
     * overrides only what it uses.
     */
    public interface AmapListener {
        void getLocation(String city);

        void getLocationError(String reason);

        default void getPOILocation(String uid, LatLng lat) {
        }

        default void getPOILocation(String city, LatLonPoint lp) {
        }
    }

    private static volatile AMapLocationUtil instance;
    private AMapLocationClient client;
    private AmapListener listener;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AMapLocationUtil getInstance() {
        if (instance == null) {
            instance = new AMapLocationUtil();
        }
        return instance;
    }

    public void setAmapListener(AmapListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the client only on the first call; later calls keep the first client and its options.
     * The client is given the application context rather than the caller's.
     */
    public void initClient(Context context) {
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this);
        }
    }

    /**
     * Does nothing until initClient has run.
     */
    public void start() {
        if (client != null) {
            client.startLocation();
        }
    }

    public void stop() {
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Without a listener the result is dropped; it is not kept for a listener set later.
        if (listener == null || location == null) {
            return;
        }
        // Error code 0 is treated as success; any other code sends the SDK's error text to
        // getLocationError.
        if (location.getErrorCode() == 0) {
            listener.getLocation(location.getCity());
            listener.getPOILocation(location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
            listener.getPOILocation(location.getCity(), new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            listener.getLocationError(location.getErrorInfo());
        }
    }
}
