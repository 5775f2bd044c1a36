/*
 * Shows a live camera preview, runs ML Kit accurate pose detection on sampled frames and draws the
 * detected skeleton over the preview. A button toggles recording a video snapshot into the app's
 * external files directory. The frame processor runs on a background thread and analyses a frame
 * only while the volatile isStartAnalyze flag is true. It clears the flag, blocks until the
 * detection task finishes and then sleeps 200 ms; frames arriving while the flag is false are
 * skipped. The detector is built in onCreate, the camera is opened in onResume and closed in
 * onPause, and both are released in onDestroy.
 */
package com.lorlaro.sport.modules.aisport;

import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.mlkit.detector.posedetector.PoseGraphic;
import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.PoseDetector;
import com.google.mlkit.vision.pose.accurate.AccuratePoseDetectorOptions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;

import java.io.File;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class CameraActivity extends AppCompatActivity {

    CameraView cameraView;
    /**
     * Built in initData in stream mode and closed in onDestroy; the frame processor depends on it
     * being non-null.
     */
    private PoseDetector poseDetector;
    /**
     * In this class it is updated only through the main-looper handler.
     */
    public GraphicOverlay graphicOverlay;

    /**
     * Gate between the frame thread and the detection listeners: true means the next frame may be
     * analysed. It is volatile so that a reset made in a listener is seen by the frame thread.
     */
    public volatile boolean isStartAnalyze = true;
    Button btn_start;

    /**
     * Recording state toggled by btn_start; it is true between takeVideoSnapshot and stopVideo.
     */
    boolean isStart = false;

    /**
     * Used only to post overlay updates onto the main thread; this class sends it no messages, so
     * handleMessage is empty.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        cameraView = findViewById(R.id.camera);
        graphicOverlay = findViewById(R.id.graphic_overlay);
        btn_start = findViewById(R.id.btn_start);
        // Views are looked up before listeners are attached to them, and the detector is built
        // here, before onResume opens the camera and frames start arriving.
        initView();
        initData();
    }


    public void initView() {
        // 设置每一帧的回调
        cameraView.addFrameProcessor(new FrameProcessor() {
            @Override
            public void process(Frame frame) {
                // Called on a background thread.
                if (isStartAnalyze) {
                    // Cleared before the slow work, so later frames skip analysis until a listener
                    // sets it back.
                    isStartAnalyze = false;
                    Timber.e("帧:" + frame.getSize().getWidth() + " " + frame.getSize().getHeight());
                    holdUpDecide(frame);
                    try {
                        // The extra pause caps the rate: with a detection time of 100 ms, about
                        // one frame every 300 ms is analysed, roughly 3.3 per second.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        //视频回调
        cameraView.addCameraListener(new CameraListener() {
            // The result is ignored; the file location is the one chosen in the click handler.
            @Override
            public void onVideoTaken(VideoResult result) {
            }
        });

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStart) {
                    cameraView.stopVideo();
                    isStart = false;
                } else {
                    // An empty type gives the root of the app's external files directory; for
                    // example, a timestamp of 123456 yields root/123456.mp4.
                    String path = getExternalFilesDir("").toString() + File.separator + System.currentTimeMillis() + ".mp4";
                    cameraView.takeVideoSnapshot(new File(path));
                    isStart = true;
                }
            }
        });
    }

    /**
     * Stream mode tells ML Kit that the images are consecutive video frames rather than unrelated
     * stills.
     */
    public void initData() {
        AccuratePoseDetectorOptions options =
                new AccuratePoseDetectorOptions.Builder()
                        .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                        .build();

        poseDetector = PoseDetection.getClient(options);
    }


    /**
     * Clearing before adding keeps only the latest pose on screen; the source size is set first so
     * the overlay knows the frame's dimensions.
     */
    public void updateGraphicOverlay(int width, int height, Pose pose) {
        graphicOverlay.setImageSourceInfo(width, height, false);
        graphicOverlay.clear();
        PoseGraphic poseGraphic = new PoseGraphic(graphicOverlay, pose, true, true, true);
        graphicOverlay.add(poseGraphic);
    }

    public void holdUpDecide(Frame frame) {
        // The size is read now, because the posted runnable runs later, after this frame has been
        // handed back to the camera.
        int width = frame.getSize().getWidth();
        int height = frame.getSize().getHeight();

        // The cast requires the frame's data to be an android.media.Image; the user-facing
        // rotation is passed so ML Kit can orient the image.
        InputImage image =
                InputImage.fromMediaImage((Image)frame.getData(), frame.getRotationToUser());

        Task<Pose> task = poseDetector.process(image)
                .addOnSuccessListener(pose -> {
                    // When no person is found, ML Kit reports an empty landmark list rather than a
                    // failure, so such frames leave the overlay unchanged.
                    if (pose == null || pose.getAllPoseLandmarks().isEmpty()) {
                        Timber.e("识别失败2");
                    } else {
                        Timber.e("识别成功");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateGraphicOverlay(width, height, pose);
                            }
                        });
                    }
                    // Reset in both branches, so analysis resumes whether or not a pose was found.
                    isStartAnalyze = true;
                })
                .addOnFailureListener(e -> {
                    // Without this reset a single failed detection would leave the flag false and
                    // stop all further analysis.
                    isStartAnalyze = true;
                    Timber.e("识别失败");
                    e.printStackTrace();
                });
        try {
            // Waits so the frame is not released while detection still reads it.
            Tasks.await(task);
        } catch (ExecutionException e) {
            // Reported by the failure listener.
        } catch (InterruptedException e) {
            // Restores the interrupt status so the frame thread can see it; the method then
            // returns without waiting further.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is held only while the activity is in the foreground and is released again in
        // onPause.
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is destroyed before the detector that its frame processor uses is closed.
        cameraView.destroy();
        poseDetector.close();
    }
}
