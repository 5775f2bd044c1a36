/*
 * Holds the frames and playback counters for one animated span as plain public fields, with no
 * logic tying them together.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SpanInfo {
    public ArrayList<Bitmap> mapList = new ArrayList<Bitmap>();//存放动画bitmap队列
    public int delay = 0;       //延时播放器
    public int currentFrameIndex = 0;   //当前帧
    public int frameCount = 0;      //总帧数
    public int end = 0;         //结束点
    public int start = 0;       //开始点
}
