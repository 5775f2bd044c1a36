package com.lorlaro.sport.common.constants;

/**
 * <p>
 * 下载状态
 *
 */

public class DownLoadType {
    /**
     * The states are 0, 1 and 2; a download that has not finished is 0.
     */
    public static final int DOWNLOADING = 0;//下载中状态
    public static final int DOWNLOADSUCCESS = 1;//下载完成状态
    public static final int DOWNLOADFAILURE = 2;//下载失败状态
}
