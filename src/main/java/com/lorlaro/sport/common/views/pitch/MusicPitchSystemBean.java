package com.lorlaro.sport.common.views.pitch;

/**
 * One reference note of a pitch exercise: pitch n sung from ts to te (ms), beat p of measure j.
 */
public class MusicPitchSystemBean {
    public long ts; //开始时间
    public long te; //结束时间
    public int n; //音高
    public int p; //第几拍
    public int j; //第几小节
}
