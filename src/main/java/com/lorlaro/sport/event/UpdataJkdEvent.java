/*
 * Event carrying a jkd_num count, an is_sign flag and a set of per-item boolean flags.
 */
package com.lorlaro.sport.event;

import com.lorlaro.sport.base.BaseEvent;

public class UpdataJkdEvent extends BaseEvent {
    public int jkd_num;
    public boolean is_sign;

    /**
     * No constructor sets these flags; they start false and must be assigned on the instance after
     * it is built.
     */
    public boolean is_assessment_done;
    public boolean is_set_step_done;
    public boolean is_health_plan_done;
    public boolean is_relax_done;
    public boolean is_eye_done;
    public boolean is_tooth_done;
    public boolean is_run_done;
    public boolean is_physical_train;
    public boolean is_read_baike;//读百科


    public boolean is_day_ask_done;
    public boolean is_health_trace_done;
    public boolean is_publish_zone;//发表空间
    public boolean is_set_head;//设置头像

    /**
     * Leaves jkd_num at 0 and every flag false.
     */
    public UpdataJkdEvent() {

    }

    public UpdataJkdEvent(int jkd_num) {
        this.jkd_num = jkd_num;
    }

    /**
     * Sets only jkd_num and is_sign; for example, (5, true) leaves every other flag false.
     */
    public UpdataJkdEvent(int jkd_num, boolean is_sign) {
        this.jkd_num = jkd_num;
        this.is_sign = is_sign;
    }
}
