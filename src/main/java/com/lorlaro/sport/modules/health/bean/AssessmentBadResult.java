/*
 * Serializable record of one adverse assessment result. The accessors rename the stored fields:
 * project maps to name, image to cover and effect to influence, so the setters write the same
 * fields the getters read.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class AssessmentBadResult implements Serializable {

    public String create_time;

    public String create_uid;

    public String id;

    public String influence;
    public String is_del;
    public String name;
    public String state;
    public String cover;

    public String getProject() {
        return name == null ? "" : name;
    }

    public void setProject(String project) {
        this.name = project;
    }

    /**
     * Unlike the other two getters, this returns null when cover is unset.
     */
    public String getImage() {
        return cover;
    }

    public void setImage(String image) {
        this.cover = image;
    }

    public String getEffect() {
        return influence == null ? "" : influence;
    }

    public void setEffect(String effect) {
        this.influence = effect;
    }

}
