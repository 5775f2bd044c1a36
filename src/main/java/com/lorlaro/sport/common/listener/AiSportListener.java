package com.lorlaro.sport.common.listener;

/** Controls of the AI sport overlay (AiSportView) reported to its screen. */
public interface AiSportListener {
    void cameraSwitch();

    void playAudio(int rawId);

    void setProcessState(int processState);

    void exit();

    void setMute(boolean isMute);
}
