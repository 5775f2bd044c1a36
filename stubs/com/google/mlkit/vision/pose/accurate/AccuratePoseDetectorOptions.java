// Stand-in for ML Kit pose detection (accurate model): the options built by the app.
package com.google.mlkit.vision.pose.accurate;

import com.google.mlkit.vision.pose.PoseDetectorOptionsBase;

public class AccuratePoseDetectorOptions extends PoseDetectorOptionsBase {

    private AccuratePoseDetectorOptions(int mode) {
        super(mode);
    }

    public static class Builder {
        private int mode = STREAM_MODE;

        public Builder setDetectorMode(int mode) {
            this.mode = mode;
            return this;
        }

        public AccuratePoseDetectorOptions build() {
            return new AccuratePoseDetectorOptions(mode);
        }
    }
}
