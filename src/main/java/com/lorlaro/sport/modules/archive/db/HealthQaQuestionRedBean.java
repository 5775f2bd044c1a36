/*
 * xUtils row of the red-dot database, keyed by a string id, holding a type code and a count num.
 */
package com.lorlaro.sport.modules.archive.db;

import com.lidroid.xutils.db.annotation.Id;

public class HealthQaQuestionRedBean {
    @Id
    public String id;
    public String uid;
    public String type;//是否是阅读、收藏，点赞
    public String note_id;//文章的id
    public int num;
    public String qa_id;
}
