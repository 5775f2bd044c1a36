package com.lorlaro.sport.common.mlkit.analyzer;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Counts dribbles from wrist landmarks, one frame at a time. Every frame that passes the dribble
 * test adds one, so a motion spanning several qualifying frames counts several times.
 */
public class BasketballActionRecognizer {
    private static final float WRIST_MOVEMENT_THRESHOLD = 0.02f;   // 拍球动作的腕点位移阈值 (宽松)
    private static final float FINGER_ANGLE_THRESHOLD = 45f;       // 手指角度变化阈值
    private static final float MIN_MOVEMENT_VELOCITY = 0.01f;      // 最小移动速度
    
    private SmoothingFilter smoothingFilter = new SmoothingFilter();
    /**
     * Holds the wrists of the last frame that had an active hand; it stays empty until the first
     * such frame.
     */
    private Map<String, Object> previousState = new HashMap<>();
    private int dribbleCount = 0;
    
    /**
     * 识别篮球动作
     * @param pose ML Kit检测到的姿态
     * @return 识别结果
     */
    public BasketballAction recognizeAction(Pose pose) {
        // 获取关键点
        PoseLandmark leftWrist = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST);
        PoseLandmark rightWrist = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);
        PoseLandmark leftIndex = pose.getPoseLandmark(PoseLandmark.LEFT_INDEX);
        PoseLandmark rightIndex = pose.getPoseLandmark(PoseLandmark.RIGHT_INDEX);
        PoseLandmark leftElbow = pose.getPoseLandmark(PoseLandmark.LEFT_ELBOW);
        PoseLandmark rightElbow = pose.getPoseLandmark(PoseLandmark.RIGHT_ELBOW);
        
        // Elbows may be null. calculateArmAngle then returns 0, which fails the 30 to 120 range,
        // so that hand cannot be active.
        if (leftWrist == null || rightWrist == null) {
            return BasketballAction.UNKNOWN;
        }
        
        // 应用平滑滤波
        PointF smoothedLeftWrist = smoothingFilter.smoothPoint(PoseLandmark.LEFT_WRIST, 
            new PointF(leftWrist.getPosition().x, leftWrist.getPosition().y));
        PointF smoothedRightWrist = smoothingFilter.smoothPoint(PoseLandmark.RIGHT_WRIST, 
            new PointF(rightWrist.getPosition().x, rightWrist.getPosition().y));
        
        // 获取速度信息
        float leftVelocity = smoothingFilter.getPointVelocity(PoseLandmark.LEFT_WRIST);
        float rightVelocity = smoothingFilter.getPointVelocity(PoseLandmark.RIGHT_WRIST);
        
        // 识别哪只手在拍球
        HandType activeHand = identifyActiveHand(smoothedLeftWrist, smoothedRightWrist, 
            leftVelocity, rightVelocity, leftElbow, rightElbow);
        
        // 检测拍球动作
        boolean isDribbling = isDribblingMotion(activeHand, smoothedLeftWrist, smoothedRightWrist,
            leftVelocity, rightVelocity);
        
        if (isDribbling) {
            dribbleCount++;
            return BasketballAction.DRIBBLING;
        }
        
        return BasketballAction.IDLE;
    }
    
    /**
     * 识别当前活动的手
     */
    private HandType identifyActiveHand(PointF leftWrist, PointF rightWrist, 
                                       float leftVelocity, float rightVelocity,
                                       PoseLandmark leftElbow, PoseLandmark rightElbow) {
        
        // 检查速度阈值
        boolean leftActive = leftVelocity > MIN_MOVEMENT_VELOCITY && leftVelocity > rightVelocity * 1.5f;
        boolean rightActive = rightVelocity > MIN_MOVEMENT_VELOCITY && rightVelocity > leftVelocity * 1.5f;
        
        // 检查肘部角度，确保手臂处于合适的位置
        float leftElbowAngle = calculateArmAngle(leftElbow, leftWrist);
        float rightElbowAngle = calculateArmAngle(rightElbow, rightWrist);
        
        // 手臂角度应该在合适范围内（不能太直也不能太弯）
        boolean leftAngleValid = leftElbowAngle > 30f && leftElbowAngle < 120f;
        boolean rightAngleValid = rightElbowAngle > 30f && rightElbowAngle < 120f;
        
        if (leftActive && leftAngleValid && !rightActive) {
            return HandType.LEFT_HAND;
        } else if (rightActive && rightAngleValid && !leftActive) {
            return HandType.RIGHT_HAND;
        }
        
        return HandType.UNKNOWN;
    }
    
    /**
     * 计算手臂角度
     */
    private float calculateArmAngle(PoseLandmark elbow, PointF wrist) {
        if (elbow == null) return 0f;
        
        PointF elbowPoint = new PointF(elbow.getPosition().x, elbow.getPosition().y);
        
        // 计算肘部到腕部的角度
        PointF shoulder = new PointF(elbowPoint.x, elbowPoint.y - 0.1f); // 简化的肩部位置
        
        return calculateAngle(shoulder, elbowPoint, wrist);
    }
    
    /**
     * 计算三点角度（0~360 度）
     */
    private float calculateAngle(PointF a, PointF b, PointF c) {
        // The difference of two atan2 values lies between -360 and 360, so a single +360 brings it
        // into 0 to 360. It is not folded to 0 to 180.
        double angle = Math.toDegrees(Math.atan2(a.y - b.y, a.x - b.x) - 
                        Math.atan2(c.y - b.y, c.x - b.x));
        
        if (angle < 0.0) {
            angle = angle + 360.0;
        }
        
        return (float) angle;
    }
    
    /**
     * 检测拍球动作
     */
    private boolean isDribblingMotion(HandType activeHand, PointF leftWrist, PointF rightWrist,
                                     float leftVelocity, float rightVelocity) {
        if (activeHand == HandType.UNKNOWN) {
            return false;
        }
        
        // 获取上一帧的状态
        PointF prevLeftWrist = (PointF) previousState.get("prevLeftWrist");
        PointF prevRightWrist = (PointF) previousState.get("prevRightWrist");
        
        // The first frame with an active hand only stores a baseline and never counts.
        if (prevLeftWrist == null || prevRightWrist == null) {
            previousState.put("prevLeftWrist", leftWrist);
            previousState.put("prevRightWrist", rightWrist);
            return false;
        }
        
        // 计算垂直方向的位移（拍球主要是上下运动）
        float leftVerticalMovement = Math.abs(leftWrist.y - prevLeftWrist.y);
        float rightVerticalMovement = Math.abs(rightWrist.y - prevRightWrist.y);
        
        boolean isDribbling = false;
        
        if (activeHand == HandType.LEFT_HAND) {
            // 左手拍球：左手上下运动，右手保持相对稳定
            isDribbling = leftVerticalMovement > WRIST_MOVEMENT_THRESHOLD && 
                         leftVelocity > MIN_MOVEMENT_VELOCITY &&
                         rightVerticalMovement < leftVerticalMovement * 0.6f; // 右手移动应该明显更少
        } else if (activeHand == HandType.RIGHT_HAND) {
            // 右手拍球：右手上下运动，左手保持相对稳定
            isDribbling = rightVerticalMovement > WRIST_MOVEMENT_THRESHOLD && 
                         rightVelocity > MIN_MOVEMENT_VELOCITY &&
                         leftVerticalMovement < rightVerticalMovement * 0.6f; // 左手移动应该明显更少
        }
        
        // 调试信息
        Timber.e("activeHand:"+activeHand + " isDribbling:" + isDribbling + " leftVerticalMovement:" + leftVerticalMovement + " rightVerticalMovement:" + rightVerticalMovement + " rightVelocity:" + rightVelocity);
        Timber.e("leftVelocity:"+leftWrist.y + "  rightWrist:"+rightWrist.y);
        
        // 更新状态
        previousState.put("prevLeftWrist", leftWrist);
        previousState.put("prevRightWrist", rightWrist);
        
        return isDribbling;
    }
    
    /**
     * 获取拍球计数
     */
    public int getDribbleCount() {
        return dribbleCount;
    }
    
    /**
     * 重置计数
     */
    public void resetDribbleCount() {
        dribbleCount = 0;
    }
    
    public enum HandType {
        LEFT_HAND, RIGHT_HAND, UNKNOWN
    }

    public enum BasketballAction {
        IDLE, DRIBBLING, SHOOTING, UNKNOWN
    }
}
