/*
 * Read-only holder for a posture test result: check time, project image, conclusion text and a
 * list of image addresses, each returned as stored.
 */
package com.lorlaro.sport.modules.hospital.vo;

import java.util.List;

/**
 * 体态检测项目详情：markdown 结论 + 图片
 */
public class HospitalPostureProjectDetailBean {
    private String time;
    private String project_img;
    private String content;
    private List<String> imageList;

    public String getTime() {
        return time;
    }

    public String getProject_img() {
        return project_img;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
