/*
 * Public-field record of one jkd change; all values are kept as Strings.
 */
package com.lorlaro.sport.modules.personal.beans;

public class ChangeJkdRecordBean {
    public String change_type;//0 :获得 1:失去
    public String create_time;
    public String jkd_num;
    public String point_name;
}
