package com.lorlaro.sport.common.mlkit.analyzer;

import android.graphics.Bitmap;
import android.media.Image;

import com.lorlaro.sport.common.constants.ProjectType;
import com.lorlaro.sport.common.mlkit.detector.posedetector.classification.PoseClassifierProcessor;
import com.lorlaro.sport.common.mlkit.listener.AnalyzerListener;
import com.lorlaro.sport.common.mlkit.tensorflow.BasketballSevice;
import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;
import com.lorlaro.sport.modules.aisport.ProjectAiActivity;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.ImageConvertUtils;
import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseDetection;
import com.google.mlkit.vision.pose.PoseDetector;
import com.google.mlkit.vision.pose.accurate.AccuratePoseDetectorOptions;
import com.otaliastudios.cameraview.frame.Frame;
import com.smarts.sport.common.mlkit.tensorflow.BoundingBox;
import com.smarts.sport.common.mlkit.tensorflow.Detector;
import com.smarts.sport.common.mlkit.tensorflow.OverlayView;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Routes camera frames to ML Kit pose detection or to the TFLite object detector, depending on
 * processState and the project type. Detection is awaited with Tasks.await, which throws on the
 * main thread, so holdUpDecide has to run on a background thread.
 */
public class AnalyzeService {

    PoseAnalyzer poseAnalyzer = new PoseAnalyzer();
    public int processState = 0;
    public static Executor singleExecutor;
    GraphicOverlay graphicOverlay;
    Detector tfliteDetector;
    public ProjectAiActivity activity;
    PoseClassifierProcessor processor;
    AnalyzerListener analyzerListener;
    private PoseDetector poseDetector;
    SportTaskProjectResponse projectResponse;
    BasketballSevice basketballSevice = new BasketballSevice();
    BasketballActionRecognizer actionRecognizer = new BasketballActionRecognizer();
    PaiLanQiuAnalyzer paiLanQiuAnalyzer = new PaiLanQiuAnalyzer();
    int width = 0;
    int height = 0;
    int max = 0;
    Function1<String, Unit> message = new Function1<>() {
        @Override
        public Unit invoke(String s) {
            System.out.println("Message: " + s);
            return Unit.INSTANCE;
        }
    };

    OverlayView overlay;

    /**
     * Only type 19 builds a Detector, so these callbacks fire only for that type.
     */
    Detector.DetectorListener detectorListener = new Detector.DetectorListener() {
        @Override
        public void onEmptyDetect() {
            analyzerListener.onFailure("");
        }

        @Override
        public void onDetect(List<BoundingBox> boundingBoxes, long inferenceTime) {
            BoundingBox basketball = basketballSevice.findBasketball(boundingBoxes);
            if (basketball != null) {
                basketballSevice.processDetectedObjects(basketball);

            }
            // The count is published on every callback, including frames with no ball, so the
            // display keeps showing the last count.
            String dribbleCount = basketballSevice.getDribbleCount() + "";

            Timber.e("拍篮球:" + dribbleCount);
            activity.updateValue(dribbleCount);

        }
    };

    /**
     * Must run before holdUpDecide. processor is set only for the types listed below and
     * tfliteDetector only for type 19; every other type leaves both null.
     */
    public void init(GraphicOverlay graphicOverlay, OverlayView overlay, AnalyzerListener analyzerListener, SportTaskProjectResponse projectResponse, ProjectAiActivity activity) {
        this.graphicOverlay = graphicOverlay;
        this.analyzerListener = analyzerListener;
        this.projectResponse = projectResponse;
        this.activity = activity;
        this.overlay = overlay;
        singleExecutor = Executors.newSingleThreadExecutor();
        AccuratePoseDetectorOptions options =
                new AccuratePoseDetectorOptions.Builder()
                        .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                        .build();
        // STREAM_MODE suits consecutive video frames, where the detector can follow the same
        // person from frame to frame.
        poseDetector = PoseDetection.getClient(options);

        // handleSportPoseResult calls processor for every type where
        // ProjectType.isProjectAiPoseCsv is true, so each such type needs a branch here or it
        // reaches a null processor.
        if (projectResponse.getProject_type() == ProjectType.YFZYWQZ) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_situp.csv");
        } else if (projectResponse.getProject_type() == ProjectType.YTXS) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_pullup.csv");
        } else if (projectResponse.getProject_type() == ProjectType.KAIHETIAO) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_kaihetiao.csv");
        } else if (projectResponse.getProject_type() == ProjectType.FUWOCHENG) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_fuwocheng.csv");
        } else if (projectResponse.getProject_type() == ProjectType.DUNQI) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_dunqi.csv");
        } else if (projectResponse.getProject_type() == ProjectType.KUOXIONG) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_kuoxiong.csv");
        } else if (projectResponse.getProject_type() == ProjectType.GAOTAITUI) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_gaotaitui.csv");
        } else if (projectResponse.getProject_type() == ProjectType.GAOTAITUIJIZHANG) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_gaotaituijizhang.csv");
        } else if (projectResponse.getProject_type() == ProjectType.ZUOYOUHENGTIAO) {
            this.processor =
                    new PoseClassifierProcessor(activity, true, "pose/fitness_poses_tiaosheng.csv");
        } else if (projectResponse.getProject_type() == ProjectType.PAILANQIU) {
            tfliteDetector =
                    new Detector(activity,
                            "ballnew_float32.tflite",
                            "classes.txt",
                            detectorListener, message);
        }
    }

    /**
     * Handles one camera frame. State 0 looks for raised hands and state 2 runs the sport
     * analysis; in any other state the frame is read but nothing is detected.
     */
    public void holdUpDecide(Frame frame) {
        int rotation = frame.getRotationToUser();
        // For 90 and 270 degree rotation the sides swap, so a 640x480 sensor frame becomes 480x640
        // upright, matching the coordinates ML Kit returns after applying the same rotation.
        int[] size = getUprightSize(frame.getSize().getWidth(), frame.getSize().getHeight(), rotation);
        int frameWidth = size[0];
        int frameHeight = size[1];
        poseAnalyzer.setFrameSize(frameWidth, frameHeight);
        Image image = frame.getData();
        InputImage inputImage = InputImage.fromMediaImage(image, rotation);
        try {

            if (processState == 0) {
                // 检测举手动作
                Pose pose = Tasks.await(poseDetector.process(inputImage));
                handlePersonDetectResult(pose, frameWidth, frameHeight);

            } else if (processState == 2) {
                // 执行运动检测
                if (ProjectType.isProjectAiPose(projectResponse.getProject_type())) {
                    // 分析姿态动作
                    Pose pose = Tasks.await(poseDetector.process(inputImage));
                    handleSportPoseResult(pose, frameWidth, frameHeight);
                } else if (projectResponse.getProject_type() == ProjectType.PAILANQIU) {

                    // max only numbers the frames for the log line below.
                    max++;
                    graphicOverlay.setImageSourceInfo(frameWidth, frameHeight, false);
                    // The bitmap is rotated upright before detection; a conversion failure raises
                    // MlKitException, which is handled below.
                    Bitmap bitmap = ImageConvertUtils.getInstance().convertToUpRightBitmap(inputImage);
                    tfliteDetector.detect(bitmap);
                    Timber.e("编号：" + max);

                }
            }

        } catch (ExecutionException e) {

            // ExecutionException wraps the detector's own error, so the cause is what gets logged.
            Timber.e(e.getCause(), "Pose detection failed");
            notifyFailure();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Timber.e(e, "Pose detection interrupted");
            notifyFailure();
        } catch (MlKitException e) {
            // A bad frame is dropped quietly; unlike the other two cases, the listener is not
            // told.
            Timber.e(e, "Image convert failed");
            // 图片数据异常
        }
    }

    /**
     * 处理人像检测结果
     */
    private void handlePersonDetectResult(Pose pose, int imageWidth, int imageHeight) {
        // No landmarks means no person. The hand-raise progress is cleared so it cannot carry over
        // once someone reappears.
        if (pose == null || pose.getAllPoseLandmarks().isEmpty()) {

            Timber.e("Pose null ");
            poseAnalyzer.reset();
            notifyProgress(0);
            notifyFailure();
            return;
        }
        updateGraphicOverlay(imageWidth, imageHeight, pose);
        int handsRaised = poseAnalyzer.isPersonInFrame(pose);
        Timber.e("handsRaised: " + handsRaised);
        // A value of 100 or more counts as hands raised; smaller values go to the listener as
        // progress.
        if (handsRaised >= 100) {
            // 检测到举手
            activity.runOnUiThread(() -> {
                graphicOverlay.clear();
                analyzerListener.onSuccess(1);
            });
        } else {
            notifyProgress(handsRaised);
        }
    }


    /**
     * 处理运动姿态分析结果
     * 流程是：
     * 捕获摄像头帧数据
     * 使用 ML Kit 的 Pose Detection 识别关键点
     * 根据不同运动类型使用相应的算法（CSV 分类或基于规则的分析）
     * 更新 UI 显示分析结果
     */
    private void handleSportPoseResult(Pose pose, int imageWidth, int imageHeight) {
        if (pose != null && !pose.getAllPoseLandmarks().isEmpty()) {
            updateGraphicOverlay(imageWidth, imageHeight, pose);
            // Seeing a person restarts the no-person tracking, so the reminder below only follows
            // a continuous absence.
            poseAnalyzer.resetNoPersonTime();
            // 根据不同运动类型进行分析
            if (ProjectType.isProjectAiPoseCsv(projectResponse.getProject_type())) {
                String classification = processor.getPoseResult(pose);
                Timber.e(projectResponse.getProject_type() + "数值:" + classification);
                activity.updateValue(classification);
            } else if (projectResponse.getProject_type() == ProjectType.YFZTS) {
                int i = poseAnalyzer.analyzePose(pose);
                String ropeSkip = i + "";
                Timber.e("跳绳:" + ropeSkip);
                activity.updateValue(ropeSkip);
            } else if (projectResponse.getProject_type() == ProjectType.PAILANQIU) {
                BasketballActionRecognizer.BasketballAction action = actionRecognizer.recognizeAction(pose);
                String dribbleCount = actionRecognizer.getDribbleCount() + "";
                Timber.e("拍篮球:" + dribbleCount + "  " + action);
                activity.updateValue(dribbleCount);
            }

        } else {
            // 未检测到人体
            if (poseAnalyzer.isNoPersonInFrame()) {
                // Posted on every empty frame for which isNoPersonInFrame is true, not just once.
                activity.runOnUiThread(() -> analyzerListener.onTixing(1));
            }
        }
    }

    /**
     * 通知进度更新
     */
    private void notifyProgress(int progress) {
        activity.runOnUiThread(() -> analyzerListener.progress(progress));
    }

    /**
     * 通知失败
     */
    private void notifyFailure() {
        activity.runOnUiThread(() -> analyzerListener.onFailure(""));
    }


    public int getProcessState() {
        return processState;
    }

    /**
     * States 0, 1 and 2 reset the pose, classifier and ball counters; any other value is only
     * stored. actionRecognizer keeps its count across state changes.
     */
    public void setProcessState(int processState) {
        this.processState = processState;
        if (processState == 1 || processState == 0 || processState == 2) {
            poseAnalyzer.reset();
            if (processor != null) {
                processor.reset();
            }
            basketballSevice.reset();
        }
    }

    public void setViewSize(int width, int height) {

        basketballSevice.setViewSize(width, height);
    }

    public void onDestroy() {
        poseDetector.close();
        // Only type 19 creates tfliteDetector, so it can be null here.
        if (tfliteDetector != null) {
            tfliteDetector.close();
        }

    }

    /**
     * 计算旋转后的图像尺寸
     */
    private static int[] getUprightSize(int width, int height, int rotationDegrees) {
        // At 0 and 180 degrees the sensor orientation is kept.
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return new int[]{height, width};
        }
        return new int[]{width, height};
    }


    public void updateGraphicOverlay(int imageWidth, int imageHeight, Pose pose) {

    }
}
