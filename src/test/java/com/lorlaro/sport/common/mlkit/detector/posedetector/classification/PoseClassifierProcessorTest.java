/*
 * Feeds PoseClassifierProcessor poses built from rows of the bundled sit-up CSV and checks the
 * repetition count it returns as a string. sample() reads the asset and takes the first row whose
 * class column matches. It turns the 66 numbers after that column into 33 landmarks. The test
 * alternates three up frames and three down frames twice, checks that a pose without landmarks
 * keeps the count, and then checks that reset() starts counting again from zero.
 */
package com.lorlaro.sport.common.mlkit.detector.posedetector.classification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.mlkit.vision.common.PointF3D;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sit-up counting from the shipped samples: one repetition each time the pose goes up and back
 * down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PoseClassifierProcessorTest {
    /**
     * Asset path that sample() reads and that is also given to the processor.
     */
    private static final String FILE = "pose/fitness_poses_situp.csv";

    private Pose sample(String cls) throws Exception {
        // try-with-resources closes the reader whether a row is returned or the loop runs out.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open(FILE)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Column 1 holds the class name and columns 2–67 hold x,y pairs. Landmark i reads
                // columns 2+2i and 3+2i, so landmark 1 uses columns 4 and 5.
                String[] parts = line.split(",");
                if (parts[1].equals(cls)) {
                    List<PoseLandmark> landmarks = new ArrayList<>();
                    for (int i = 0; i < 33; i++) {
                        landmarks.add(new PoseLandmark(i, PointF3D.from(
                                Float.parseFloat(parts[2 + i * 2]) + 7, Float.parseFloat(parts[3 + i * 2]) - 5, 0), 0.99f));
                    }
                    return new Pose(landmarks);
                }
            }
        }
        // Reached only when no row carries the class, failing the test with the class name as the
        // message.
        throw new AssertionError(cls);
    }

    @Test
    public void countsEachUpAndDown() throws Exception {
        PoseClassifierProcessor processor = new PoseClassifierProcessor(RuntimeEnvironment.getApplication(), true, FILE);
        Pose up = sample("situp_up");
        Pose down = sample("situp_down");
        String result = "";
        for (int rep = 0; rep < 2; rep++) {
            // After the up frames the count still equals the number of completed repetitions: "0"
            // on the first pass and "1" on the second.
            for (int i = 0; i < 3; i++) result = processor.getPoseResult(up);
            assertEquals(String.valueOf(rep), result);
            for (int i = 0; i < 3; i++) result = processor.getPoseResult(down);
            // The down frames complete a repetition, so the count becomes "1" and then "2".
            assertEquals(String.valueOf(rep + 1), result);
        }
        // a pose with missing landmarks leaves the count as it is
        assertEquals("2", processor.getPoseResult(new Pose(Collections.<PoseLandmark>emptyList())));

        // After reset, down frames with no up frame before them must leave the count at "0".
        processor.reset();
        for (int i = 0; i < 3; i++) processor.getPoseResult(down);
        assertEquals("0", processor.getPoseResult(down));
    }
}
