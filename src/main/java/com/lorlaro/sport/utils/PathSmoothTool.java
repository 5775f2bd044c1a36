/*
 * Smooths a GPS track with a moving average. Each interior point is replaced by the mean latitude
 * and longitude of a window around it, and a new list of the same length is returned. A null input
 * gives an empty list.
 */
package com.lorlaro.sport.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹平滑：对每个点取前后 intensity 个点的平均位置，首尾点保持不变
 */
public class PathSmoothTool {

    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> points) {
        List<LatLng> result = new ArrayList<>();
        if (points == null) {
            return result;
        }
        int n = points.size();
        for (int i = 0; i < n; i++) {
            if (i == 0 || i == n - 1) {
                result.add(points.get(i));
                continue;
            }
            // The window is clamped at the list ends. With intensity 3 and 10 points, i = 1
            // averages indices 0..4, which is five points rather than seven.
            int from = Math.max(0, i - intensity);
            int to = Math.min(n - 1, i + intensity);
            double lat = 0, lng = 0;
            for (int j = from; j <= to; j++) {
                lat += points.get(j).latitude;
                lng += points.get(j).longitude;
            }
            int count = to - from + 1;
            result.add(new LatLng(lat / count, lng / count));
        }
        return result;
    }
}
