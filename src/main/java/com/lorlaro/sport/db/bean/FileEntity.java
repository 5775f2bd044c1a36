/*
 * Plain holder for a file's local path, its network path once uploaded, and its upload progress;
 * the accessors only read and write the fields, with no check on the progress range.
 */
package com.lorlaro.sport.db.bean;

/**
 * 待上传的文件：本地路径，上传后的网络路径，上传进度
 */
public class FileEntity {

    private String localpath;
    private String netpath;
    private int progress;

    public String getLocalpath() {
        return localpath;
    }

    public void setLocalpath(String localpath) {
        this.localpath = localpath;
    }

    public String getNetpath() {
        return netpath;
    }

    public void setNetpath(String netpath) {
        this.netpath = netpath;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
