/*
 * Describes a group of assessment videos with completed and total counts and its video list.
 * getName exposes title and getTime exposes complete_time, each returning empty instead of null.
 */
package com.lorlaro.sport.modules.health.bean;

import java.util.List;

public class AssessVideoListBean {

    public String complete_time;
    public int complete_vedio_num;
    public String id;
    public String sort;
    public String title;
    public int vedio_num;
    public List<VediosListBean> vedios;

    public String getName(){
        return title==null?"":title;
    }

    public String getTime() {
        return complete_time==null?"":complete_time;
    }
}
