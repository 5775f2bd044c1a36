/*
 * Describes one assessment video detail entry; project name, time and content getters turn null
 * into an empty string, while image has no getter.
 */
package com.lorlaro.sport.modules.health.bean;

public class AssessVideoDetailListBean {


    public String project_name;

    public String getProject_name() {
        return project_name==null?"":project_name;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String time;

    public String image;

    public String content;

}
