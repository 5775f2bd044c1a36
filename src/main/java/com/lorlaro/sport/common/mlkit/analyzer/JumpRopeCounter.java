package com.lorlaro.sport.common.mlkit.analyzer;

import java.util.ArrayDeque;

import timber.log.Timber;

/**
 * Counts rope jumps from foot Y in normalized image coordinates, where smaller Y is higher. A jump
 * is counted at the turn from rising to falling if its amplitude, spacing and rise speed all pass.
 */
public class JumpRopeCounter {

    private static final String TAG = "RopeSkip";

    // ── 可调参数 ───────────────────────────────────────────────────────────
    /** 最小跳跃幅度（归一化坐标，画面高度占比） */
    private static final float MIN_AMPLITUDE_FIXED      = 0.010f;

    /** 躯干高度约 8% 作为自适应阈值，与固定下限取较大值 */
    private static final float TORSO_AMPLITUDE_RATIO     = 0.08f;

    /** 两次计数之间允许的最小间隔 */
    private static final long  MIN_JUMP_PERIOD_MS        = 300L;

    /** 距上次计数超过该时长即视为停顿 */
    private static final long  PAUSE_TIMEOUT_MS          = 1_200L;

    /** 最近窗口内如果几乎没动，也按停顿处理 */
    private static final int   IDLE_WINDOW_FRAMES        = 18;
    private static final float IDLE_RANGE_THRESHOLD      = 0.012f;

    /** 停顿后重新起跳，提高幅度门槛 */
    private static final float PAUSE_RESUME_AMPLITUDE_FACTOR = 1.35f;

    /** 位置平滑系数：越小越稳，但越容易丢弱峰 */
    private static final float SMOOTH_ALPHA              = 0.55f;

    /** 躯干高度缓存系数：越小越稳，避免单帧抖动把 ratio 抬飞 */
    private static final float TORSO_SMOOTH_ALPHA        = 0.30f;

    /** 速度噪声门槛（归一化单位 / 帧） */
    private static final float VELOCITY_NOISE            = 0.003f;

    /** 上升阶段的最小速度门槛：过滤掉抖动误触发 */
    private static final float MIN_RISE_VELOCITY         = 0.006f;

    private static final float MIN_TORSO_H               = 0.05f;

    // ── 状态机 ────────────────────────────────────────────────────────────
    public enum Phase { UNKNOWN, RISING, FALLING }

    private int     jumpCount          = 0;
    private Phase   phase              = Phase.UNKNOWN;
    private float   smoothedY          = 0f;
    private float   prevSmoothedY      = 0f;
    private boolean firstFrame         = true;

    // 当前这轮峰谷链路的极值（Y 越小位置越高）
    private float   pendingPeakY       = Float.MAX_VALUE;
    private float   pendingValleyY     = -Float.MAX_VALUE;
    private float   pendingRiseVel     = 0f;

    private float   lastValleyY        = 0f;
    private long    lastCountMs        = 0L;
    private float   torsoH             = 0f;
    private float   lastAmplitude      = 0f;
    private boolean pauseActive        = false;

    private final ArrayDeque<Float> yRing = new ArrayDeque<>();

    // ── 主入口 ────────────────────────────────────────────────────────────

    public int feed(float rawFootY, float rawTorsoH) {
        // Foot Y that is NaN or outside the open range 0 to 1 is skipped without touching any
        // state. Torso heights of 0.05 or less are ignored.
        if (Float.isNaN(rawFootY) || rawFootY <= 0f || rawFootY >= 1f) return jumpCount;
        if (!Float.isNaN(rawTorsoH) && rawTorsoH > MIN_TORSO_H) {
            // The first usable torso height is taken as-is and later ones are blended, so 0.40
            // followed by 0.50 gives 0.43.
            torsoH = torsoH < MIN_TORSO_H
                    ? rawTorsoH
                    : torsoH * (1f - TORSO_SMOOTH_ALPHA) + rawTorsoH * TORSO_SMOOTH_ALPHA;
        }

        // The first frame only seeds the smoothing, since velocity needs a previous value.
        if (firstFrame) {
            smoothedY = rawFootY;
            prevSmoothedY = rawFootY;
            firstFrame = false;
            return jumpCount;
        }

        prevSmoothedY = smoothedY;
        // This is exponential smoothing: a raw 0.60 after 0.50 gives 0.555.
        smoothedY = rawFootY * SMOOTH_ALPHA + prevSmoothedY * (1f - SMOOTH_ALPHA);
        updateRecentWindow(smoothedY);
        updatePauseState();
        // Negative velocity means the foot is moving up.
        float velocity = smoothedY - prevSmoothedY;
        Phase detectedPhase = detectPhase(velocity);

        // 记录当前阶段的极值
        if (detectedPhase == Phase.RISING) {
            if (smoothedY < pendingPeakY) {
                pendingPeakY = smoothedY;
            }
            // Keeps the most negative velocity, which is the fastest rise of this cycle.
            if (velocity < pendingRiseVel) {
                pendingRiseVel = velocity;
            }
        } else if (detectedPhase == Phase.FALLING) {
            if (smoothedY > pendingValleyY) {
                pendingValleyY = smoothedY;
            }
        }

        if (phase == Phase.RISING && detectedPhase == Phase.FALLING) {
            tryCountPending();
        }

        // A new rise restarts peak tracking but keeps the valley from the fall before it.
        if (phase == Phase.FALLING && detectedPhase == Phase.RISING) {
            pendingPeakY = smoothedY;
            pendingRiseVel = velocity;
        }

        phase = detectedPhase;
        return jumpCount;
    }

    private void updateRecentWindow(float value) {
        yRing.addLast(value);
        while (yRing.size() > IDLE_WINDOW_FRAMES) {
            yRing.removeFirst();
        }
    }

    private void updatePauseState() {
        long now = System.currentTimeMillis();
        // The timeout only applies after a first count. Stillness needs a full 18-frame window
        // whose range is under 0.012.
        boolean timeout = lastCountMs > 0L && (now - lastCountMs) > PAUSE_TIMEOUT_MS;
        boolean nearlyStill = yRing.size() >= IDLE_WINDOW_FRAMES && getRecentRange() < IDLE_RANGE_THRESHOLD
                && (lastCountMs == 0L || (now - lastCountMs) > PAUSE_TIMEOUT_MS);
        // A pause is entered once and left only by a successful count; entering it clears the
        // pending extremes and the phase.
        if ((timeout || nearlyStill) && !pauseActive) {
            pauseActive = true;
            resetPendingState();
            Timber.tag(TAG).d("PAUSE | timeout=%b idle=%b range=%.4f", timeout, nearlyStill, getRecentRange());
        }
    }

    private float getRecentRange() {
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (float value : yRing) {
            minY = Math.min(minY, value);
            maxY = Math.max(maxY, value);
        }
        return maxY - minY;
    }

    private Phase detectPhase(float velocity) {
        // Within plus or minus 0.003 the previous phase is kept, so noise cannot flip it.
        if (velocity < -VELOCITY_NOISE) return Phase.RISING;
        if (velocity >  VELOCITY_NOISE) return Phase.FALLING;
        return phase;
    }

    private void tryCountPending() {
        // If no fall was recorded, pendingValleyY is still -MAX_VALUE and the amplitude cannot
        // pass. For example, valley 0.82 and peak 0.78 give 0.04.
        float amplitude = pendingValleyY - pendingPeakY;
        float minAmp    = effectiveMinAmplitude();
        if (pauseActive) {
            // After a pause the next jump must be bigger, so a minimum of 0.032 becomes about
            // 0.043.
            minAmp *= PAUSE_RESUME_AMPLITUDE_FACTOR;
        }
        long now = System.currentTimeMillis();
        boolean validAmp = amplitude >= minAmp;
        boolean validPeriod = lastCountMs == 0L || (now - lastCountMs) >= MIN_JUMP_PERIOD_MS;
        boolean validRiseVelocity = pendingRiseVel <= -MIN_RISE_VELOCITY;

        Timber.tag(TAG).d("PEAK | peak=%.4f valley=%.4f amp=%.4f minAmp=%.4f riseVel=%.4f paused=%b validAmp=%b validPeriod=%b validRiseVel=%b",
                pendingPeakY, pendingValleyY, amplitude, minAmp, pendingRiseVel, pauseActive,
                validAmp, validPeriod, validRiseVelocity);

        if (validAmp && validPeriod && validRiseVelocity) {
            jumpCount++;
            lastCountMs  = now;
            lastValleyY  = pendingValleyY;
            lastAmplitude = amplitude;
            pauseActive  = false;
            Timber.tag(TAG).i("COUNT | %d  (peak=%.4f valley=%.4f amp=%.4f)",
                    jumpCount, pendingPeakY, pendingValleyY, amplitude);
            resetPendingState();
        } else {
            // On rejection the valley restarts from the current top, so the next amplitude is
            // measured only from the fall that follows.
            pendingPeakY = Float.MAX_VALUE;
            pendingValleyY = smoothedY;
            pendingRiseVel = 0f;
        }
    }

    /**
     * 动态最小幅度阈值：地板 + 躯干比例，取较大值。
     */
    private float effectiveMinAmplitude() {
        // A torso of 0.40 gives 0.032, which is above the floor; a torso of 0.10 gives 0.008, so
        // the 0.010 floor applies.
        if (torsoH > MIN_TORSO_H) {
            return Math.max(MIN_AMPLITUDE_FIXED, torsoH * TORSO_AMPLITUDE_RATIO);
        }
        return MIN_AMPLITUDE_FIXED;
    }

    public void reset() {
        jumpCount = 0; smoothedY = 0f; prevSmoothedY = 0f;
        firstFrame = true;
        lastValleyY = 0f; lastCountMs = 0L;
        torsoH = 0f;
        lastAmplitude = 0f;
        pauseActive = false;
        yRing.clear();
        resetPendingState();
    }

    private void resetPendingState() {
        // With the phase at UNKNOWN, a fresh RISING must be seen before anything can be counted
        // again.
        phase          = Phase.UNKNOWN;
        pendingPeakY   = Float.MAX_VALUE;
        pendingValleyY = -Float.MAX_VALUE;
        pendingRiseVel = 0f;
    }

    public int   getCount()          { return jumpCount; }
    public Phase getPhase()          { return phase; }
    public float getSmoothedY()      { return smoothedY; }
    public float getBaselineY()      { return lastValleyY; }
    public float getLastAmplitude()  { return lastAmplitude; }
    public float getMinAmplitude()   { return effectiveMinAmplitude(); }
    public boolean isPaused()        { return pauseActive; }
}
