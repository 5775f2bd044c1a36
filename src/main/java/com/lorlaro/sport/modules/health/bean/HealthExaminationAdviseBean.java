/*
 * Holds one examination item's result with its advice texts, unit and shop link fields.
 */
package com.lorlaro.sport.modules.health.bean;

public class HealthExaminationAdviseBean {
    public String advice2;
    public String project_name;
    public String cate_name;
    public String init_result;
    public String unit;
    public String result;
    public int item_status;
    public String advice;
    public int shop_type;
    public int shop_id;
    public int line_status;
    public String head_advise;
    public int status = 0;//建议状态 1顶部  2中布


    public HealthExaminationAdviseBean() {

    }

    /**
     * Builds an entry that carries only a status, with every other field left null or 0.
     */
    public HealthExaminationAdviseBean(int status) {
        this.status = status;
    }
}
