// Stand-in for the Baidu Map SDK: an overlay that BaiduMap.addOverlay made from its options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Overlay {
    // Copied from the options when added, as the app reuses one PolylineOptions for each new line.
    final LatLng position;
    final BitmapDescriptor icon;
    final List<LatLng> points;
    final int color;
    final int width;

    Overlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            MarkerOptions m = (MarkerOptions) options;
            position = m.position;
            icon = m.icon;
            points = null;
            color = 0;
            width = 0;
        } else {
            PolylineOptions p = (PolylineOptions) options;
            position = null;
            icon = null;
            points = p.getPoints() == null ? new ArrayList<LatLng>() : new ArrayList<>(p.getPoints());
            color = p.color;
            width = p.width;
        }
    }
}
