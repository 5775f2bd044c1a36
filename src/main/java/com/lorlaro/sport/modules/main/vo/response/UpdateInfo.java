/*
 * Holds update details: a number string, two url strings, contents text and an int time, filled
 * through one of three constructors.
 */
package com.lorlaro.sport.modules.main.vo.response;

public class UpdateInfo {

    public String number;
    public String url;
    public String url_file;
    public String contents;
    public int time;

    /**
     * Leaves url_file null; the five-argument form sets it.
     */
    public UpdateInfo(String number, String url, String contents, int time) {
        this.number = number;
        this.url = url;
        this.contents = contents;
        this.time = time;
    }

    public UpdateInfo(String number, String url, String url_file, String contents, int time) {
        this.number = number;
        this.url = url;
        this.url_file = url_file;
        this.contents = contents;
        this.time = time;
    }

    /**
     * Leaves every string null and time 0 until the fields are assigned.
     */
    public UpdateInfo() {

    }
}
