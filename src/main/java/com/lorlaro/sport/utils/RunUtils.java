/*
 * Turns a step count into distance and energy using fixed per-step factors, rounding by scaling
 * up, calling Math.round and scaling back down.
 */
package com.lorlaro.sport.utils;

/**
 * 按步数估算距离和消耗：步长 0.7 米，每步 0.04 千卡
 */
public class RunUtils {

    private static final double STEP_LENGTH_KM = 0.0007;
    private static final double KCAL_PER_STEP = 0.04;

    /**
     * 距离（千米），保留两位小数
     */
    public static float getDistanceByStep(long step) {
        // For 10000 steps: 10000 × 0.0007 = 7.0 km, ×100 = 700, rounded, then /100 gives 7.0.
        return Math.round(step * STEP_LENGTH_KM * 100) / 100f;
    }

    /**
     * 消耗（千卡），保留一位小数
     */
    public static double getKCalorieByStep(long step) {
        return Math.round(step * KCAL_PER_STEP * 10) / 10d;
    }

    /**
     * 消耗（卡）
     */
    public static double getCalorieByStep(long step) {
        // Same per-step factor expressed in small calories, for example 100 steps gives 4000.
        return Math.round(step * KCAL_PER_STEP * 1000);
    }
}
