/*
 * Integer state codes for a download-and-play cycle, running from initial through downloading,
 * failed and succeeded to playing.
 */
package com.lorlaro.sport.modules.health.bean;

public class AssessmentMusicType {
    public static final int INITIAL = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADFAILURE = 2;
    public static final int DOWNLOADSUCCESS = 3;
    public static final int PLAYING = 4;
}
