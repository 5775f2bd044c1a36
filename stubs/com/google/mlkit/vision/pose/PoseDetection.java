// Stand-in for ML Kit pose detection: makes detector clients whose process() answers with a
// finished Task holding the next pose from PoseDetectorStandIn, or fails once closed.
package com.google.mlkit.vision.pose;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

public class PoseDetection {

    public static PoseDetector getClient(PoseDetectorOptionsBase options) {
        return new PoseDetector() {
            private volatile boolean closed;

            @Override
            public Task<Pose> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new MlKitException("Pose detector is closed", MlKitException.UNAVAILABLE));
                }
                if (image == null) {
                    return Tasks.forException(new MlKitException("No image", MlKitException.INVALID_ARGUMENT));
                }
                return Tasks.forResult(PoseDetectorStandIn.take());
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
