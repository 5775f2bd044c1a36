/*
 * Loads labelled landmark samples once in the constructor. Each incoming Pose then passes through
 * normalize and classify into a map of class to confidence, and either the top class is returned
 * or the map feeds a smoothing and hysteresis counter. The counter state (smoothed, poseEntered,
 * repetitions) persists across getPoseResult calls until reset, so calls are expected in frame
 * order from one stream. A missing or unreadable samples file only logs and leaves the sample list
 * empty, after which classify returns an empty map.
 */
package com.lorlaro.sport.common.mlkit.detector.posedetector.classification;

import android.content.Context;
import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 按样本分类姿态并计数。
 * <p>
 * 样本文件（assets 下的 CSV）每行一个样本：样本名,类别名,x0,y0,x1,y1,...,x32,y32，
 * 即 33 个关键点（ML Kit 编号 0–32）的图像坐标。文件中第一个出现的类别是要计数的动作姿态
 * （如 situp_up），另一个类别是动作之间的姿态。
 * <p>
 * 分类：关键点以两髋中点为原点、按躯干长度归一化后，与各样本逐点比较（平均曼哈顿距离），
 * 取最近的 K 个样本，各类别所占比例即其可信度。
 * 流模式（isStreamMode）下可信度做指数平滑，计数姿态的可信度升到 ENTER 以上再降到 EXIT
 * 以下记一次，getPoseResult 返回次数；非流模式返回最可能的类别名。
 */
public class PoseClassifierProcessor {
    /**
     * With 33 landmarks, each CSV line needs 68 fields: name, class and 66 coordinates.
     */
    private static final int LANDMARKS = 33;
    /**
     * The nearest k samples each add 1/k to their class; with 5, confidences move in steps of 0.2.
     */
    private static final int K = 5;
    /**
     * The gap between 0.8 and 0.2 is the hysteresis: a confidence hovering around 0.5 neither
     * enters nor counts.
     */
    private static final float ENTER_THRESHOLD = 0.8f;
    private static final float EXIT_THRESHOLD = 0.2f;
    /**
     * Alpha 0.5 weighs the new frame and the history equally: old 0.8 and new 0.2 give 0.5.
     */
    private static final float SMOOTHING_ALPHA = 0.5f;

    private final boolean isStreamMode;
    private final List<String> sampleClasses = new ArrayList<>();
    private final List<float[]> sampleEmbeddings = new ArrayList<>();
    /**
     * Set from the first valid line only; later classes never replace it.
     */
    private String countedClass;
    private final Map<String, Float> smoothed = new HashMap<>();
    private boolean poseEntered = false;
    private int repetitions = 0;

    public PoseClassifierProcessor(Context context, boolean isStreamMode, String poseSamplesFile) {
        this.isStreamMode = isStreamMode;
        loadSamples(context, poseSamplesFile);
    }

    private void loadSamples(Context context, String file) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(",");
                // Blank lines and lines with any other field count are skipped without a log.
                if (parts.length != 2 + LANDMARKS * 2) {
                    continue;
                }
                float[] points = new float[LANDMARKS * 2];
                try {
                    for (int i = 0; i < points.length; i++) {
                        points[i] = Float.parseFloat(parts[i + 2].trim());
                    }
                } catch (NumberFormatException e) {
                    // A line with any non-numeric coordinate is dropped whole, before its class
                    // can become countedClass.
                    continue;
                }
                String cls = parts[1].trim();
                if (countedClass == null) {
                    countedClass = cls;
                }
                sampleClasses.add(cls);
                // Samples are normalised once at load, so each frame only normalises the live
                // pose.
                sampleEmbeddings.add(normalize(points));
            }
        } catch (IOException e) {
            Timber.e(e, "load pose samples " + file);
        }
    }

    /**
     * @return 流模式为已完成次数；否则为最可能的类别名。姿态不全或没有样本时返回当前结果不变
     */
    public String getPoseResult(Pose pose) {
        float[] points = new float[LANDMARKS * 2];
        for (int i = 0; i < LANDMARKS; i++) {
            PoseLandmark landmark = pose.getPoseLandmark(i);
            // All 33 landmarks must be present; one missing landmark skips classification and
            // leaves the counter untouched.
            if (landmark == null) {
                return isStreamMode ? String.valueOf(repetitions) : "";
            }
            PointF position = landmark.getPosition();
            points[i * 2] = position.x;
            points[i * 2 + 1] = position.y;
        }
        Map<String, Float> confidences = classify(normalize(points));
        if (!isStreamMode) {
            String best = "";
            // Starting at -1 lets any entry win. On a tie the strict > keeps the earlier class in
            // the LinkedHashMap, which is the class of the nearer-ranked sample.
            float max = -1;
            for (Map.Entry<String, Float> entry : confidences.entrySet()) {
                if (entry.getValue() > max) {
                    max = entry.getValue();
                    best = entry.getKey();
                }
            }
            return best;
        }
        // Classes seen this frame blend with their history; the first sighting of a class takes
        // its raw value.
        for (String cls : confidences.keySet()) {
            Float old = smoothed.get(cls);
            float value = confidences.get(cls);
            smoothed.put(cls, old == null ? value : SMOOTHING_ALPHA * value + (1 - SMOOTHING_ALPHA) * old);
        }
        // Classes absent this frame decay by half, as if their confidence were 0: 0.8 becomes 0.4,
        // then 0.2.
        for (String cls : smoothed.keySet()) {
            if (!confidences.containsKey(cls)) {
                smoothed.put(cls, (1 - SMOOTHING_ALPHA) * smoothed.get(cls));
            }
        }
        Float counted = smoothed.get(countedClass);
        float confidence = counted == null ? 0f : counted;
        // Trace: a first frame at 1 sets entered. Three frames with no votes for the counted class
        // then give 0.5, 0.25 and 0.125, and the third drop below 0.2 adds one repetition.
        if (!poseEntered) {
            poseEntered = confidence > ENTER_THRESHOLD;
        } else if (confidence < EXIT_THRESHOLD) {
            poseEntered = false;
            repetitions++;
        }
        return String.valueOf(repetitions);
    }

    public void reset() {
        // Clears the counter and smoothing but keeps the samples and countedClass, so the same
        // processor can start a new session.
        repetitions = 0;
        poseEntered = false;
        smoothed.clear();
    }

    private Map<String, Float> classify(float[] embedding) {
        Map<String, Float> result = new LinkedHashMap<>();
        int n = sampleEmbeddings.size();
        if (n == 0) {
            return result;
        }
        float[] distances = new float[n];
        for (int i = 0; i < n; i++) {
            float[] sample = sampleEmbeddings.get(i);
            float sum = 0;
            for (int j = 0; j < sample.length; j++) {
                sum += Math.abs(sample[j] - embedding[j]);
            }
            // The sum of absolute differences over 66 coordinates, divided by 33 landmarks, is the
            // mean Manhattan distance per landmark.
            distances[i] = sum / LANDMARKS;
        }
        int k = Math.min(K, n);
        boolean[] used = new boolean[n];
        // Repeated linear scans pick the nearest unused sample, O(k·n); ties go to the lower
        // sample index because < is strict.
        for (int round = 0; round < k; round++) {
            int nearest = -1;
            for (int i = 0; i < n; i++) {
                if (!used[i] && (nearest < 0 || distances[i] < distances[nearest])) {
                    nearest = i;
                }
            }
            used[nearest] = true;
            String cls = sampleClasses.get(nearest);
            Float count = result.get(cls);
            // With k 5 and nearest classes A, A, B, A, B, the result is A 0.6 and B 0.4. Fewer
            // than five samples means k = n, so a single sample yields 1.0.
            result.put(cls, (count == null ? 0f : count) + 1f / k);
        }
        return result;
    }

    /**
     * 以两髋中点为原点，除以 max(躯干长度 * 2.5, 关键点到原点的最大距离)
     */
    private static float[] normalize(float[] points) {
        float hipX = (points[PoseLandmark.LEFT_HIP * 2] + points[PoseLandmark.RIGHT_HIP * 2]) / 2;
        float hipY = (points[PoseLandmark.LEFT_HIP * 2 + 1] + points[PoseLandmark.RIGHT_HIP * 2 + 1]) / 2;
        float shoulderX = (points[PoseLandmark.LEFT_SHOULDER * 2] + points[PoseLandmark.RIGHT_SHOULDER * 2]) / 2;
        float shoulderY = (points[PoseLandmark.LEFT_SHOULDER * 2 + 1] + points[PoseLandmark.RIGHT_SHOULDER * 2 + 1]) / 2;
        // Torso length times 2.5 is only a floor; any landmark farther from the hip centre raises
        // size, so every normalised coordinate lies within -1..1.
        float size = (float) Math.hypot(shoulderX - hipX, shoulderY - hipY) * 2.5f;
        for (int i = 0; i < LANDMARKS; i++) {
            size = Math.max(size, (float) Math.hypot(points[i * 2] - hipX, points[i * 2 + 1] - hipY));
        }
        // Size is 0 only when every point sits on the hip centre; using 1 avoids division by zero
        // and still leaves all results at 0.
        if (size == 0) {
            size = 1;
        }
        float[] result = new float[points.length];
        for (int i = 0; i < LANDMARKS; i++) {
            result[i * 2] = (points[i * 2] - hipX) / size;
            result[i * 2 + 1] = (points[i * 2 + 1] - hipY) / size;
        }
        return result;
    }
}
