/*
 * Request tag carrying a download URL, its progress fraction, and a completion flag.
 */
package com.lorlaro.sport.common.net;

public class BaseTag {
    public String url;
    public float progress;
    public boolean isDownloaded = false;

    public BaseTag(String url) {
        this.url = url;
    }
}
