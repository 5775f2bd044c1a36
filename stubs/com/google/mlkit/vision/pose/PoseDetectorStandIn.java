// Stand-in for ML Kit pose detection's model. There is no pose model here: poses are handed over
// by a test or the app's host with setNextPose, in order, and each processed image takes the next
// one; with none waiting, the result is an empty Pose (no person found).
package com.google.mlkit.vision.pose;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

public final class PoseDetectorStandIn {
    private static final Queue<Pose> poses = new ArrayDeque<>();

    private PoseDetectorStandIn() {
    }

    public static synchronized void setNextPose(Pose pose) {
        if (pose != null) poses.add(pose);
    }

    public static synchronized void clear() {
        poses.clear();
    }

    static synchronized Pose take() {
        Pose next = poses.poll();
        return next != null ? next : new Pose(Collections.<PoseLandmark>emptyList());
    }
}
