/*
 * Builds an ffmpeg argument array that re-encodes a video with libx264 at CRF 28 and the superfast
 * preset, resized to dimensions computed from the source file.
 */
package com.lorlaro.sport.common.ffmpeg;

import com.lorlaro.sport.common.views.camera.util.FileUtil;

import io.microshow.rxffmpeg.RxFFmpegCommandList;

import timber.log.Timber;

public class FFmpegCommand {
    /**
     * 默认压缩和质量
     * @param sourcePath 源视频路径
     * @param newPath 输出视频路径
     */
    public static String[] getVideoCompressionBoxblur(String sourcePath, String newPath) {
        // Index 0 goes into the width slot and index 1 into the height slot of the scale filter
        // below.
        int[] scale = FileUtil.calculateScaledDimension(sourcePath);
        Timber.e("scale:" + scale[0] + "  " + scale[1]);
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        cmd.append("-i");
        cmd.append(sourcePath);
        cmd.append("-c:v");
        cmd.append("libx264");
        cmd.append("-crf");
        cmd.append("28");
        cmd.append("-vf");
        cmd.append("scale=" + scale[0] + ":" + scale[1]);
        cmd.append("-preset");
        cmd.append("superfast");
        // The output path must come last, after all output options, for ffmpeg to apply them to
        // it.
        cmd.append(newPath);
        return cmd.build();
    }
}
