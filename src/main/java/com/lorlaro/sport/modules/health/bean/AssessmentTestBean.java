/*
 * Serializable assessment question with its raw options string, symptom text and image.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class AssessmentTestBean implements Serializable {

    public String create_time;
    public String create_uid;
    public String disease_id;
    public String id;
    public String image;
    public String options;            // 选项

    public String is_del;
    public String state;

    public String symptom; //：症状

    public String title;
    /**
     * -1 means no option has been chosen yet.
     */
    public int select = -1;

}
