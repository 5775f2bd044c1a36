// Stand-in for the Baidu Map SDK, written from this app's calls: a plain View with no map tiles.
// It draws the BaiduMap's polylines, markers and location (Web-Mercator projection around the
// camera centre) on a flat background, and saves/restores the camera across instance state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private static final String KEY_LAT = "baidu_map_lat", KEY_LNG = "baidu_map_lng", KEY_ZOOM = "baidu_map_zoom";
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showScaleControl = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            LatLng target = savedInstanceState.containsKey(KEY_LAT)
                    ? new LatLng(savedInstanceState.getDouble(KEY_LAT), savedInstanceState.getDouble(KEY_LNG)) : null;
            map.mapStatus = new MapStatus(target, savedInstanceState.getFloat(KEY_ZOOM));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        MapStatus status = map.mapStatus;
        if (status.target != null) {
            outState.putDouble(KEY_LAT, status.target.latitude);
            outState.putDouble(KEY_LNG, status.target.longitude);
        }
        outState.putFloat(KEY_ZOOM, status.zoom);
    }

    public void onResume() {
        invalidate();
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        // This only empties the overlays and location data, so the view can still draw afterwards,
        // whereas Baidu's onDestroy releases the map itself.
        map.overlays.clear();
        map.locationData = null;
    }

    public void showScaleControl(boolean show) {
        showScaleControl = show;
        invalidate();
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    static double worldY(double latitude, float zoom) {
        double lat = Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * 256 * Math.pow(2, zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        MapStatus status = map.mapStatus;
        LatLng centre = status.target;
        if (centre == null && map.locationData != null) {
            centre = new LatLng(map.locationData.latitude, map.locationData.longitude);
        }
        if (centre == null) return;
        double cx = worldX(centre.longitude, status.zoom) - getWidth() / 2.0;
        double cy = worldY(centre.latitude, status.zoom) - getHeight() / 2.0;
        for (Overlay o : map.overlays) {
            if (o.points != null && o.points.size() > 1) {
                Path path = new Path();
                for (int i = 0; i < o.points.size(); i++) {
                    LatLng p = o.points.get(i);
                    float x = (float) (worldX(p.longitude, status.zoom) - cx);
                    float y = (float) (worldY(p.latitude, status.zoom) - cy);
                    if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(o.width);
                paint.setColor(o.color);
                canvas.drawPath(path, paint);
            } else if (o.position != null && o.icon != null && o.icon.bitmap != null) {
                float x = (float) (worldX(o.position.longitude, status.zoom) - cx);
                float y = (float) (worldY(o.position.latitude, status.zoom) - cy);
                canvas.drawBitmap(o.icon.bitmap, x - o.icon.bitmap.getWidth() / 2f, y - o.icon.bitmap.getHeight(), null);
            }
        }
        MyLocationData data = map.locationData;
        if (map.myLocationEnabled && data != null) {
            float x = (float) (worldX(data.longitude, status.zoom) - cx);
            float y = (float) (worldY(data.latitude, status.zoom) - cy);
            MyLocationConfiguration conf = map.locationConfiguration;
            // Accuracy radius in pixels: metres / (metres per pixel at this latitude and zoom).
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(data.latitude)) / Math.pow(2, status.zoom);
            float radius = (float) (data.accuracy / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(conf != null ? conf.accuracyCircleFillColor : 0x20408CFF);
            canvas.drawCircle(x, y, radius, paint);
            if (conf != null && conf.customMarker != null && conf.customMarker.bitmap != null) {
                canvas.drawBitmap(conf.customMarker.bitmap, x - conf.customMarker.bitmap.getWidth() / 2f,
                        y - conf.customMarker.bitmap.getHeight() / 2f, null);
            } else {
                paint.setColor(0xFF408CFF);
                // With no custom marker set, a plain 8-pixel blue dot marks the position, whereas
                // Baidu draws its own location icon.
                canvas.drawCircle(x, y, 8, paint);
            }
        }
        if (showScaleControl) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(0xFF333333);
            // The scale bar is a fixed 100-pixel line with no distance label that does not change
            // with zoom, whereas Baidu's scale control shows the distance for the current zoom.
            canvas.drawLine(20, getHeight() - 20, 120, getHeight() - 20, paint);
        }
    }
}
