/*
 * Holds mouth_id, state, mouth_num and total, each a public field with a plain getter and setter.
 */
package com.lorlaro.sport.modules.main.beans;

public class MouthCheckBean {

    public String mouth_id;
    public int state;
    public int mouth_num;
    public int total;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMouth_num() {
        return mouth_num;
    }

    public void setMouth_num(int mouth_num) {
        this.mouth_num = mouth_num;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The parameter is named achievement, but it is stored in total, so getTotal returns it.
     */
    public void setTotal(int achievement) {
        this.total = achievement;
    }

    public String getMouth_id() {
        return mouth_id;
    }

    public void setMouth_id(String mouth_id) {
        this.mouth_id = mouth_id;
    }
}
