// Stand-in for the Baidu Map SDK: a polyline's points, colour and width.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    int width = 5;
    int color = 0xff000000;
    boolean gradient;
    private List<LatLng> points;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * Keeps any list; Baidu's SDK throws for null or under two points.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions isGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
