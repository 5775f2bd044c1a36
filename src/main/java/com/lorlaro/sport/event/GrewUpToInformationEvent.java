/*
 * Event carrying a type and five strings (name, fid, schoolName, gender, headUrl), each stored in
 * constructor order. The five strings share one type, so arguments passed in the wrong order are
 * swapped without any error.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class GrewUpToInformationEvent extends BaseEvent {
    public GrewUpToInformationEvent(int type, String name, String fid, String schoolName, String gender,String headUrl) {
        this.type = type;
        this.name = name;
        this.fid = fid;
        this.schoolName = schoolName;
        this.gender = gender;
        this.headUrl = headUrl;


    }

    public int type;
    public String name;
    public String fid;
    public String schoolName;
    public String gender;
    public String headUrl;
}
