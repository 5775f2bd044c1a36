/*
 * Describes one file to fetch: its url, a target fileName and an int type, plus rhythm and bpm
 * strings in the five-argument form.
 */
package com.lorlaro.sport.modules.practice.beans;

import com.lorlaro.sport.base.BaseBean;

public class DownloadBean extends BaseBean {
    public int type;
    public int leftOrRight;
    public String rhythm;
    public String bpm;
    public String url;
    public String fileName;//文件名称

    public DownloadBean(String url, String fileName, String rhythm, String bpm, int type) {
        this.fileName = fileName;
        this.rhythm = rhythm;
        this.bpm = bpm;
        this.url = url;
        this.type = type;
    }

    /**
     * Here rhythm and bpm stay null, and no constructor sets leftOrRight, so it stays 0.
     */
    public DownloadBean(String url, String fileName, int type) {
        this.url = url;
        this.fileName = fileName;
        this.type = type;
    }

    public DownloadBean() {
    }
}
