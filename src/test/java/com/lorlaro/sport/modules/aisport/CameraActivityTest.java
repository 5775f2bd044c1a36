/*
 * Runs the pose-overlay camera screen under Robolectric. A pose is queued for the detector and a
 * frame is fed to the camera view, then the main looper is idled so the detector's answer reaches
 * the activity, which sets isStartAnalyze and lets graphicOverlay draw the landmarks. A second
 * frame with nothing queued checks that the drawn pose and the analysis state both stay. Two taps
 * on btn_start then turn isStart on and off again.
 */
package com.lorlaro.sport.modules.aisport;

import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.feedFrame;
import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.pose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.google.mlkit.vision.pose.PoseDetectorStandIn;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pose-overlay camera demo draws the detected body over the preview and toggles recording. */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** Counts the landmark dots drawn. */
    static final class DotCanvas extends Canvas {
        /**
         * Incremented once per drawCircle, so after a draw it holds the number of landmark dots
         * the overlay painted.
         */
        int dots;

        DotCanvas() {
            // A real 480x640 bitmap backs the canvas, so the overlay's other draw calls still have
            // a surface; only circles are intercepted.
            super(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            // Counts instead of drawing; with no super call, nothing reaches the bitmap.
            dots++;
        }
    }

    @Test
    public void drawsDetectedPoseAndTogglesRecording() throws Exception {
        CameraActivity a = Robolectric.buildActivity(CameraActivity.class).setup().get();
        PoseDetectorStandIn.clear();

        PoseDetectorStandIn.setNextPose(pose("fitness_poses_dunqi.csv", "dunqi_up"));
        feedFrame(a.cameraView);
        assertFalse(a.isStartAnalyze);          // closed until the detector answers
        // Idling runs the main-looper tasks that deliver the detector's result; only after this
        // does isStartAnalyze turn true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isStartAnalyze);
        DotCanvas canvas = new DotCanvas();
        a.graphicOverlay.draw(canvas);
        // 33 dots, one for each landmark of the ML Kit pose model.
        assertEquals(33, canvas.dots);

        // No person in the next frame: the last pose stays drawn and analysis goes on.
        feedFrame(a.cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isStartAnalyze);
        canvas = new DotCanvas();
        a.graphicOverlay.draw(canvas);
        assertEquals(33, canvas.dots);

        Tap.tap(a.btn_start);
        assertTrue(a.isStart);
        Tap.tap(a.btn_start);
        assertFalse(a.isStart);
    }
}
