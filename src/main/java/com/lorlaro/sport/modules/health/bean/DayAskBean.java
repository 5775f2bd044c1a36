/*
 * Serializable daily quiz question with its correct answer, explanation, linked reference id and
 * url, and the student's result and favourite flag.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class DayAskBean implements Serializable {
    public String answer;   //正确答案
    public String baike_id; //百科id
    public String baike_url;
    public String answer_parse;

    public String id;
    public String qid;
    public String title;    //题目
    public String upload_answer;

    public String student_result;   //1正确，2不正确
    public String is_collection;    //1收藏，0不收藏

    public int select = -1;       //选择的答案，0是A, 1是B 3是D,  -1 =没选

}
