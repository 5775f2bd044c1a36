// Stand-in for the TFLite object detector (another app's Kotlin detector), written from this app's
// calls. There is no model here: boxes for the coming frames are handed over by a test or the
// app's host with Detector.queueBoxes, in order. detect() takes the next queued list and passes it
// to onDetect with the time the call took, or calls onEmptyDetect when none is waiting or the
// list is empty. Listener calls run on the caller's thread.
package com.smarts.sport.common.mlkit.tensorflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Detector {

    public interface DetectorListener {
        void onEmptyDetect();

        void onDetect(List<BoundingBox> boundingBoxes, long inferenceTime);
    }

    private static final Queue<List<BoundingBox>> queued = new ArrayDeque<>();

    private final DetectorListener listener;
    private final Function1<String, Unit> message;
    private volatile boolean closed;

    public Detector(Context context, String modelPath, String labelPath, DetectorListener listener,
                    Function1<String, Unit> message) {
        this.listener = listener;
        this.message = message;
    }

    public static synchronized void queueBoxes(List<BoundingBox> boxes) {
        queued.add(boxes == null ? new ArrayList<BoundingBox>() : new ArrayList<>(boxes));
    }

    private static synchronized List<BoundingBox> next() {
        return queued.poll();
    }

    public void detect(Bitmap frame) {
        if (closed) {
            message.invoke("Detector is closed");
            return;
        }
        long start = SystemClock.uptimeMillis();
        List<BoundingBox> boxes = next();
        if (boxes == null || boxes.isEmpty()) {
            listener.onEmptyDetect();
        } else {
            listener.onDetect(boxes, SystemClock.uptimeMillis() - start);
        }
    }

    public void close() {
        closed = true;
    }
}
