package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The result of one sub-questionnaire of an evaluation: score against its total, status and factors.
 */
public class HHMultiResultBean implements Serializable {
    public String id;
    public String title;
    public String info;
    public String score;
    public String total_score;
    public String status;
    public List<HealthMultYinziBean> yinzi_list;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getScore() {
        return score;
    }

    public List<HealthMultYinziBean> getYinzi_list() {
        return yinzi_list;
    }
}
