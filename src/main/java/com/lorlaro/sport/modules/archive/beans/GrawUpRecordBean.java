/*
 * Record of public string fields for ids, date parts and content, plus an image list, int type and
 * sub_type, and a showMonth flag that starts false.
 */
package com.lorlaro.sport.modules.archive.beans;

import java.util.List;

public class GrawUpRecordBean {

    public boolean showMonth = false;
    public String school_id;
    public String id;
    public String student_id;
    public String date;
    public String create_time;
    public String semester;
    public String year;
    public String month;
    public String hour;
    public int type;
    public int sub_type;
    public String content;
    public String image;
    /**
     * image_list sits beside the single image string; neither is filled from the other here.
     */
    public List<String> image_list;
    public static final int MUSIC= 1;
    public static final int PAINT = 2;
}
