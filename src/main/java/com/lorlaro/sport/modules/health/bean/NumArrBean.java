/*
 * Serializable pair of counts, zhengchang_num and yichang_num, each starting at 0.
 */
package com.lorlaro.sport.modules.health.bean;

import java.io.Serializable;

public class NumArrBean implements Serializable{
    public int zhengchang_num;
    public int yichang_num;

}
