/*
 * A local database row with a string primary key and many public fields that mix ints, a long and
 * strings.
 */
package com.lorlaro.sport.modules.archive.beans;

import com.lidroid.xutils.db.annotation.Id;

/**
 * 成长档案记录（archivers_db）
 */
public class StudentGrowUpBean {
    @Id
    public String id;
    public String uid;
    public String record_id;
    public int rt_type;
    public long time;
    public String stype;
    public int type;
    public String tag_name;
    public String create_time;
    public String class_time;
    public String video;
    public String contents;
    public int state;
    public String teacher_name;
    public String course;
    public String score;
    public int total_score;
    public String exam_type;
    public String exam_name;
    public String name;
    public int homework_total_score;
    public int accuracy;
    public String level;
    public String review_question_num;
    public String title;
    /**
     * activity_id is an int here, as it is in ZoneBean, while ArtActivityBean.id is a String.
     * Matching them needs a conversion such as String.valueOf.
     */
    public int activity_id;
    public String admin_id;
    public String img_arr;
    public String question_num;
}
