/*
 * Read-only holder for one suggestion shown as an icon with text.
 */
package com.lorlaro.sport.modules.hospital.vo;

/**
 * 体检项目建议（图标 + 文字）
 */
public class HospitalProjectDeviceBean {
    private String img;
    private String content;

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}
