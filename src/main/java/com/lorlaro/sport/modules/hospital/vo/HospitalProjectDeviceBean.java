package com.lorlaro.sport.modules.hospital.vo;

/**
 * 体检项目建议（图标 + 文字）
 */
public class HospitalProjectDeviceBean {
    private tring img;
    private tring content;

    public tring getImg() {
        return img;
    }

    public void setImg(tring img) {
        this.img = img;
    }

    public tring getContent() {
        return content;
    }

    public void setContent(tring content) {
        this.content = content;
    }
}
