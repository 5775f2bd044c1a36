/*
 * Holds a download URL and file name; unlike the other requests it does not extend BaseRequest.
 */
package com.lorlaro.sport.modules.practice.vo.request;

public class PracticeDownloadRequest {

    public String downloadUrl;
    public String fileName;

    public PracticeDownloadRequest(String downloadUrl, String fileName) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }

}
