/*
 * Counts dribbles from a stream of ML Kit poses by tracking the vertical position of one wrist.
 * processPose picks the wrist with the smaller x as the leading hand, smooths its y with an
 * exponential moving average and keeps the last 30 smoothed values. From the fifth value on, it
 * hands each value to detectPeakAndCount, which increments dribbleCount when y stops rising and
 * starts falling. processPoseWithHandFilter is a second path that also screens frames by wrist
 * likelihood and only looks for peaks while the leading wrist moves more than 1.5 times as much as
 * the other. Both paths share lastY, ascending and dribbleCount, and getDribbleCount reads the
 * result.
 */
package com.lorlaro.sport.common.mlkit.analyzer;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PaiLanQiuAnalyzer {
    private List<Float> wristYHistory = new ArrayList<>();

    private boolean isRightHandLeading = false; // 默认：左手在前
    /**
     * Weight of the newest raw y: with a last value of 100 and a new value of 110, the smoothed
     * value is 0.3×110 + 0.7×100 = 103.
     */
    private float emaAlpha = 0.3f; // EMA平滑系数
    private float lastSmoothedWristY = Float.NaN;

    /**
     * Last smoothed y seen by detectPeakAndCount; together with ascending it detects the turn from
     * rising to falling.
     */
    private float lastY = Float.NaN;
    private boolean ascending = false;
    private int dribbleCount = 0;

    // 优化参数
    private float peakThreshold = 0.02f;    // 峰值检测阈值
    private float valleyThreshold = 0.02f;  // 谷值检测阈值

    // 双手运动对比
    private List<Float> leadingHandHistory = new ArrayList<>();
    private List<Float> otherHandHistory = new ArrayList<>();

    public void processPose(Pose mPose) {
        PoseLandmark leftWrist = mPose.getPoseLandmark(PoseLandmark.LEFT_WRIST);//15
        PoseLandmark rightWrist = mPose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);//16
        // When either wrist is missing, the previous frame's choice of leading hand is kept.
        if(leftWrist != null&&  rightWrist!=null){
            //如果右手的x值小于左手，则说明右手在前，否则左手在前
            isRightHandLeading = rightWrist.getPosition().x < leftWrist.getPosition().x ;
        }


        PoseLandmark  wrist;
        if(isRightHandLeading){
            wrist = rightWrist;
        }else {
            wrist = leftWrist;
        }

        Timber.e("isRightHandLeading:"+isRightHandLeading+"   rightWrist:"+(rightWrist != null ? rightWrist.getPosition().y : null)+"   leftWrist:"+(leftWrist != null ? leftWrist.getPosition().y : null));
        // The chosen wrist can be absent even when the other is present; such frames add nothing
        // to history or count.
        if (wrist != null ) {
            // EMA平滑处理
            float currentY = wrist.getPosition().y;
            float smoothedY = currentY;
            if (!Float.isNaN(lastSmoothedWristY)) {
                smoothedY = emaAlpha * currentY + (1 - emaAlpha) * lastSmoothedWristY;
            }
            lastSmoothedWristY = smoothedY;

            // 添加到历史记录
            wristYHistory.add(smoothedY);
            if (wristYHistory.size() > 30) { // 最多保留30帧
                wristYHistory.remove(0);
            }

            // 只有在有足够数据时才进行峰值检测
            if (wristYHistory.size() >= 5) {
                // The first four smoothed values only fill history, and the fifth seeds lastY
                // inside detectPeakAndCount, so counting can start from the sixth sample.
                detectPeakAndCount(smoothedY);
            }
        }
    }

    /**
     * In image coordinates y grows downward, so the peak here is the frame where y stops
     * increasing. Equal consecutive values change neither ascending nor the count. Example: 100,
     * 104, 108, 105 counts one dribble at 105 if isValidPeak agrees.
     */
    private void detectPeakAndCount(float y) {
        // 第一次运行时初始化lastY
        if (Float.isNaN(lastY)) {
            lastY = y;
            return;
        }

        // 检测峰值（y由上升转为下降的转折点）
        if (y > lastY) {
            // y在上升
            ascending = true;
        } else if (y < lastY) {
            // y在下降，变成下降阶段
            if (ascending) {
                // 从上升转为下降，产生峰值
                // 验证这是一次有效的运球动作
                if (isValidPeak(wristYHistory, peakThreshold)) {
                    handleValidPeak();
                }
            }
            // Cleared after any fall so that one peak is counted once; another count needs a new
            // rise first.
            ascending = false;
        }
        lastY = y;
    }

    /**
     * True only when the newest value is below the one before it, and either that one rose above
     * its predecessor or the fall exceeds the threshold. Fewer than 3 values give false.
     */
    private boolean isValidPeak(List<Float> history, float threshold) {
        if (history.size() < 3) return false;

        // 获取最近的几个点
        int size = history.size();
        // When reached from processPose, current and prev are the y and lastY just compared in
        // detectPeakAndCount.
        float current = history.get(size - 1);
        float prev = history.get(size - 2);
        float prevPrev = history.get(size - 3);

        // 检查最近三点: current < prev 且 (prev > prevPrev 或 prev - current > threshold)
        boolean isPeak = current < prev && (prev > prevPrev || prev - current > threshold);

        return isPeak;
    }

    private void handleValidPeak() {
        dribbleCount++;
        Timber.d("检测到拍球动作，当前计数: " + dribbleCount);
    }

    private float calculateMovementAmplitude(List<Float> history) {
        // Mean absolute step between consecutive values: [1, 3, 2] gives (2 + 1) / 2 = 1.5. Fewer
        // than two values give 0.
        if (history.size() < 2) return 0;

        float totalAmplitude = 0;
        for (int i = 1; i < history.size(); i++) {
            totalAmplitude += Math.abs(history.get(i) - history.get(i-1));
        }

        return totalAmplitude / (history.size() - 1);
    }

    // 可选：优化版本，使用双手信息进行更准确的分析
    private void processPoseWithHandFilter(Pose mPose) {
        // 首先进行帧有效性检查
        if (!isConfidentPose(mPose)) {
            return; // 不处理低置信度帧
        }

        // Frames missing either wrist, or in which a present wrist has likelihood below 0.5, add
        // nothing to either history.
        PoseLandmark leftWrist = mPose.getPoseLandmark(PoseLandmark.LEFT_WRIST);
        PoseLandmark rightWrist = mPose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);
        if (leftWrist != null && rightWrist != null) {
            isRightHandLeading = rightWrist.getPosition().x < leftWrist.getPosition().x;
            PoseLandmark leadingHand = isRightHandLeading ? rightWrist : leftWrist;
            PoseLandmark otherHand = isRightHandLeading ? leftWrist : rightWrist;

            // 分别处理两只手的数据
            processWristData(leadingHand, true);
            // The leading hand is processed first, so its dominance check compares against the
            // other hand's history only up to the previous frame.
            processWristData(otherHand, false);
        }
    }

    /**
     * A missing wrist passes; only a present wrist with in-frame likelihood under 0.5 rejects the
     * frame.
     */
    private boolean isConfidentPose(Pose pose) {
        // 检查左右手腕的关键点置信度
        PoseLandmark leftWrist = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST);
        PoseLandmark rightWrist = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);

        // 可以根据关键点的inFrameLikelihood评估置信度
        if (leftWrist != null && leftWrist.getInFrameLikelihood() < 0.5) {
            return false;
        }
        if (rightWrist != null && rightWrist.getInFrameLikelihood() < 0.5) {
            return false;
        }

        return true;
    }

    private void processWristData(PoseLandmark wrist, boolean isLeadingHand) {
        float smoothedY = applyEMA(wrist.getPosition().y, isLeadingHand);

        // 记录到对应的历史列表
        List<Float> targetHistory = isLeadingHand ? leadingHandHistory : otherHandHistory;
        targetHistory.add(smoothedY);
        if (targetHistory.size() > 30) {
            targetHistory.remove(0);
        }

        // 对于领先手进行峰值检测
        if (isLeadingHand && targetHistory.size() >= 5) {
            // 检查领先手的运动是否明显强于另一只手
            boolean isLeadingDominant = isLeadingMovementSignificant();

            // Peaks are checked only on frames where the leading wrist dominates, so lastY and
            // ascending skip the other frames.
            if (isLeadingDominant) {
                detectPeakAndCount(smoothedY);
            }
        }
    }

    /**
     * Until the other hand has five values the check passes. Example: a leading amplitude of 0.06
     * against 0.03 passes because 0.06 > 0.045, while 0.06 against 0.05 fails.
     */
    private boolean isLeadingMovementSignificant() {
        // 如果另一只手的运动幅度接近领先手，认为是假阳性
        if (otherHandHistory.size() < 5) return true; // 初始阶段默认通过

        // 简化的算法：比较两只手的运动幅度
        float leadingAmplitude = calculateMovementAmplitude(leadingHandHistory);
        float otherAmplitude = calculateMovementAmplitude(otherHandHistory);

        // 如果领先手的运动是其他手的1.5倍以上，认为是有效运球
        return leadingAmplitude > otherAmplitude * 1.5f;
    }

    /**
     * Same smoothing as processPose, but with separate state per role; the state follows the
     * leading or other role rather than left or right, so a swap of leading hand carries the
     * smoothed value across.
     */
    private float applyEMA(float rawY, boolean isLeadingHand) {
        float lastY = isLeadingHand ? lastSmoothedLeadingY : lastSmoothedOtherY;
        float smoothedY = rawY;

        if (!Float.isNaN(lastY)) {
            smoothedY = emaAlpha * rawY + (1 - emaAlpha) * lastY;
        }

        if (isLeadingHand) {
            lastSmoothedLeadingY = smoothedY;
        } else {
            lastSmoothedOtherY = smoothedY;
        }

        return smoothedY;
    }

    /**
     * These start at 0, which is not NaN, so the first applyEMA call already blends: a raw y of
     * 200 gives 0.3×200 = 60.
     */
    float lastSmoothedLeadingY = 0.0f;
    float lastSmoothedOtherY = 0.0f;

    public int getDribbleCount() {
        return dribbleCount;
    }
}
