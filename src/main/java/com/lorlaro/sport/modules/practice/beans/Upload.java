/*
 * Mutable record of one upload: byte progress, two location strings, a list index and its
 * UploadState.
 */
package com.lorlaro.sport.modules.practice.beans;

/**
 * 上传文件信息
 */

public class Upload {

    public boolean isUploaded;
    public long currentBytes;
    public long contentLength;
    public String musicUrl;
    public String wavPath;
    public int index;
    public UploadState state;

}
