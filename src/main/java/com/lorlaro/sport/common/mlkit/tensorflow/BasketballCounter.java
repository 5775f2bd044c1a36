/*
 * Counts basketball dribbles by comparing a detected ball box's centre with the right wrist from
 * an ML Kit pose. A caller picks one ball with findNearestBallToWrist, then passes it with the
 * same pose to processFrame. processFrame runs a two-state machine: the ball dropping below the
 * wrist arms it, and rising back above counts one dribble. The count only grows.
 */
package com.lorlaro.sport.common.mlkit.tensorflow;

import android.graphics.PointF;
import android.graphics.Rect;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.util.List;

import timber.log.Timber;

public class BasketballCounter {
    private int dribbleCount = 0;
    private static final float TOUCH_THRESHOLD = 50.0f; // 手腕和球接触的判定距离阈值
    private static final int STATE_BALL_ABOVE_WRIST = 0;
    private static final int STATE_BALL_BELOW_WRIST = 1;
    /**
     * Starts above, so the first dribble counts only after the ball goes below the wrist and then
     * back above it.
     */
    private int currentState = STATE_BALL_ABOVE_WRIST;

    private float lastBallY = Float.MAX_VALUE;

    public BasketballCounter() {

    }

    /**
     * Screen y grows downward, so a larger y means lower in the frame. Only a null pose or a
     * missing right wrist is skipped; nearestBall must not be null because its centre is read directly.
     */
    public void processFrame(Rect nearestBall, Pose pose) {
        if (pose == null) return;

        // 获取手腕关键点
        PointF wristPos = getWristPosition(pose);
        if (wristPos == null) return;
        PointF ballPos = getCenter(nearestBall);

        // Example: wrist y 400 and ball y 450 switch to BELOW; a later frame with ball y 380
        // counts one and returns to ABOVE. A ball exactly level with the wrist changes nothing.
        switch (currentState) {
            case STATE_BALL_ABOVE_WRIST:
                // 检测球从上方下落接近手腕
                if (ballPos.y > wristPos.y) {
                    currentState = STATE_BALL_BELOW_WRIST;
                    lastBallY = ballPos.y;
                }
                break;

            case STATE_BALL_BELOW_WRIST:
                // 检测球从下方上升离开手腕
                if (ballPos.y < wristPos.y) {
                    // 完成一次拍球
                    dribbleCount++;
                    Timber.e(""+dribbleCount);
                    currentState = STATE_BALL_ABOVE_WRIST;
                }
                break;
        }
    }

    // 获取手腕关键点
    private PointF getWristPosition(Pose pose) {
        PoseLandmark leftWrist = pose.getPoseLandmark(PoseLandmark.LEFT_WRIST);
        PoseLandmark rightWrist = pose.getPoseLandmark(PoseLandmark.RIGHT_WRIST);
        // Only the right wrist is used; when it is not detected, both callers skip their work.
        return rightWrist == null ? null : rightWrist.getPosition(); // 使用右手腕
    }

    // 获取边界框中心点
    private PointF getCenter(Rect rect) {
        return new PointF(rect.centerX(), rect.centerY());
    }

    /**
     * Returns the box whose centre is nearest the right wrist in straight-line distance. It
     * returns null for an empty list or when there is no right wrist, and keeps the first of equal
     * distances.
     */
    public Rect findNearestBallToWrist(List<Rect> balls, Pose pose) {
        PointF wristPos = getWristPosition(pose);
        if (wristPos == null) return null;
        Rect nearest = null;
        float minDistance = Float.MAX_VALUE;

        for (Rect ball : balls) {
            PointF ballPos = getCenter(ball);
            float distance = (float) Math.hypot(
                    ballPos.x - wristPos.x,
                    ballPos.y - wristPos.y
            );

            if (distance < minDistance) {
                minDistance = distance;
                nearest = ball;
            }
        }
        return nearest;
    }

    public int getDribbleCount() {
        return dribbleCount;
    }
}
