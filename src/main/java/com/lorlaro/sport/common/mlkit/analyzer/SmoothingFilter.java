/*
 * Smooths landmark positions per landmark type with an exponential moving average, and remembers
 * each type's last step so getPointVelocity can report its size.
 */
package com.lorlaro.sport.common.mlkit.analyzer;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/**
 * 点平滑过滤器
 * 用于减少关键点的抖动
 */
public class SmoothingFilter {

    // 平滑因子 (0-1)，值越小越平滑
    private static final float ALPHA = 0.8f;

    private Map<Integer, PointF> previousPoints;
    private Map<Integer, PointF> velocityMap; // 记录每个关键点的速度

    public SmoothingFilter() {
        previousPoints = new HashMap<>();
        velocityMap = new HashMap<>();
    }

    /**
     * The new point carries weight 0.8: a previous point of (100, 100) and a new point of (110,
     * 100) give (108, 100) and a stored step of (8, 0). A type's first point is returned unchanged
     * with a zero step.
     */
    public PointF smoothPoint(int landmarkType, PointF newPoint) {
        PointF previous = previousPoints.get(landmarkType);
        PointF velocity = velocityMap.get(landmarkType);

        if (previous == null) {
            previous = newPoint;
            velocity = new PointF(0, 0);
        }

        // 简单的指数移动平均平滑
        PointF smoothed = new PointF(
                ALPHA * newPoint.x + (1 - ALPHA) * previous.x,
                ALPHA * newPoint.y + (1 - ALPHA) * previous.y
        );

        // 更新速度估计
        velocity.set(smoothed.x - previous.x, smoothed.y - previous.y);

        // 更新存储
        previousPoints.put(landmarkType, smoothed);
        velocityMap.put(landmarkType, velocity);

        return smoothed;
    }

    /**
     * 获取关键点的运动速度
     */
    public float getPointVelocity(int landmarkType) {
        // Length of the last step: (8, 0) gives 8 and (3, 4) gives 5. A type never smoothed gives
        // 0.
        PointF velocity = velocityMap.get(landmarkType);
        if (velocity != null) {
            return (float) Math.sqrt(velocity.x * velocity.x + velocity.y * velocity.y);
        }
        return 0;
    }
}
