/*
 * Read-only holder for one oral finding: its text plus two image addresses, one marked up and one
 * plain.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 口腔检查发现的问题：说明、标注图、原图
 */
public class HospitalOralProblemBean {
    private String content;
    private String mark_url;
    private String img_url;

    public String getContent() {
        return content;
    }

    public String getMark_url() {
        return mark_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
