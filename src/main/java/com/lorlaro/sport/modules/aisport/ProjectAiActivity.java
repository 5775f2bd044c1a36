/*
 * Runs a camera-based exercise session in which camera frames go one at a time to AnalyzeService,
 * whose callbacks drive a numeric process state that AiSportView mirrors. The isStartAnalyze flag
 * acts as a single-frame gate: the frame processor clears it before analysing, and the finally
 * block, analyzer callbacks or state changes set it again, so frames arriving in between are
 * dropped. isPause blocks analysis during camera switches and while the exit dialog is open.
 * Entering state 2 starts recording a video snapshot, and state 3 stops it and hands the file
 * path, record id and last count to the score screen.
 */
package com.lorlaro.sport.modules.aisport;

import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseActivity;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.dialog.AiSpostDialog;
import com.lorlaro.sport.common.dialog.listener.DialogListener;
import com.lorlaro.sport.common.listener.AiSportListener;
import com.lorlaro.sport.common.mlkit.analyzer.AnalyzeService;
import com.lorlaro.sport.common.mlkit.listener.AnalyzerListener;
import com.lorlaro.sport.common.mlkit.view.GraphicOverlay;
import com.lorlaro.sport.common.permission.PermissionConstants;
import com.lorlaro.sport.common.permission.PermissionHelper;
import com.lorlaro.sport.common.permission.entity.PermissonEntity;
import com.lorlaro.sport.common.permission.inface.PermissionInface;
import com.lorlaro.sport.common.views.aisport.AiSportView;
import com.lorlaro.sport.common.views.aisport.BorderProgressBar;
import com.lorlaro.sport.common.views.appintro.CornerNumberView;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.utils.AudioPlayerManager;
import com.lorlaro.sport.utils.DeviceOrientation;
import com.lorlaro.sport.utils.DeviceOrientationMonitor;
import com.lorlaro.sport.utils.SharedPreferencesUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.smarts.sport.common.mlkit.tensorflow.OverlayView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ProjectAiActivity extends BaseActivity implements DeviceOrientationMonitor.OrientationListener {
    /**
     * True selects the back camera; it is overwritten in initPresenter from the stored preference,
     * which defaults to the back camera on first run.
     */
    boolean isBack = true;

    @BindView(R.id.camera)
    CameraView cameraView;
    public GraphicOverlay graphicOverlay;

    public OverlayView overlay;
    /**
     * Volatile because it is read and written both by the frame processor, which CameraView runs
     * off the main thread, and by main-thread code and analyzer callbacks.
     */
    public volatile boolean isStartAnalyze = true;
    AnalyzeService analyzeService = new AnalyzeService();

    @BindView(R.id.v_ai_sport)
    AiSportView v_ai_sport;

    @BindView(R.id.pb_border)
    BorderProgressBar pb_border;

    @BindView(R.id.v_corner_number)
    CornerNumberView v_corner_number;

    /**
     * While true, every incoming frame is skipped without touching isStartAnalyze, so the gate
     * state is kept for when the pause ends.
     */
    boolean isPause = false;
    private DeviceOrientationMonitor orientationMonitor;
    SportTaskProjectResponse sportTaskProjectResponse;
    AudioPlayerManager audioPlayerManager;
    public String videoPath;
    /**
     * Recording target, fixed once per activity instance in initPresenter and forwarded unchanged
     * to the score screen.
     */
    String path;
    String record_id;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_project_ai);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void initPresenter() {
        orientationMonitor = new DeviceOrientationMonitor(this);
        audioPlayerManager = AudioPlayerManager.getInstance(activity);
        audioPlayerManager.setMute(false);

        // Appending the current time in milliseconds gives each session its own file, e.g. the
        // AI_SPORT_VIDEO prefix followed by the millis value and ".mp4".
        path = GJConstant.AI_SPORT_VIDEO +System.currentTimeMillis()+".mp4";

        sportTaskProjectResponse = (SportTaskProjectResponse) getIntent()
                .getSerializableExtra("SportTaskProjectResponse");
        record_id = getIntent()
                .getStringExtra("record_id");
        v_ai_sport.setView(pb_border, v_corner_number);
        v_ai_sport.setProjectResponse(sportTaskProjectResponse);

        graphicOverlay = findViewById(R.id.graphic_overlay);
        overlay = findViewById(R.id.overlay);

        // getParam returns an Object, so the stored value is cast back to boolean.
        isBack = (boolean) SharedPreferencesUtils.getParam(ProjectAiActivity.this,"ai_sport_camera_back",true);

        // Must run before initCameraScan, because the frame processor calls holdUpDecide on this
        // service for every accepted frame.
        analyzeService.init(graphicOverlay,overlay,analyzerListener,sportTaskProjectResponse,this);

        List<PermissonEntity> permissonEntitieList = new ArrayList<>();
        permissonEntitieList.add(PermissionConstants.getCameraInfo());
        permissonEntitieList.add(PermissionConstants.getSoundRecordInfo());
        // Both camera and audio recording are requested together; the camera is wired up only
        // after both are granted, and refusal closes the screen.
        PermissionHelper.getInstance().hasPermission(permissonEntitieList, activity,new PermissionInface() {
            @Override
            public void granted() {
                initCameraScan();
            }

            @Override
            public void denied() {
                finish();
            }
        });
    }

    @Override
    protected void initEvent() {
        v_ai_sport.setListener(new AiSportListener() {
            @Override
            public void cameraSwitch() {
                // The view stays disabled and analysis stays paused for 500 ms, which blocks a
                // second tap while the camera is switching. Afterwards the gate is reopened so the
                // first frame from the new camera is analysed.
                v_ai_sport.setEnabled(false);
                isPause = true;
                isBack = !isBack;
                applyCameraFacing();
                saveCameraFacing();
                v_ai_sport.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPause = false;
                        isStartAnalyze = true;
                        v_ai_sport.setEnabled(true);
                    }
                },500);

            }

            @Override
            public void playAudio(int rawId) {
                playManagerAudio(rawId);
            }

            @Override
            public void setProcessState(int processState) {
                updateState(processState);
            }

            @Override
            public void exit() {
                exitProject();
            }

            @Override
            public void setMute(boolean isMute) {
                audioPlayerManager.setMute(isMute);
                // Unmuting during state 2 restarts the background track through playManagerAudio.
                if (analyzeService.getProcessState() == 2 && !isMute) {
                    playManagerAudio(R.raw.aisport_bg);
                }
            }
        });
    }

    /**
     * Applies the stored facing first, then attaches the per-frame analysis hook; it is called
     * only from the permission-granted path.
     */
    public void initCameraScan() {
        applyCameraFacing();
        cameraView.addFrameProcessor(new FrameProcessor() {
            @Override
            public void process(@NonNull Frame frame) {
                // Clearing the flag before analysing makes frames that arrive while holdUpDecide
                // runs fall through, so at most one frame is analysed at a time.
                if (isStartAnalyze && !isPause) {
                    isStartAnalyze = false;
                    // The finally block reopens the gate even if holdUpDecide throws, so analysis
                    // does not stall after a bad frame.
                    try {
                        analyzeService.holdUpDecide(frame);
                    }finally {
                        // keep analyzing unless the project has finished (3) or ended with an error (4)
                        if (analyzeService.getProcessState() != 3
                                && analyzeService.getProcessState() != 4) {
                            isStartAnalyze = true;
                        }
                    }
                }
            }
        });

        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            }
        });
    }
    /**
     * 应用摄像头
     */
    private void applyCameraFacing() {
        cameraView.setFacing(isBack ? Facing.BACK : Facing.FRONT);
    }

    /**
     * 保存摄像头
     */
    private void saveCameraFacing() {
        SharedPreferencesUtils.setParam(ProjectAiActivity.this, "ai_sport_camera_back",isBack);
    }

    /**
     * Playback is posted to the main thread so this method can be called from analyzer or
     * frame-processing code on other threads.
     */
    public void playManagerAudio(int rawId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audioPlayerManager.playAudio(rawId);
            }
        });
    }
    /**
     * Last accepted count as text. It starts at "0" and is sent to the score screen as is if no
     * count was ever accepted.
     */
    String value = "0";
    /**
     * The state is written into both the service and the view before acting, so getProcessState
     * checks elsewhere see it at once. State 2 starts recording to path and reopens the gate.
     * State 3 stops recording, closes the gate and replaces this screen with the score screen. Any
     * other value only updates the service and the view.
     */
    public void updateState(int processState) {
        analyzeService.setProcessState(processState);
        v_ai_sport.setProcessState(processState);
        if (processState ==  2) {
            cameraView.takeVideoSnapshot(new File(path));
            isStartAnalyze = true;
        } else if (processState ==  3) {
            cameraView.stopVideo();
            isStartAnalyze = false;

            Intent intent = new Intent(activity, SportScoreResultActivity.class);
            intent.putExtra("path",path);
            intent.putExtra("record_id",record_id);
            intent.putExtra("value",value);
            intent.putExtra("SportTaskProjectResponse",sportTaskProjectResponse);
            startActivity(intent);
            // Finishing removes the completed session, so going back from the results does not
            // return to it.
            finish();
        }
    }
    /**
     * Has no effect in any state other than 2.
     */
    public void updateStartAnalyze() {
        if (analyzeService.getProcessState() == 2) {
            isStartAnalyze = true;
        }
    }
    /**
     * A value is accepted only in state 2 when it is non-empty and differs from the last one. For
     * example, "5" after "4" updates the view on the UI thread and plays a ding, while a repeated
     * "5" is ignored, so the ding plays once per change.
     */
    public void updateValue(String value) {
        if (analyzeService.getProcessState() == 2) {
            if (StringUtils.isNotEmpty(value)) {
                if (!this.value.equals(value)) {
                    this.value = value;
                    Timber.e("value:"+value);
                    v_ai_sport.post(new Runnable() {
                        @Override
                        public void run() {
                            v_ai_sport.setValue(value);
                        }
                    });
                    playManagerAudio(R.raw.aisport_ding);
                }
            }
        }
    }

    /**
     * onSuccess passes the analyzer's code straight into updateState, while progress and onFailure
     * reopen the gate using the same terminal-state check as the frame processor.
     */
    AnalyzerListener analyzerListener = new AnalyzerListener() {
        @Override
        public void onSuccess(int code) {
            updateState(code);
        }

        @Override
        public void progress(int value) {
            v_ai_sport.identifyProgress(value);
            if (analyzeService.getProcessState() != 3 && analyzeService.getProcessState() != 4) {
                isStartAnalyze = true;
            }
        }

        @Override
        public void onFailure(String code) {
            if (analyzeService.getProcessState() != 3 && analyzeService.getProcessState() != 4) {
                isStartAnalyze = true;
            }
        }

        @Override
        public void onTixing(int code) {
            // The reminder kind is always 1 whatever code arrives; the orientation and shake
            // handlers use 2 and 3.
            v_ai_sport.tixing(1);
        }
    };

    /**
     * Does nothing while the state is 1. Otherwise it pauses analysis, also pauses the countdown
     * when the state is above 1, and shows a confirmation dialog; cancel undoes both, and confirm
     * closes the screen without opening the results.
     */
    public void exitProject() {
        if (analyzeService.getProcessState() != 1) {
            isPause = true;
            if (analyzeService.getProcessState() > 1) {
                v_ai_sport.countDownPuse();
            }
            AiSpostDialog.exitProjectDialog(sportTaskProjectResponse.getLimit_min(), activity, new DialogListener() {
                @Override
                public void cancel() {
                    isPause = false;
                    if (analyzeService.getProcessState() > 1) {
                        v_ai_sport.countDownResume();
                    }
                }

                @Override
                public void sure() {
                    finish();
                }
            });
        }
    }

    @Override
    public void onOrientationChanged(DeviceOrientation orientation) {
        if (analyzeService.getProcessState() == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (orientation) {
                        case FLAT:
                            v_ai_sport.tixing(2);

                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onShakeDetected() {
        if (analyzeService.getProcessState() == 2) {
            Timber.e("手机抖动");
            v_ai_sport.tixing(3);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the camera here and closing it in onPause ties camera use to the foreground;
        // orientation listening is paired the same way.
        cameraView.open();
        orientationMonitor.startListening(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saving on every pause keeps the facing choice even if the process is later killed in the
        // background.
        saveCameraFacing();

        cameraView.close();
        // Stops all playback so no session audio continues while the screen is not visible.
        audioPlayerManager.stopAll();
        orientationMonitor.stopListening();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the analyzer and the camera, then drops the keep-screen-on flag added in
        // initContentView.
        analyzeService.onDestroy();
        cameraView.destroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        exitProject();
    }
}
