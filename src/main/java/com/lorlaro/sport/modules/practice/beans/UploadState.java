package com.lorlaro.sport.modules.practice.beans;

/**
 * 上传状态
 */

public enum UploadState {

    UPLOADFAILED(1),//上传失败
    UPLOADED(2),//上传成功
    UPLOADING(3),//正在上传
    CHECKING(4),//检测中
    CHECKFAILED(5);//检测失败

    private UploadState(int value) {
        this.value = value;
    }

    /**
     * Numeric code for each state, 1 through 5; no state uses 0.
     */
    public int value;

}
