// Stand-in for the Baidu Map SDK: the camera state (centre and zoom) that BaiduMap keeps.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;
}
