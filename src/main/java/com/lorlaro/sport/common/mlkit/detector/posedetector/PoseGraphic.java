/*
 * Draws one ML Kit Pose in a fixed order: dots for all landmarks, optional text, then lines
 * between fixed landmark pairs grouped as face, torso, arms and legs, with the links across the
 * body in white. Every image coordinate passes through the inherited translateX and translateY
 * before drawing. line() skips a pair when either landmark is absent, so a partial pose still
 * draws the parts it has. An empty landmark list draws nothing at all.
 */
package com.lorlaro.sport.common.mlkit.detector.posedetector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;
import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;

import java.util.List;
import java.util.Locale;

/**
 * 画出人体骨架：关键点和连线，左侧（人的左边）为黄色、右侧为蓝色。
 * showInFrameLikelihood 时在关键点旁写出其在画面内的可信度。
 * 关键点只有二维位置，visualizeZ / rescaleZForVisualization 不改变绘制。
 */
public class PoseGraphic extends GraphicOverlay.Graphic {
    /**
     * Raw canvas units, not scaled by screen density.
     */
    private static final float DOT_RADIUS = 8.0f;
    private static final float STROKE_WIDTH = 8.0f;
    private static final float IN_FRAME_LIKELIHOOD_TEXT_SIZE = 30.0f;

    private final Pose pose;
    private final boolean showInFrameLikelihood;
    /**
     * The three paints keep the default fill style and have no anti-aliasing; stroke width only
     * affects drawLine, because the circles are filled.
     */
    private final Paint leftPaint = new Paint();
    private final Paint rightPaint = new Paint();
    private final Paint whitePaint = new Paint();

    public PoseGraphic(GraphicOverlay overlay, Pose pose, boolean showInFrameLikelihood,
                       boolean visualizeZ, boolean rescaleZForVisualization) {
        super(overlay);
        this.pose = pose;
        this.showInFrameLikelihood = showInFrameLikelihood;
        whitePaint.setStrokeWidth(STROKE_WIDTH);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setTextSize(IN_FRAME_LIKELIHOOD_TEXT_SIZE);
        leftPaint.setStrokeWidth(STROKE_WIDTH);
        leftPaint.setColor(Color.YELLOW);
        rightPaint.setStrokeWidth(STROKE_WIDTH);
        rightPaint.setColor(Color.BLUE);
    }

    @Override
    public void draw(Canvas canvas) {
        // Returning early on an empty list skips both the dots and every line.
        List<PoseLandmark> landmarks = pose.getAllPoseLandmarks();
        if (landmarks.isEmpty()) {
            return;
        }
        // Dots are drawn first, so the lines drawn afterwards lie on top of them.
        for (PoseLandmark landmark : landmarks) {
            PointF point = landmark.getPosition();
            canvas.drawCircle(translateX(point.x), translateY(point.y), DOT_RADIUS, whitePaint);
            if (showInFrameLikelihood) {
                // The 20 is added to the image y before translateY, so the offset is in image
                // coordinates. Locale.US keeps a dot as the decimal separator, as in 0.97.
                canvas.drawText(String.format(Locale.US, "%.2f", landmark.getInFrameLikelihood()),
                        translateX(point.x), translateY(point.y + 20), whitePaint);
            }
        }
        // 脸
        line(canvas, PoseLandmark.NOSE, PoseLandmark.LEFT_EYE_INNER, whitePaint);
        line(canvas, PoseLandmark.LEFT_EYE_INNER, PoseLandmark.LEFT_EYE, whitePaint);
        line(canvas, PoseLandmark.LEFT_EYE, PoseLandmark.LEFT_EYE_OUTER, whitePaint);
        line(canvas, PoseLandmark.LEFT_EYE_OUTER, PoseLandmark.LEFT_EAR, whitePaint);
        line(canvas, PoseLandmark.NOSE, PoseLandmark.RIGHT_EYE_INNER, whitePaint);
        line(canvas, PoseLandmark.RIGHT_EYE_INNER, PoseLandmark.RIGHT_EYE, whitePaint);
        line(canvas, PoseLandmark.RIGHT_EYE, PoseLandmark.RIGHT_EYE_OUTER, whitePaint);
        line(canvas, PoseLandmark.RIGHT_EYE_OUTER, PoseLandmark.RIGHT_EAR, whitePaint);
        // The mouth corners are joined only to each other; no line links the mouth to the nose.
        line(canvas, PoseLandmark.LEFT_MOUTH, PoseLandmark.RIGHT_MOUTH, whitePaint);
        // 躯干
        line(canvas, PoseLandmark.LEFT_SHOULDER, PoseLandmark.RIGHT_SHOULDER, whitePaint);
        // The shoulder and hip crossbars join both sides and stay white, while each side edge of
        // the torso takes that side's colour.
        line(canvas, PoseLandmark.LEFT_HIP, PoseLandmark.RIGHT_HIP, whitePaint);
        line(canvas, PoseLandmark.LEFT_SHOULDER, PoseLandmark.LEFT_HIP, leftPaint);
        line(canvas, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_HIP, rightPaint);
        // 手臂
        line(canvas, PoseLandmark.LEFT_SHOULDER, PoseLandmark.LEFT_ELBOW, leftPaint);
        line(canvas, PoseLandmark.LEFT_ELBOW, PoseLandmark.LEFT_WRIST, leftPaint);
        // Each arm ends at the index-finger landmark; the pinky and thumb landmarks get dots but
        // no lines.
        line(canvas, PoseLandmark.LEFT_WRIST, PoseLandmark.LEFT_INDEX, leftPaint);
        line(canvas, PoseLandmark.RIGHT_SHOULDER, PoseLandmark.RIGHT_ELBOW, rightPaint);
        line(canvas, PoseLandmark.RIGHT_ELBOW, PoseLandmark.RIGHT_WRIST, rightPaint);
        line(canvas, PoseLandmark.RIGHT_WRIST, PoseLandmark.RIGHT_INDEX, rightPaint);
        // 腿
        line(canvas, PoseLandmark.LEFT_HIP, PoseLandmark.LEFT_KNEE, leftPaint);
        line(canvas, PoseLandmark.LEFT_KNEE, PoseLandmark.LEFT_ANKLE, leftPaint);
        line(canvas, PoseLandmark.LEFT_ANKLE, PoseLandmark.LEFT_HEEL, leftPaint);
        // Each leg runs on from ankle to heel to foot index, closing the foot outline on that
        // side.
        line(canvas, PoseLandmark.LEFT_HEEL, PoseLandmark.LEFT_FOOT_INDEX, leftPaint);
        line(canvas, PoseLandmark.RIGHT_HIP, PoseLandmark.RIGHT_KNEE, rightPaint);
        line(canvas, PoseLandmark.RIGHT_KNEE, PoseLandmark.RIGHT_ANKLE, rightPaint);
        line(canvas, PoseLandmark.RIGHT_ANKLE, PoseLandmark.RIGHT_HEEL, rightPaint);
        line(canvas, PoseLandmark.RIGHT_HEEL, PoseLandmark.RIGHT_FOOT_INDEX, rightPaint);
    }

    private void line(Canvas canvas, int startType, int endType, Paint paint) {
        PoseLandmark start = pose.getPoseLandmark(startType);
        PoseLandmark end = pose.getPoseLandmark(endType);
        // Either end missing means no line for this pair, and drawing continues with the next
        // pair.
        if (start == null || end == null) {
            return;
        }
        PointF a = start.getPosition();
        PointF b = end.getPosition();
        canvas.drawLine(translateX(a.x), translateY(a.y), translateX(b.x), translateY(b.y), paint);
    }
}
