/*
 * Counts dribbles from the ball's vertical motion alone, using detector boxes in normalized
 * coordinates. findBasketball picks one confident ball box. processDetectedObjects scales it to
 * view pixels and feeds its centre y to a state machine that counts an upward move followed by a
 * downward move. updateObjectGraphic draws the chosen box. setViewSize should match the view
 * before boxes are scaled; the defaults are 1920 by 1280.
 */
package com.lorlaro.sport.common.mlkit.tensorflow;

import android.graphics.Rect;

import com.lorlaro.sport.common.mlkit.detector.objectdetector.ObjectGraphic;
import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;
import com.lorlaro.sport.utils.StringUtils;
import com.smarts.sport.common.mlkit.tensorflow.BoundingBox;

import java.util.List;

import timber.log.Timber;

public class BasketballSevice {
    private int dribbleCount = 0;
    private float lastBallY = -1;
    private static final int STATE_ABOVE = 0;
    private static final int STATE_BELOW = 1;
    private static final int MAX_TRAJECTORY_POINTS = 50;
    private int currentState = STATE_BELOW;
    private int frameCount = 0;

    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int width = 1920;
    int height = 1280;

    public void processDetectedObjects(BoundingBox results) {
        if (results != null) {
            // Box coordinates are fractions of the frame, e.g. x1 0.25 with width 1920 gives left
            // 480; the pixel rect is stored back on the box.
            float left = results.getX1() * width;
            float top = results.getY1() * height;
            float right = results.getX2() * width;
            float bottom = results.getY2() * height;
            results.setRect(new Rect((int) left, (int) top, (int) right, (int) bottom));
            processBallMovement(results.getRect().centerY());
        }
    }



    public void updateObjectGraphic(GraphicOverlay graphicOverlay, Rect selectedBasketball) {

        // Clearing first leaves only the newest box on the overlay.
        graphicOverlay.clear();
        graphicOverlay.add(new ObjectGraphic(graphicOverlay, selectedBasketball));
    }

    public BoundingBox findBasketball(List<BoundingBox> results) {
        // 筛选出可能是篮球的对象
        if (results.isEmpty()) {
            return null;
        }

        BoundingBox selectSkier = null;

        float maxCofl = 0f;

        Timber.e(StringUtils.buildGson().toJson(results));

        // Keeps the highest-confidence box whose class name contains "ball"; strict > keeps the
        // first of equal scores. The pick is returned only if its confidence is above 0.6.
        for (BoundingBox result : results) {
            if(result.getClsName().contains("ball")){
                if (result.getCnf() > maxCofl) {
                    maxCofl = result.getCnf();
                    selectSkier = result;
                }
            }
        }
        if (selectSkier != null && selectSkier.getCnf() > 0.6f){
            return selectSkier;
        }


        return null;
    }

    private void processBallMovement(float currentY) {
        // The first y only sets the baseline and cannot change state.
        if (lastBallY < 0) {
            lastBallY = currentY;
            return;
        }

        float deltaY = currentY - lastBallY;
        Timber.e("Analyze篮球:"+currentY+"  "+lastBallY);
        Timber.e("Analyze篮球:"+deltaY);
        // Each move must exceed 20 pixels between consecutive frames: y 500, 470 (−30, goes
        // ABOVE), 480 (+10, ignored), 510 (+30, back to BELOW, count 1).
        switch (currentState) {
            case STATE_BELOW:
                if (deltaY < -20) {  // 球向上移动
                    currentState = STATE_ABOVE;
                }
                break;

            case STATE_ABOVE:
                if (deltaY > 20) {  // 球向下移动
                    currentState = STATE_BELOW;
                    dribbleCount++;     // 完成一次拍球
                }
                break;
        }

        lastBallY = currentY;
    }

    public int getDribbleCount() {
        return dribbleCount;
    }

    /**
     * Clears only the count; the last y and the current state carry over.
     */
    public void reset() {
        dribbleCount = 0;
    }
}
