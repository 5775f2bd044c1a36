/*
 * Step record for one hour, with the hour from 0 to 23, the step count and calories. The shorter
 * constructors leave step and cal at 0.
 */
package com.lorlaro.sport.modules.health.bean;

public class StepByHourBean {


    public int hour;//0-23
    public int step;//整点对应的步数
    public int cal;//热量

    public StepByHourBean(int hour, int step, int cal) {
        this.hour = hour;
        this.step = step;
        this.cal = cal;
    }

    public StepByHourBean(int hour, int step) {
        this.hour = hour;
        this.step = step;
    }

    public StepByHourBean(int hour) {
        this.hour = hour;
    }
}
