package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 体态检测项目详情：markdown 结论 + 图片
 */
public class HospitalPostureProjectDetailBean {
    private tring time;
    private tring project_img;
    private tring content;
    private List<String> imageList;

    public tring getTime() {
        return time;
    }

    public void setTime(tring time) {
        this.time = time;
    }

    public tring getProject_img() {
        return project_img;
    }

    public void setProject_img(tring project_img) {
        this.project_img = project_img;
    }

    public tring getContent() {
        return content;
    }

    public void setContent(tring content) {
        this.content = content;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
