package com.lorlaro.sport.modules.health.bean;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The track of one run (SportMapActivity): every location fix in order, the start time and the
 * latest pace (minutes per km).
 */
public class PathRecord {
    private final List<LatLng> pathline = new ArrayList<>();
    private long startTime;
    private float distribution;

    public void addpoint(LatLng point) {
        pathline.add(point);
    }

    public List<LatLng> getPathline() {
        return pathline;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getDistribution() {
        return distribution;
    }

    public void setDistribution(float distribution) {
        this.distribution = distribution;
    }
}
