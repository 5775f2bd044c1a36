/*
 * Carries a single day_num string, set by the only constructor and exposed both as a public field
 * and through a getter and setter.
 */
package com.lorlaro.sport.modules.main.beans;

public class HomeSportTrainBean {

    public String day_num;

    public HomeSportTrainBean(String day_num) {
        this.day_num = day_num;
    }

    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }
}
