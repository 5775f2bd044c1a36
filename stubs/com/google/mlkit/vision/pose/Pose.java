// Stand-in for ML Kit pose detection: the landmarks found in one image (empty when no person).
package com.google.mlkit.vision.pose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Pose {
    private final List<PoseLandmark> landmarks;

    public Pose(List<PoseLandmark> landmarks) {
        this.landmarks = landmarks == null ? Collections.<PoseLandmark>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(landmarks));
    }

    public List<PoseLandmark> getAllPoseLandmarks() {
        return landmarks;
    }

    /** The landmark of that type, or null when the pose has none. */
    public PoseLandmark getPoseLandmark(int landmarkType) {
        for (PoseLandmark l : landmarks) {
            if (l.getLandmarkType() == landmarkType) return l;
        }
        return null;
    }
}
