/*
 * Serializable video list entry with id, sort, names, time, video, cover, video id and an int
 * completion flag.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class VediosListBean implements Serializable {
    public String id;
    public String sort;
    public String name;
    public String project_name;
    public String time;
    public String vedio;
    public String cover;
    public int is_complete;
    public String vedio_id;

}
