// Stand-in for the Baidu Map SDK: builds the camera changes the app asks for (fit bounds, centre
// and zoom, zoom by an amount), using Web-Mercator pixel maths for fitting.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Each update moves the camera in one jump when BaiduMap.animateMapStatus applies it, whereas
 * Baidu's map animates the move over time.
 */
public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return new MapStatus(latLng, zoom);
            }
        };
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                return new MapStatus(current.target, current.zoom + amount);
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop,
                                                  final int paddingRight, final int paddingBottom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int w, int h) {
                if (bounds == null || bounds.northeast == null) return current;
                LatLng centre = bounds.getCenter();
                int availW = w - paddingLeft - paddingRight;
                int availH = h - paddingTop - paddingBottom;
                if (availW <= 0 || availH <= 0) return new MapStatus(centre, current.zoom);
                // Extent of the box in pixels at zoom 0.
                double dx = Math.abs(MapView.worldX(bounds.northeast.longitude, 0) - MapView.worldX(bounds.southwest.longitude, 0));
                double dy = Math.abs(MapView.worldY(bounds.southwest.latitude, 0) - MapView.worldY(bounds.northeast.latitude, 0));
                double zx = dx > 0 ? Math.log(availW / dx) / Math.log(2) : MapStatus.MAX_ZOOM;
                double zy = dy > 0 ? Math.log(availH / dy) / Math.log(2) : MapStatus.MAX_ZOOM;
                return new MapStatus(centre, (float) Math.min(zx, zy));
            }
        };
    }
}
