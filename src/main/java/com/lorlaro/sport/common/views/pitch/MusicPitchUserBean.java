/*
 * Plain data record that pairs a time value with a pitch value.
 */
package com.lorlaro.sport.common.views.pitch;

public class MusicPitchUserBean {
    public long t; //当前时间
    public int n; //音高
}
