/*
 * Public-field record for a splash ad: id, show type, url, two image strings, and start and end
 * times stored as long values.
 */
package com.lorlaro.sport.modules.main.beans;

public class SplashAdBean {

    public String id;
    public int show_type;
    public String url;
    public String image;
    public long start_time;
    public long end_time;
    public String image1;
}
