/*
 * Serializable public-field record of one item; integral and stock are Strings, not numbers.
 */
package com.lorlaro.sport.modules.personal.beans;

import java.io.Serializable;

public class DuihuanBean implements Serializable {
    public String id;
    public String pic;
    public String name;
    public String integral;//积分数
    public String stock;

    public String gift_detail_url;//详情页面


}
