// Stand-in for ML Kit pose detection: the detector mode shared by the options classes.
package com.google.mlkit.vision.pose;

public abstract class PoseDetectorOptionsBase {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;

    protected PoseDetectorOptionsBase(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public int getDetectorMode() {
        return detectorMode;
    }
}
