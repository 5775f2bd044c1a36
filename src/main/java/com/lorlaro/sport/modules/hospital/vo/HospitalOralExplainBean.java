/*
 * Read-only holder for one oral problem explanation, with a getter for each of its four string
 * fields and no logic.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 口腔问题说明：标题、图片、内容、建议
 */
public class HospitalOralExplainBean {
    private String title;
    private String img_url;
    private String content;
    private String advice;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getContent() {
        return content;
    }

    public String getAdvice() {
        return advice;
    }
}
