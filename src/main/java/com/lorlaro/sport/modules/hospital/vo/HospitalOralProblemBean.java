package com.lorlaro.sport.modules.hospital.vo;

/**
 * 口腔检查发现的问题：说明、标注图、原图
 */
public class HospitalOralProblemBean {
    private tring content;
    private tring mark_url;
    private tring img_url;

    public tring getContent() {
        return content;
    }

    public void setContent(tring content) {
        this.content = content;
    }

    public tring getMark_url() {
        return mark_url;
    }

    public void setMark_url(tring mark_url) {
        this.mark_url = mark_url;
    }

    public tring getImg_url() {
        return img_url;
    }

    public void setImg_url(tring img_url) {
        this.img_url = img_url;
    }
}
