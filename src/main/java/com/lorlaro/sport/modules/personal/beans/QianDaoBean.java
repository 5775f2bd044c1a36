/*
 * Public-field pair of a boolean state and a String reward count; the no-arg form leaves them
 * false and null.
 */
package com.lorlaro.sport.modules.personal.beans;

public class QianDaoBean {

    public boolean isQianDao;//签到状态
    public String num;//奖励数

    public QianDaoBean() {
    }

    public QianDaoBean(boolean isQianDao, String num) {
        this.isQianDao = isQianDao;
        this.num = num;
    }
}
