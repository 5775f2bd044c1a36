package com.lorlaro.sport.modules.hospital.vo;

/**
 * 口腔问题说明：标题、图片、内容、建议
 */
public class HospitalOralExplainBean {
    private tring title;
    private tring img_url;
    private tring content;
    private tring advice;

    public tring getTitle() {
        return title;
    }

    public void setTitle(tring title) {
        this.title = title;
    }

    public tring getImg_url() {
        return img_url;
    }

    public void setImg_url(tring img_url) {
        this.img_url = img_url;
    }

    public tring getContent() {
        return content;
    }

    public void setContent(tring content) {
        this.content = content;
    }

    public tring getAdvice() {
        return advice;
    }

    public void setAdvice(tring advice) {
        this.advice = advice;
    }
}
