/*
 * Decides frame by frame whether one person is fully, centrally and large enough in view, and
 * turns a continuous stay into a progress value that reaches 100 after 3000 ms. It also paces a
 * reminder for when nobody is in view. It converts hip and shoulder positions into values
 * normalized by frame height, feeds them to a JumpRopeCounter and returns that counter's count.
 * setFrameSize must be called first: with no frame size the centering and size filters pass every
 * pose, and analyzePose returns the count without feeding. reset clears both the counter and the
 * in-frame timing, while resetDetection clears only the timing.
 */
package com.lorlaro.sport.common.mlkit.analyzer;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * 人物入框检测，并将髋部、肩部位置交给跳绳计数器
 */
public class PoseAnalyzer {

    private static final String TAG = "PoseAnalyzer";

    private static final long CHECK_INTERVAL_MS = 100;
    // 需要持续在框内的时长（毫秒）
    private static final long REQUIRED_DURATION_MS = 3000;
    // 关键点最低置信度
    private static final float ROPE_LANDMARK_MIN_LIKELIHOOD = 0.4f;
    /**
     * Minimum share of the frame area covered by the bounding box of all landmarks.
     */
    private static final float MIN_PERSON_AREA_RATIO = 0.08f;
    /**
     * Maximum distance of the box center from the frame center, as a fraction of frame width or
     * height, checked per axis.
     */
    private static final float MAX_CENTER_OFFSET_RATIO = 0.20f;

    /**
     * Whether the previous checked frame passed, and when the current uninterrupted stay began;
     * resetDetection clears both.
     */
    private boolean isPersonInFrame = false;
    private long startTime = 0;
    private int frameWidth = 0;
    private int frameHeight = 0;

    /**
     * 0 means no empty-frame period is being timed. tixingTime also starts at 0, so the first
     * reminder window is open at once.
     */
    private long isNoPersonTime = 0;// 开始无人的时间
    private long tixingTime = 0;// 上次提醒的时间

    /**
     * Owned by this analyzer; reset and the getters below pass through to it.
     */
    private final JumpRopeCounter jumpRopeCounter = new JumpRopeCounter();

    // 必须检测到的关键点
    private static final Set<Integer> REQUIRED_LANDMARKS = new HashSet<>(Arrays.asList(
            PoseLandmark.LEFT_SHOULDER,
            PoseLandmark.RIGHT_SHOULDER,
            PoseLandmark.LEFT_HIP,
            PoseLandmark.RIGHT_HIP,
            PoseLandmark.LEFT_KNEE,
            PoseLandmark.RIGHT_KNEE
    ));

    // 头部与脚部关键点
    private static final List<Integer> HEAD_LANDMARKS = Arrays.asList(
            PoseLandmark.NOSE,
            PoseLandmark.LEFT_EYE_INNER,
            PoseLandmark.LEFT_EYE,
            PoseLandmark.LEFT_EYE_OUTER,
            PoseLandmark.RIGHT_EYE_INNER,
            PoseLandmark.RIGHT_EYE,
            PoseLandmark.RIGHT_EYE_OUTER,
            PoseLandmark.LEFT_EAR,
            PoseLandmark.RIGHT_EAR,
            PoseLandmark.LEFT_MOUTH,
            PoseLandmark.RIGHT_MOUTH
    );
    private static final List<Integer> FOOT_LANDMARKS = Arrays.asList(
            PoseLandmark.LEFT_ANKLE,
            PoseLandmark.RIGHT_ANKLE,
            PoseLandmark.LEFT_HEEL,
            PoseLandmark.RIGHT_HEEL,
            PoseLandmark.LEFT_FOOT_INDEX,
            PoseLandmark.RIGHT_FOOT_INDEX
    );

    public PoseAnalyzer() {
    }

    /**
     * 重置跳绳计数器和入框检测状态
     */
    public void reset() {
        jumpRopeCounter.reset();
        resetDetection();
    }

    public void setFrameSize(int width,int height){
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /**
     * 根据 Pose 判断人物是否在画面内，并返回进度
     */
    public int isPersonInFrame(Pose pose) {
        // Returns 0 for a failing frame, 1 on the first passing frame, elapsed milliseconds
        // divided by 20 after that, and 100 once 3000 ms have passed; any failing frame restarts
        // the timing.
        boolean inFrame = isPersonFullyInFrame(pose);
        if (inFrame) {
            return handlePersonInFrame();
        } else {
            resetDetection();
            return 0;
        }
    }

    /**
     * 持续2秒无人，且距离上次提醒超过10秒时返回 true
     */
    public boolean isNoPersonInFrame(){
        // This is a poll. The first call inside an open window stamps the start, and a later call
        // more than 2000 ms after that stamp returns true and closes the window for 10000 ms. The
        // stamp is not cleared on true, so it returns true again as soon as the next window opens
        // unless resetNoPersonTime or resetDetection restarts the 2000 ms wait.
        if (System.currentTimeMillis() - tixingTime > 10000) {
            if (isNoPersonTime == 0) {
                isNoPersonTime = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - isNoPersonTime > 2000 ) {
                tixingTime = System.currentTimeMillis();
                Timber.e("人物框内："+ (System.currentTimeMillis() - isNoPersonTime));
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in this order: any landmarks, all six shoulder, hip and knee types, head above
     * feet, centering, then size; the first failure returns false.
     */
    public boolean isPersonFullyInFrame(Pose pose) {
        List<PoseLandmark> landmarks = pose.getAllPoseLandmarks();
        if (landmarks.isEmpty()) {
            Timber.tag(TAG).d("Filter pose: no landmarks detected.");
            return false;
        }

        Set<Integer> detectedLandmarks = new HashSet<>();
        for (PoseLandmark ld : landmarks) {
            detectedLandmarks.add(ld.getLandmarkType());
        }

        if (!detectedLandmarks.containsAll(REQUIRED_LANDMARKS)) {

            return false;
        }

        if (!isHeadAboveFeet(pose)) {
            Timber.tag(TAG).d("Filter pose: head is below feet.");
            return false;
        }

        if (!isPersonCentered(landmarks)) {
            Timber.tag(TAG).d("Filter pose: person is not centered.");
            return false;
        }

        if (!isPersonLargeEnough(landmarks)) {

            return false;
        }
        Timber.tag(TAG).d("Pose passed frame validation.");
        return true;
    }


    private boolean isHeadAboveFeet(Pose pose) {
        // headY takes the smallest head y, the topmost point, and feetY takes the largest foot y,
        // the lowest point.
        float headY = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float, so only foot landmarks with y above 0
        // move feetY off this starting value.
        float feetY = Float.MIN_VALUE;

        for (int landmarkId : HEAD_LANDMARKS) {
            PoseLandmark landmark = pose.getPoseLandmark(landmarkId);
            if (landmark != null) {
                    headY = Math.min(headY, landmark.getPosition().y);
            }
        }

        for (int landmarkId : FOOT_LANDMARKS) {
            PoseLandmark landmark = pose.getPoseLandmark(landmarkId);
            if (landmark != null) {
                    feetY = Math.max(feetY, landmark.getPosition().y);
            }
        }

        // If no head or no foot landmark is found, the check fails rather than passing.
        if (headY == Float.MAX_VALUE || feetY == Float.MIN_VALUE) {
            Timber.tag(TAG).d("Filter pose: missing head/feet landmarks.");
            return false;
        }

        // 图像坐标系中 Y 轴向下，头部 Y 值应小于脚部
        boolean isHeadHigher = headY < feetY;

        if (!isHeadHigher) {
            Timber.tag(TAG).d("Head-feet check failed: headY=%.2f, feetY=%.2f", headY, feetY);
        }

        return isHeadHigher;
    }

    private boolean isPersonLargeEnough(List<PoseLandmark> landmarks) {
        // Without a frame size no ratio can be formed, so this filter passes every pose.
        if (frameWidth <= 0 || frameHeight <= 0) {
            Timber.tag(TAG).d("Skip size filter: invalid frame size %dx%d", frameWidth, frameHeight);
            return true;
        }

        float minX = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = Float.MIN_VALUE;

        for (PoseLandmark landmark : landmarks) {
            minX = Math.min(minX, landmark.getPosition().x);
            maxX = Math.max(maxX, landmark.getPosition().x);
            minY = Math.min(minY, landmark.getPosition().y);
            maxY = Math.max(maxY, landmark.getPosition().y);
        }

        // Example: a 1000 × 800 frame has an area of 800000, and a 200 × 400 box gives 80000 /
        // 800000 = 0.1, which meets the 0.08 minimum.
        float personWidth = Math.max(0, maxX - minX);
        float personHeight = Math.max(0, maxY - minY);
        float personArea = personWidth * personHeight;
        float frameArea = (float) frameWidth * frameHeight;

        if (frameArea <= 0) {
            Timber.tag(TAG).d("Skip size filter: invalid frame area %.2f", frameArea);
            return true;
        }

        float ratio = personArea / frameArea;
        boolean isLargeEnough = ratio >= MIN_PERSON_AREA_RATIO;

        if (!isLargeEnough) {
            Timber.tag(TAG).d("Filter pose: person too small, ratio=%.4f, threshold=%.4f, box=[%.1f, %.1f, %.1f, %.1f], frame=%dx%d",
                    ratio, MIN_PERSON_AREA_RATIO, minX, minY, maxX, maxY, frameWidth, frameHeight);
        } else {
            Timber.tag(TAG).v("Size check pass: ratio=%.4f, threshold=%.4f", ratio, MIN_PERSON_AREA_RATIO);
        }

        return isLargeEnough;
    }

    private boolean isPersonCentered(List<PoseLandmark> landmarks) {
        if (frameWidth <= 0 || frameHeight <= 0) {
            Timber.tag(TAG).d("Skip center filter: invalid frame size %dx%d", frameWidth, frameHeight);
            return true;
        }

        float minX = Float.MAX_VALUE;
        float maxX = Float.MIN_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = Float.MIN_VALUE;

        for (PoseLandmark landmark : landmarks) {
            minX = Math.min(minX, landmark.getPosition().x);
            maxX = Math.max(maxX, landmark.getPosition().x);
            minY = Math.min(minY, landmark.getPosition().y);
            maxY = Math.max(maxY, landmark.getPosition().y);
        }

        // The center is that of the box spanning all landmarks, not of the torso.
        float personCenterX = (minX + maxX) / 2f;
        float personCenterY = (minY + maxY) / 2f;
        float frameCenterX = frameWidth / 2f;
        float frameCenterY = frameHeight / 2f;

        // Example: with a frame width of 1000 and a box center x of 650, the offset is 150 / 1000
        // = 0.15, within 0.20; a center x of 750 gives 0.25 and fails.
        float offsetXRatio = Math.abs(personCenterX - frameCenterX) / frameWidth;
        float offsetYRatio = Math.abs(personCenterY - frameCenterY) / frameHeight;

        boolean isCentered = offsetXRatio <= MAX_CENTER_OFFSET_RATIO && offsetYRatio <= MAX_CENTER_OFFSET_RATIO;

        if (!isCentered) {
            Timber.tag(TAG).d("Filter pose: center offset too large, offsetX=%.4f, offsetY=%.4f, threshold=%.4f, personCenter=(%.1f, %.1f), frameCenter=(%.1f, %.1f)",
                    offsetXRatio, offsetYRatio, MAX_CENTER_OFFSET_RATIO, personCenterX, personCenterY, frameCenterX, frameCenterY);
        }

        return isCentered;
    }

    /**
     * 人物在框内时的进度计数
     */
    private int handlePersonInFrame() {
        if (!isPersonInFrame) {
            // 第一次检测到人
            isPersonInFrame = true;
            startTime = System.currentTimeMillis();
            return 1;
        } else {
            // Example: 1500 ms into the stay gives 1500 / 20 = 75.
            long elapsedTime = System.currentTimeMillis() - startTime;

            if (elapsedTime >= REQUIRED_DURATION_MS) {
                // Timing is cleared after reporting 100, so the next passing frame starts again at
                // 1.
                resetDetection();
                return 100;
            }

            int progress = (int) elapsedTime / 20;

            return progress;
        }
    }

    /**
     * 重置入框检测状态（不重置跳绳计数）
     */
    public void resetDetection() {
        // tixingTime is kept, so the reminder cooldown survives this reset.
        isPersonInFrame = false;
        startTime = 0;
        isNoPersonTime = 0;
    }

    public void resetNoPersonTime(){
        isNoPersonTime = 0;
    }

    /**
     * 将单帧 Pose 交给跳绳计数器，返回当前计数
     */
    public int analyzePose(Pose pose) {
        final int fh = frameHeight;
        // Without a frame height the metrics cannot be normalized, so the frame is skipped and the
        // current count is returned.
        if (fh <= 0) return jumpRopeCounter.getCount();
        float[] v = extractBodyMetrics(pose, fh);
        // Either value may be NaN when the hips or shoulders are missing or below the likelihood
        // cut.
        return jumpRopeCounter.feed(v[0], v[1]);
    }

    // 返回 [髋部中心Y / 画面高度, 肩髋距离 / 画面高度]
    private float[] extractBodyMetrics(Pose pose, int fh) {
        PointF leftHip = getLandmark(pose, PoseLandmark.LEFT_HIP);
        PointF rightHip = getLandmark(pose, PoseLandmark.RIGHT_HIP);
        PointF leftShoulder = getLandmark(pose, PoseLandmark.LEFT_SHOULDER);
        PointF rightShoulder = getLandmark(pose, PoseLandmark.RIGHT_SHOULDER);

        // If both hips are missing or below 0.4 likelihood, both values are NaN.
        if (leftHip == null && rightHip == null) return new float[]{Float.NaN, Float.NaN};

        float centerY;
        // Uses the hip midpoint when both hips qualify, otherwise the single one.
        if (leftHip != null && rightHip != null) centerY = (leftHip.y + rightHip.y) / 2f;
        else if (leftHip != null) centerY = leftHip.y;
        else centerY = rightHip.y;

        float centerYNorm = centerY / fh;

        float shoulderTorsoNorm = Float.NaN;
        if (leftShoulder != null || rightShoulder != null) {
            float shY;
            if (leftShoulder != null && rightShoulder != null)
                shY = (leftShoulder.y + rightShoulder.y) / 2f;
            else shY = leftShoulder != null ? leftShoulder.y : rightShoulder.y;
            // Example: with a frame height of 1000, hips at y 600 and 620 give a center of 610 and
            // 0.61; shoulders at 300 and 320 average to 310, so the torso value is |310 − 610| /
            // 1000 = 0.3.
            shoulderTorsoNorm = Math.abs(shY - centerY) / fh;
        }
        return new float[]{centerYNorm, shoulderTorsoNorm};
    }

    private PointF getLandmark(Pose pose, int type) {
        PoseLandmark lm = pose.getPoseLandmark(type);
        // Landmarks under 0.4 in-frame likelihood count as absent for the jump-rope metrics.
        if (lm == null || lm.getInFrameLikelihood() < ROPE_LANDMARK_MIN_LIKELIHOOD) return null;
        return lm.getPosition();
    }

    public float getJumpRopeSmoothedY() {
        return jumpRopeCounter.getSmoothedY();
    }

    public float getJumpRopeBaselineY() {
        return jumpRopeCounter.getBaselineY();
    }
}
